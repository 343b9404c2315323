/*
 * Shares one Volley request queue. It is made on the first request, from the application context
 * so no activity is held; later calls reuse it whatever context they pass.
 */
package com.zallelin.helper;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class Vly {

    private static RequestQueue queue;

    public static void request(Request<?> request, Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        queue.add(request);
    }
}
