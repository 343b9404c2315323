/*
 * Hosts the app's screens in one container: onCreate shows the results screen first, and each of
 * the five tab buttons swaps in a new instance of its screen's fragment. Since every press builds
 * a fresh fragment, a screen starts from scratch each time it is opened.
 */
package com.zallelin;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zallelin.frags.LuckyFrag;
import com.zallelin.frags.MonthlyFrag;
import com.zallelin.frags.OldFrag;
import com.zallelin.frags.ResultFrag;
import com.zallelin.frags.SingleFrag;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        show(new ResultFrag());
        findViewById(R.id.tab_result).setOnClickListener(v -> show(new ResultFrag()));
        findViewById(R.id.tab_lucky).setOnClickListener(v -> show(new LuckyFrag()));
        findViewById(R.id.tab_single).setOnClickListener(v -> show(new SingleFrag()));
        findViewById(R.id.tab_monthly).setOnClickListener(v -> show(new MonthlyFrag()));
        findViewById(R.id.tab_old).setOnClickListener(v -> show(new OldFrag()));
    }

    private void show(Fragment screen) {
        // replace removes whatever fragment the container held. commit only queues the change on
        // the main looper, so it has not run when show returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, screen).commit();
    }
}
