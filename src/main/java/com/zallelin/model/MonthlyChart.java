/*
 * Immutable month chart row: a date, four value texts and a type flag that MonthlyChartAdapter
 * shows as a highlighted background.
 */
package com.zallelin.model;

public class MonthlyChart {

    public final String chart_date, one, two, three, four;
    public final boolean type;

    public MonthlyChart(String id, String chart_date, String one, String two, String three, String four, boolean type) {
        this.chart_date = chart_date;
        this.one = one;
        this.two = two;
        this.three = three;
        this.four = four;
        this.type = type;
    }
}
