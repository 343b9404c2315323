/*
 * Holds the endpoint strings the screens request, each formed by appending a script name to the
 * shared base string.
 */
package com.zallelin.api;

public class Const {

    /**
     * The derived fields are computed once, when the class is initialized, so assigning base later
     * leaves them unchanged.
     */
    public static String base = "https://backend.example/kalyan/api/";
    public static String result = base + "result.php";
    public static String slider = base + "slider2.php";
    public static String lucky = base + "lucky2.php";
    public static String single = base + "single.php";
    /**
     * Both month fields already carry a query string, which is why MonthlyFrag appends its date
     * with an ampersand.
     */
    public static String month_filter = base + "month_chart.php?type=filter";
    public static String month_chart = base + "month_chart.php?type=chart";

    public static String dev_link = "https://developer.example";
    public static String splashData = base + "xxxx.php";

}
