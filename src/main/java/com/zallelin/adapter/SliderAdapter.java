/*
 * Gives the image slider one ImageView per slide. Each bind starts a Volley image request for the
 * slide's image URL on the queue shared through Vly and makes a tap open the slide's link. A slide
 * shows nothing until its image arrives.
 */
package com.zallelin.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.zallelin.helper.Vly;
import com.zallelin.model.Slider;

import java.util.List;

public class SliderAdapter extends SliderViewAdapter<SliderViewAdapter.ViewHolder> {

    private final List<Slider> list;

    public SliderAdapter(List<Slider> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(new ImageView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Slider slider = list.get(position);
        ImageView image = (ImageView) holder.itemView;
        // A max width and height of 0 keep the bitmap at full size, RGB_565 drops alpha to use two
        // bytes per pixel, and with a null error listener a failed slide stays blank. Volley
        // delivers the bitmap on the main thread.
        Vly.request(new ImageRequest(slider.image, image::setImageBitmap, 0, 0, ImageView.ScaleType.CENTER_CROP,
                Bitmap.Config.RGB_565, null), image.getContext());
        image.setOnClickListener(v -> v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(slider.link))));
    }
}
