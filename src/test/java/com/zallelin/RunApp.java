/*
 * Prints each screen for a person to read instead of asserting. For each tab it presses the
 * button, waits for that screen's loader, then prints the tab label, the slide count, the visible
 * texts and any new toast.
 */
package com.zallelin;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start here (mvn -q test -Dtest=RunApp [-Ddata=FILE]): serves the data, opens each
 * screen in turn and prints what it shows.
 */
public class RunApp extends AppHelper {

    @Test
    public void run() throws Exception {
        start(System.getProperty("data", "stubs/backend/data.json"));
        // Each pair is a tab and the loader its screen hides once loaded; 0 means that screen has
        // no loader to wait for.
        int[][] screens = {{R.id.tab_result, R.id.loader_result}, {R.id.tab_lucky, R.id.loader_lucky},
                {R.id.tab_single, R.id.loader_single}, {R.id.tab_monthly, R.id.loader_month_chart}, {R.id.tab_old, 0}};
        for (int[] screen : screens) {
            int toasts = ShadowToast.shownToastCount();
            press(screen[0], screen[1]);
            System.out.println("== " + activity.<TextView>findViewById(screen[0]).getText());
            ViewGroup slider = activity.findViewById(R.id.image_slider);
            if (slider != null) System.out.println("slides: " + (isGone(slider) ? 0 : slider.getChildCount()));
            screen().forEach(text -> System.out.println("  " + text));
            // Comparing with the count taken before the press prints only a toast raised by this
            // screen.
            if (ShadowToast.shownToastCount() > toasts) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
