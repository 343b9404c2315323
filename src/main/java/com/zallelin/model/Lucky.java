/*
 * Immutable lucky entry holding the five texts LuckyAdapter uses; linkenabled must be "1" for the
 * link button to show.
 */
package com.zallelin.model;

public class Lucky {

    public final String title, msg, link, linktitle, linkenabled;

    public Lucky(String id, String title, String msg, String link, String linktitle, String linkenabled) {
        this.title = title;
        this.msg = msg;
        this.link = link;
        this.linktitle = linktitle;
        this.linkenabled = linkenabled;
    }
}
