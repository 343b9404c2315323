/*
 * Immutable result entry keeping the title, today, yesterday and time texts that ResultAdapter
 * shows in a row.
 */
package com.zallelin.model;

public class Result {

    public final String title, today, yesterday, time;

    public Result(String id, String title, String msg, String number, String today, String yesterday, String time, String status) {
        this.title = title;
        this.today = today;
        this.yesterday = yesterday;
        this.time = time;
    }
}
