/*
 * Shows a monthly chart for a month chosen from a server-supplied list, with a native ad placed in
 * the natives frame. onCreateView wires the chart adapter to the shared list and calls loadFilter.
 * When the filter titles arrive, loadFilter fills the spinner, loads the chart for the first title
 * and then installs a selection listener, so each later choice calls loadData with the title at
 * that position. loadData requests the chart for one title and rebuilds the chart list from the
 * response.
 */
package com.zallelin.frags;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.zallelin.R;
import com.zallelin.adapter.MonthlyChartAdapter;
import com.zallelin.ads.Admob;
import com.zallelin.api.Const;
import com.zallelin.helper.Vly;
import com.zallelin.model.MonthlyChart;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MonthlyFrag extends Fragment {

    View layout;
    RecyclerView recyclerView;
    FrameLayout adsLayout;
    ProgressBar loader;
    MonthlyChartAdapter adapter;
    Spinner monthsFilter;

    /**
     * Spinner positions index directly into this list, so it has to hold exactly the titles given
     * to the spinner adapter.
     */
    List<String> filterList = new ArrayList<>();
    List<MonthlyChart> list = new ArrayList<>();

    public MonthlyFrag() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_monthly, container, false);
        monthsFilter = layout.findViewById(R.id.spinner_months_filter);
        loader = layout.findViewById(R.id.loader_month_chart);
        recyclerView = layout.findViewById(R.id.recycler_monthly_chart);
        adapter = new MonthlyChartAdapter(list, layout.getContext());
        recyclerView.setAdapter(adapter);
        loadFilter();

        adsLayout = layout.findViewById(R.id.natives);
        Admob.setNative(adsLayout, getActivity());
        return layout;
    }

    private void loadData(String date) {
        loader.setVisibility(View.VISIBLE);
        // The title is URL-encoded before it is appended, so a title such as "A B" is sent as
        // A%20B.
        String url = Const.month_chart + "&date=" + Uri.encode(date);
        // Using this constructor without a method sends the request as a GET.
        StringRequest request = new StringRequest(url, response -> {
            // Cleared before parsing. On a parse failure the rows read so far remain.
            list.clear();
            try {
                JSONObject obj = new JSONObject(response);
                JSONArray games = obj.getJSONArray("chart");
                for (int i = 0; i < games.length(); i++) {

                    JSONObject ob = games.getJSONObject(i);
                    String id = ob.getString("id");
                    String one = ob.getString("one");
                    String two = ob.getString("two");
                    String three = ob.getString("three");
                    String four = ob.getString("four");
                    String chart_date = ob.getString("chart_date");

                    // Any type string containing the character 1 counts as true: "1" and "10" both
                    // give true, while "0" gives false.
                    boolean type = ob.getString("type").contains("1");

                    list.add(new MonthlyChart(id, chart_date, one, two, three, four, type));
                }

                adapter.notifyDataSetChanged();
                loader.setVisibility(View.GONE);

            } catch (Exception e) {
                adapter.notifyDataSetChanged();
                Toast.makeText(layout.getContext(), "Unable To Fetch Chart", Toast.LENGTH_SHORT).show();
            }

        }, error -> {
            Toast.makeText(layout.getContext(), "Unable To Fetch Chart", Toast.LENGTH_SHORT).show();
        });


        Vly.request(request, layout.getContext());
    }

    private void loadFilter() {
        // The field outlives the view, so it is cleared first to stop a recreated view from
        // appending the same titles a second time.
        filterList.clear();
        StringRequest request = new StringRequest(Const.month_filter, response -> {
            try {
                JSONObject obj = new JSONObject(response);
                JSONArray games = obj.getJSONArray("filter");
                for (int i = 0; i < games.length(); i++) {

                    JSONObject ob = games.getJSONObject(i);
                    String title = ob.getString("title");
                    filterList.add(title);
                }

                // This local spinner adapter shadows the chart adapter field, which is left
                // untouched.
                ArrayAdapter adapter = new ArrayAdapter<>(layout.getContext(), android.R.layout.simple_spinner_dropdown_item, filterList);
                monthsFilter.setAdapter(adapter);

                if (filterList.size() > 0) {
                    // The first title is loaded straight away so that a chart appears without user
                    // action; an empty filter array hides the loader and reports that no data is
                    // available.
                    loadData(filterList.get(0));
                } else {
                    loader.setVisibility(View.GONE);
                    Toast.makeText(layout.getContext(), "Data Not Available", Toast.LENGTH_SHORT).show();
                }


                // The listener is installed only after a successful parse, so a failed filter load
                // leaves the spinner without one and no chart request is ever made.
                monthsFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Each selection fires a new request; the chart list is cleared only
                        // inside its response callback, so the previous chart stays on screen
                        // until the reply arrives.
                        loadData(filterList.get(position));

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            } catch (Exception e) {
                // The loader is hidden on both the parse-failure path and the network-failure
                // path, because no chart load follows either one.
                loader.setVisibility(View.GONE);
                Toast.makeText(layout.getContext(), "Unable To Fetch Chart", Toast.LENGTH_SHORT).show();
            }

        }, error -> {
            loader.setVisibility(View.GONE);
            Toast.makeText(layout.getContext(), "Unable To Fetch Chart", Toast.LENGTH_SHORT).show();
        });


        Vly.request(request, layout.getContext());
    }
}
