/*
 * Immutable single entry keeping the title, message, number, time and date texts that
 * SingleAdapter shows in a row.
 */
package com.zallelin.model;

public class Single {

    public final String title, msg, number, time, date;

    public Single(String id, String title, String msg, String number, String time, String date, String pos, String status) {
        this.title = title;
        this.msg = msg;
        this.number = number;
        this.time = time;
        this.date = date;
    }
}
