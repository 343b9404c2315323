package com.smarteist.autoimageslider.IndicatorView.animation.type;

/** Stand-in for the image slider library's indicator animations; the stand-in draws none. */
public enum IndicatorAnimationType {
    WORM
}
