/*
 * Fills a frame with a native ad: the loader asks for an ad for AdsUnit.NATIVE and, when one
 * arrives, shows its headline in a view inflated from ad_native.
 */
package com.zallelin.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.zallelin.R;

public class Admob {

    public static void setNative(FrameLayout frame, Activity activity) {
        new AdLoader.Builder(activity, AdsUnit.NATIVE).forNativeAd(nativeAd -> {
            // The cast needs ad_native's root to be a TextView. Inflating without attaching
            // applies the frame's layout params before addView.
            TextView headline = (TextView) activity.getLayoutInflater().inflate(R.layout.ad_native, frame, false);
            headline.setText(nativeAd.getHeadline());
            // Clearing first makes a second delivery replace the headline instead of adding
            // another.
            frame.removeAllViews();
            frame.addView(headline);
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
