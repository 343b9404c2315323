package com.google.android.gms.ads.nativead;

/** Stand-in for the ad SDK's native ad (the SDK and its ad service can't be had here). */
public interface NativeAd {

    String getHeadline();

    interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
