/*
 * Shows a list of lucky entries fetched from the server, optionally broken up by ad slots.
 * onCreateView inflates the layout, binds the adapter to the fragment's list and then calls
 * loadLucky. loadLucky posts a request through Vly, and its callback refills that same list and
 * notifies the adapter, so the adapter has to exist before the request is sent.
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
import com.zallelin.adapter.LuckyAdapter;
import com.zallelin.ads.AdsUnit;
import com.zallelin.api.Const;
import com.zallelin.helper.Vly;
import com.zallelin.model.Lucky;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LuckyFrag extends Fragment {

    View layout;
    RecyclerView recyclerView;
    ProgressBar loader;
    LuckyAdapter adapter;

    /**
     * The same list object is handed to the adapter and refilled in place by loadLucky, never
     * replaced.
     */
    List<Lucky> list = new ArrayList<>();


    public LuckyFrag() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_lucky, container, false);
        recyclerView = layout.findViewById(R.id.recycler_lucky);
        loader = layout.findViewById(R.id.loader_lucky);

        adapter = new LuckyAdapter(list, getActivity());
        recyclerView.setAdapter(adapter);
        loadLucky();

        return layout;
    }

    private void loadLucky() {
        // Sent as a POST with no parameters set here; the loader is hidden as soon as any response
        // arrives, before parsing starts.
        StringRequest request = new StringRequest(Request.Method.POST, Const.lucky, response -> {
            loader.setVisibility(View.GONE);
            // The list is cleared before parsing. If a later entry fails, the rows already read
            // stay in the list.
            list.clear();
            try {
                JSONObject obj = new JSONObject(response);
                JSONArray games = obj.getJSONArray("lucky2");
                for (int i = 0; i < games.length(); i++) {
                    JSONObject ob = games.getJSONObject(i);

                    String id = ob.getString("id");
                    String title = ob.getString("title");
                    String msg = ob.getString("msg");
                    String link = ob.getString("link");
                    String linktitle = ob.getString("link_title");
                    String linkenabled = ob.getString("link_enable");
                    // Although these three values are not passed to Lucky, the keys are still
                    // required: getString throws when one is missing, which ends parsing at that
                    // entry.
                    String pos = ob.getString("pos");
                    String status = ob.getString("status");
                    String date = ob.getString("date");

                    if (AdsUnit.isAds) {
                        // A null entry marks an ad slot before every LUCKY_AD_AFTER-th entry
                        // except the first; with a value of 3 the list becomes e0, e1, e2, null,
                        // e3, e4, e5, null, e6.
                        if (i > 0 && i % AdsUnit.LUCKY_AD_AFTER == 0) {
                            list.add(null);
                        }
                    }

                    list.add(new Lucky(id, title, msg, link, linktitle, linkenabled));
                }

                adapter.notifyDataSetChanged();

            } catch (Exception e) {
                // Notifying here still shows any rows added before the failure, together with the
                // toast.
                adapter.notifyDataSetChanged();
                Toast.makeText(layout.getContext(), "Type Error : ", Toast.LENGTH_SHORT).show();
            }


        }, error -> {
            Toast.makeText(layout.getContext(), "Server Error : ", Toast.LENGTH_SHORT).show();
        });
        Vly.request(request, layout.getContext());
    }
}
