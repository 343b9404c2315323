/*
 * Binds result entries to row_result rows, filling four text views from the title, today,
 * yesterday and time; null list entries become ad rows through RowAdapter.
 */
package com.zallelin.adapter;

import android.app.Activity;
import android.view.View;

import com.zallelin.R;
import com.zallelin.model.Result;

import java.util.List;

public class ResultAdapter extends RowAdapter<Result> {

    public ResultAdapter(List<Result> list, Activity activity) {
        super(list, activity, R.layout.row_result);
    }

    @Override
    void bind(View row, Result item) {
        text(row, R.id.title, item.title);
        text(row, R.id.today, item.today);
        text(row, R.id.yesterday, item.yesterday);
        text(row, R.id.time, item.time);
    }
}
