/*
 * Robolectric checks of every screen. Each test starts its own server and activity on the shared
 * data file or on inline JSON, drives tabs and taps through AppHelper, and compares visible row
 * texts, toasts and started intents with what that data should give.
 */
package com.zallelin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppHelper {

    /**
     * AD is the headline each loaded native ad carries, so it is the one text an ad row shows.
     */
    static final String DATA = "stubs/backend/data.json", AD = "Ad: stand-in native ad";

    /**
     * A RecyclerView's children are only its laid-out rows. The tall screen set on AppHelper keeps
     * every row laid out and unscrolled, so the child index equals the list position.
     */
    List<String> row(int list, int position) {
        return texts(activity.<ViewGroup>findViewById(list).getChildAt(position));
    }

    String opened(View view) {
        view.performClick();
        // The intent is null when the click started nothing, which fails here with
        // NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void eachButtonShowsItsScreen() throws Exception {
        start(DATA);
        int[] tabs = {R.id.tab_result, R.id.tab_lucky, R.id.tab_single, R.id.tab_monthly, R.id.tab_old};
        String[] screens = {"ResultFrag", "LuckyFrag", "SingleFrag", "MonthlyFrag", "OldFrag"};
        for (int i = 0; i < tabs.length; i++) {
            press(tabs[i], 0);
            assertEquals(screens[i], activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass().getSimpleName());
        }
        // After the loop the old-results screen is showing, and its single visible text is
        // checked.
        assertEquals(List.of("Old results are not kept in this app."), screen());
    }

    @Test
    public void resultsShowRowsAndAnAdRow() throws Exception {
        start(DATA);
        waitFor(() -> isGone(activity.findViewById(R.id.loader_result)));
        // Row texts come in layout order. Position 4 is the ad row, and data rows resume at 5.
        assertEquals(List.of("Morning", "123-45", "678-90", "10:00 AM"), row(R.id.recycler_result, 0));
        assertEquals(List.of(AD), row(R.id.recycler_result, 4));
        assertEquals("Midnight", row(R.id.recycler_result, 5).get(0));
    }

    @Test
    public void resultWithoutAFieldIsATypeError() throws Exception {
        // An entry with only id and title makes the results screen toast a type error; the wait
        // ends once any toast has been shown.
        startWith("{\"result\": [{\"id\": \"1\", \"title\": \"A\"}]}");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Type Error : ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyBackendGivesServerErrorAndNoMonths() throws Exception {
        // An empty object gives the results screen a server error toast. The monthly screen then
        // has no months, so it toasts and still hides its loader.
        startWith("{}");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Server Error : ", ShadowToast.getTextOfLatestToast());
        press(R.id.tab_monthly, R.id.loader_month_chart);
        assertEquals("Data Not Available", ShadowToast.getTextOfLatestToast());
        assertTrue(isGone(activity.findViewById(R.id.loader_month_chart)));
    }

    @Test
    public void sliderShowsUsableSlidesInTurnAndOpensTheirLinks() throws Exception {
        start(DATA);
        Fragment results = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Detaching and reattaching with commitNow rebuilds the results view at once, so the
        // slider found next belongs to the rebuilt view.
        activity.getSupportFragmentManager().beginTransaction().detach(results).attach(results).commitNow();
        ViewGroup slider = activity.findViewById(R.id.image_slider);
        waitFor(() -> slider.getChildCount() > 0 && ((ImageView) slider.getChildAt(0)).getDrawable() != null);
        assertEquals(View.VISIBLE, slider.getVisibility());
        // There are two slide views, and only the first is visible because the slider shows one at
        // a time.
        assertEquals(2, slider.getChildCount());
        assertTrue(isGone(slider.getChildAt(1)));
        // Advancing the main looper's clock two seconds runs one auto-cycle step, which moves the
        // slider to the second slide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(isGone(slider.getChildAt(0)));
        assertNotNull(((ImageView) slider.getChildAt(1)).getDrawable());
        assertEquals("https://example.com/news", opened(slider.getChildAt(1)));
    }

    @Test
    public void luckyRowsShowAdRowAndLinkButtons() throws Exception {
        start(DATA);
        press(R.id.tab_lucky, R.id.loader_lucky);
        // The first entry's link is enabled, so its button label is among the row's texts. The
        // second's button is gone and left out, and position 3 is the ad row.
        assertEquals(List.of("Lucky One", "Pick 7", "Open One"), row(R.id.recycler_lucky, 0));
        assertEquals(List.of("Lucky Two", "Pick 3"), row(R.id.recycler_lucky, 1));
        assertEquals(List.of(AD), row(R.id.recycler_lucky, 3));
        View link = activity.<ViewGroup>findViewById(R.id.recycler_lucky).getChildAt(0).findViewById(R.id.link);
        assertEquals("https://example.com/one", opened(link));
    }

    @Test
    public void singleRowsShowTheirTexts() throws Exception {
        start(DATA);
        press(R.id.tab_single, R.id.loader_single);
        assertTrue(isGone(activity.findViewById(R.id.loader_single)));
        assertEquals(List.of("Single B", "Close", "8", "05:00 PM", "2026-12-16"), row(R.id.recycler_single, 1));
    }

    @Test
    public void monthChartLoadsTheChosenMonth() throws Exception {
        start(DATA);
        press(R.id.tab_monthly, R.id.loader_month_chart);
        Spinner months = activity.findViewById(R.id.spinner_months_filter);
        // The spinner lists months newest first.
        assertEquals(List.of("2026-12", "2026-11"), List.of(months.getItemAtPosition(0), months.getItemAtPosition(1)));
        assertEquals(List.of(AD), texts(activity.findViewById(R.id.natives)));
        assertEquals(List.of("2026-12-01", "12", "23", "34", "45"), row(R.id.recycler_monthly_chart, 0));
        ViewGroup chart = activity.findViewById(R.id.recycler_monthly_chart);
        // setBackgroundColor always leaves a ColorDrawable, even for 0, so both casts succeed; the
        // colors differ because the two entries' type flags differ.
        assertNotEquals(((ColorDrawable) chart.getChildAt(0).getBackground()).getColor(),
                ((ColorDrawable) chart.getChildAt(1).getBackground()).getColor());
        months.setSelection(1);
        // Picking the second month reloads the chart, and the wait ends when it holds that month's
        // single row.
        waitFor(() -> chart.getChildCount() == 1);
        assertEquals("2026-11-30", row(R.id.recycler_monthly_chart, 0).get(0));
        assertTrue(isGone(activity.findViewById(R.id.loader_month_chart)));
    }
}
