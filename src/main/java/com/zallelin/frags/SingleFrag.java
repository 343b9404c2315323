/*
 * Shows a list of single entries fetched from the server, with no ad slots. onCreateView binds the
 * adapter to the shared list before calling loadSingle. loadSingle's POST response callback
 * rebuilds that list from the single array and notifies the adapter.
 */
package com.zallelin.frags;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.zallelin.R;
import com.zallelin.adapter.SingleAdapter;
import com.zallelin.api.Const;
import com.zallelin.helper.Vly;
import com.zallelin.model.Single;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SingleFrag extends Fragment {

    View layout;
    RecyclerView recyclerView;
    ProgressBar loader;
    SingleAdapter adapter;

    /**
     * Handed to the adapter and refilled in place by loadSingle, never replaced.
     */
    List<Single> list = new ArrayList<>();


    public SingleFrag() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_single, container, false);
        recyclerView = layout.findViewById(R.id.recycler_single);
        loader = layout.findViewById(R.id.loader_single);

        adapter = new SingleAdapter(list, getActivity());
        recyclerView.setAdapter(adapter);
        loadSingle();

        return layout;
    }

    private void loadSingle() {

        // Sent as a POST with no parameters set here; the loader is hidden when a response
        // arrives, whether or not it parses.
        StringRequest request = new StringRequest(Request.Method.POST, Const.single, response -> {
            loader.setVisibility(View.GONE);
            // Cleared before parsing. If a key is missing, the rows read so far stay in the list.
            list.clear();
            try {
                JSONObject obj = new JSONObject(response);
                JSONArray games = obj.getJSONArray("single");
                for (int i = 0; i < games.length(); i++) {
                    JSONObject ob = games.getJSONObject(i);

                    String id = ob.getString("id");
                    String title = ob.getString("title");
                    String msg = ob.getString("msg");
                    String number = ob.getString("number");
                    // The JSON key timer supplies the time argument of Single.
                    String time = ob.getString("timer");
                    String date = ob.getString("date");
                    String pos = ob.getString("pos");
                    String status = ob.getString("status");

                    // Unlike LuckyFrag, every value read here, including pos and status, is passed
                    // to Single in the order it was read.
                    list.add(new Single(id, title, msg, number, time, date, pos, status));
                }

                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                // Notifying here still refreshes the view, so the partly filled list appears
                // alongside the toast.
                adapter.notifyDataSetChanged();
                Toast.makeText(layout.getContext(), "Type Error : ", Toast.LENGTH_SHORT).show();
            }


        }, error -> {
            Toast.makeText(layout.getContext(), "Server Error : ", Toast.LENGTH_SHORT).show();
        });
        // The request is only handed to Vly here, with the layout's context; building it above
        // sends nothing.
        Vly.request(request, layout.getContext());


    }
}
