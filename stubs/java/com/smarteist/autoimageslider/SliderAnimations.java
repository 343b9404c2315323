package com.smarteist.autoimageslider;

/** Stand-in for the image slider library's transform animations; the stand-in draws none. */
public enum SliderAnimations {
    DEPTHTRANSFORMATION
}
