package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Stand-in for the image slider library's view (not served here): shows the adapter's slides one
 * at a time and, once auto-cycling, moves to the next one, wrapping, every scroll time. The
 * animations are not drawn.
 */
public class SliderView extends FrameLayout implements Runnable {

    private SliderViewAdapter adapter;
    private int position;
    private int scrollTimeInSec = 2;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        adapter.sliderView = this;
        reload();
    }

    public void setIndicatorAnimation(IndicatorAnimationType type) {
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        postDelayed(this, scrollTimeInSec * 1000L);
    }

    @Override
    public void run() {
        position++;
        show();
        startAutoCycle();
    }

    /** Makes a view for each slide and shows the current one. */
    @SuppressWarnings("unchecked")
    void reload() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
        show();
    }

    private void show() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position % getChildCount() ? VISIBLE : GONE);
        }
    }
}
