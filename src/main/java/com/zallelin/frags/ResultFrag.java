/*
 * Shows a list of results with today and yesterday values, plus an auto-cycling image slider that
 * stays hidden unless usable images arrive. onCreateView sets up the result list and fires
 * loadResult, then configures the slider and fires loadSlider. Both requests go through Vly, and
 * their callbacks refill the lists the adapters were given at construction. The two loads are
 * independent, so either one may finish first or fail on its own.
 */
package com.zallelin.frags;

import android.os.Bundle;
import android.util.Log;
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
import com.zallelin.adapter.ResultAdapter;
import com.zallelin.adapter.SliderAdapter;
import com.zallelin.ads.AdsUnit;
import com.zallelin.api.Const;
import com.zallelin.helper.Vly;
import com.zallelin.model.Result;
import com.zallelin.model.Slider;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResultFrag extends Fragment {

    RecyclerView recyclerView;
    ProgressBar loader;
    ResultAdapter adapter;

    /**
     * Handed to the result adapter and refilled in place by loadResult.
     */
    List<Result> list = new ArrayList<>();

    public ResultFrag() {

    }


    View layout;

    //slider
    SliderView sliderView;
    SliderAdapter sliderAdapter;
    /**
     * Filled by loadSlider, which keeps only entries whose image string is longer than five
     * characters.
     */
    List<Slider> sliderList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_result, container, false);
        recyclerView = layout.findViewById(R.id.recycler_result);
        loader = layout.findViewById(R.id.loader_result);

        adapter = new ResultAdapter(list, getActivity());
        recyclerView.setAdapter(adapter);
        loadResult();


        sliderView = layout.findViewById(R.id.image_slider);
        sliderAdapter = new SliderAdapter(sliderList);
        sliderView.setSliderAdapter(sliderAdapter);
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.DEPTHTRANSFORMATION);
        // Cycling starts before the two-second interval is set and before any slides exist;
        // loadSlider keeps the view hidden until at least one slide is kept.
        sliderView.startAutoCycle();
        sliderView.setScrollTimeInSec(2);
        loadSlider();

        return layout;
    }


    private void loadResult() {
        StringRequest request = new StringRequest(Request.Method.POST, Const.result, response -> {
            // The loader is hidden as soon as any response arrives, before parsing starts.
            loader.setVisibility(View.GONE);
            list.clear();
            try {
                JSONObject obj = new JSONObject(response);
                JSONArray games = obj.getJSONArray("result");
                for (int i = 0; i < games.length(); i++) {
                    JSONObject ob = games.getJSONObject(i);

                    String id = ob.getString("id");
                    String title = ob.getString("title");
                    String today = ob.getString("today");
                    String yesterday = ob.getString("yesterday");
                    String time = ob.getString("time");
                    String status = ob.getString("status");


                    if (AdsUnit.isAds) {
                        // A null entry marks an ad slot; with RESULT_AD_AFTER set to 4, the list
                        // becomes r0, r1, r2, r3, null, r4 and so on.
                        if (i > 0 && i % AdsUnit.RESULT_AD_AFTER == 0) {
                            list.add(null);
                        }
                    }
                    // The two empty strings fill Result's third and fourth constructor arguments,
                    // which this response does not supply.
                    list.add(new Result(id, title, "", "", today, yesterday, time, status));
                }

                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                adapter.notifyDataSetChanged();
                Toast.makeText(layout.getContext(), "Type Error : ", Toast.LENGTH_SHORT).show();
            }


        }, error -> {
            Toast.makeText(layout.getContext(), "Server Error : ", Toast.LENGTH_SHORT).show();
        });
        Vly.request(request, layout.getContext());
    }


    private void loadSlider() {
        // The slider is hidden first, so an empty or failed load leaves it hidden; it is shown
        // again only once a slide is kept.
        sliderView.setVisibility(View.GONE);
        StringRequest request = new StringRequest(Request.Method.POST, Const.slider,
                response -> {
                    try {
                        Log.d("ResultFrag", "loadSlider: " + response);
                        JSONObject object = new JSONObject(response);
                        JSONArray array = object.getJSONArray("slider2");
                        // The list is cleared only after the object and the slider2 array have
                        // parsed, so a response that fails there keeps the previous slides.
                        sliderList.clear();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject slide = array.getJSONObject(i);
                            String sliderUrl = slide.getString("link");
                            String imgUrl = slide.getString("image");
                            // A value such as "none", at four characters, is skipped, while any
                            // string of six or more characters is kept.
                            if (imgUrl.length() > 5) {
                                sliderList.add(new Slider(sliderUrl, imgUrl));
                            }
                        }

                        if (sliderList.size() > 0) {
                            sliderView.setVisibility(View.VISIBLE);
                            sliderAdapter.notifyDataSetChanged();
                        }

                    } catch (Exception e) {
                        sliderAdapter.notifyDataSetChanged();
                    }
                }, error -> {
        });

        Vly.request(request, layout.getContext());
    }
}
