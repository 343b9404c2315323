/*
 * Base for the Robolectric tests. start launches a local server process on a data file, points
 * Const's endpoint URLs at it and builds MainActivity; stopServer ends that process after each
 * test. The helpers run the main looper by hand, so queued fragment changes and network callbacks
 * get processed, and they read back only visible texts. Subclasses must call start or startWith
 * before using activity.
 */
package com.zallelin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallelin.api.Const;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Serves data with the backend stand-in, points Const at it and launches the app on a tall screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public abstract class AppHelper {

    /**
     * Maps each Const endpoint field to its path after Const.base. It is static and filled once
     * because after the first start the fields hold local URLs that no longer begin with
     * Const.base, so a second scan would find nothing.
     */
    private static final Map<Field, String> endpoints = new HashMap<>();
    private Process server;
    MainActivity activity;

    void start(String dataFile) throws Exception {
        server = new ProcessBuilder("python3", "stubs/backend/server.py", "0", dataFile).start();
        // Blocks until the server prints its first line, which is taken as the port.
        String url = "http://127.0.0.1:" + new Scanner(server.getInputStream()).nextLine() + "/";
        if (endpoints.isEmpty()) {
            for (Field field : Const.class.getFields()) {
                String value = (String) field.get(null);
                // get(null), set(null, ...) and the cast need every public field of Const to be a
                // static String, and the endpoint fields to be non-final.
                if (!field.getName().equals("base") && value.startsWith(Const.base)) {
                    endpoints.put(field, value.substring(Const.base.length()));
                }
            }
        }
        for (Map.Entry<Field, String> endpoint : endpoints.entrySet()) {
            endpoint.getKey().set(null, url + endpoint.getValue());
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void startWith(String json) throws Exception {
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), json);
        start(file.getPath());
    }

    @After
    public void stopServer() {
        server.destroy();
    }

    /** Presses the button and lets the screen load until the loader, if any, hides. */
    void press(int button, int loader) throws Exception {
        activity.findViewById(button).performClick();
        waitFor(() -> loader == 0 || isGone(activity.findViewById(loader)));
    }

    static boolean isGone(View view) {
        // A missing view counts as not gone, so waiting on a loader the screen lacks runs until
        // the timeout.
        return view != null && view.getVisibility() == View.GONE;
    }

    /** Runs the main looper until the condition holds (10 s at most), then a little longer. */
    static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        for (int rounds = 0; rounds < 10; rounds++) {
            // A round with the condition false before the deadline resets the count. The method
            // therefore returns after 10 straight rounds (about 200 ms) once the condition holds
            // or time runs out, and it never throws on timeout.
            if (!condition.getAsBoolean() && System.currentTimeMillis() < end) rounds = 0;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The texts shown at and below the view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Views that are not VISIBLE drop their whole subtree. A Button is a TextView, so its
        // label counts.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    List<String> screen() {
        return texts(activity.findViewById(R.id.container));
    }
}
