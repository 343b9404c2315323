package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the ad SDK's loader (the SDK and its ad service can't be had here): each load
 * delivers one plain native ad whose headline says it is an ad.
 */
public class AdLoader {

    private NativeAd.OnNativeAdLoadedListener listener;

    public void loadAd(AdRequest request) {
        listener.onNativeAdLoaded(() -> "Ad: stand-in native ad");
    }

    public static class Builder {
        private final AdLoader loader = new AdLoader();

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            loader.listener = listener;
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}
