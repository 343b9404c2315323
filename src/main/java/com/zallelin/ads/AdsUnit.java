/*
 * Public, non-final static ad settings; NATIVE is the unit id that Admob passes to the ad loader.
 */
package com.zallelin.ads;

public class AdsUnit {

    public static boolean isAds = true;
    public static int RESULT_AD_AFTER = 4;
    public static int LUCKY_AD_AFTER = 3;

    public static String NATIVE = "ca-app-pub-3940256099942544/2247696110";

}
