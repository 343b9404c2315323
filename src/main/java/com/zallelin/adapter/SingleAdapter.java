/*
 * Binds single entries to row_single rows, filling title, message, number, time and date; each
 * bind overwrites all five texts, and null entries become ad rows through RowAdapter.
 */
package com.zallelin.adapter;

import android.app.Activity;
import android.view.View;

import com.zallelin.R;
import com.zallelin.model.Single;

import java.util.List;

public class SingleAdapter extends RowAdapter<Single> {

    public SingleAdapter(List<Single> list, Activity activity) {
        super(list, activity, R.layout.row_single);
    }

    @Override
    void bind(View row, Single item) {
        text(row, R.id.title, item.title);
        text(row, R.id.msg, item.msg);
        text(row, R.id.number, item.number);
        text(row, R.id.time, item.time);
        text(row, R.id.date, item.date);
    }
}
