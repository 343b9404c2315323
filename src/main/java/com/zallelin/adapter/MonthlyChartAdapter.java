/*
 * Binds monthly chart entries to row_monthly rows: a date and four values, with the background
 * marking entries whose type flag is set.
 */
package com.zallelin.adapter;

import android.content.Context;
import android.view.View;

import com.zallelin.R;
import com.zallelin.model.MonthlyChart;

import java.util.List;

public class MonthlyChartAdapter extends RowAdapter<MonthlyChart> {

    public MonthlyChartAdapter(List<MonthlyChart> list, Context context) {
        super(list, context, R.layout.row_monthly);
    }

    @Override
    void bind(View row, MonthlyChart item) {
        // Setting a color on every bind, including 0 (fully transparent), stops a recycled row
        // from keeping the previous entry's highlight.
        row.setBackgroundColor(item.type ? 0xFFFFE082 : 0);
        text(row, R.id.chart_date, item.chart_date);
        text(row, R.id.one, item.one);
        text(row, R.id.two, item.two);
        text(row, R.id.three, item.three);
        text(row, R.id.four, item.four);
    }
}
