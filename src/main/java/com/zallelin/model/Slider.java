/*
 * One slide: the image URL SliderAdapter loads and the link a tap opens.
 */
package com.zallelin.model;

public class Slider {

    public final String link, image;

    public Slider(String link, String image) {
        this.link = link;
        this.image = image;
    }
}
