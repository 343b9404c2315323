/*
 * Binds lucky entries to row_lucky rows through RowAdapter: each row shows a title, a message and
 * a link button that opens the entry's link as a view intent.
 */
package com.zallelin.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.zallelin.R;
import com.zallelin.model.Lucky;

import java.util.List;

public class LuckyAdapter extends RowAdapter<Lucky> {

    public LuckyAdapter(List<Lucky> list, Activity activity) {
        super(list, activity, R.layout.row_lucky);
    }

    @Override
    void bind(View row, Lucky item) {
        text(row, R.id.title, item.title);
        text(row, R.id.msg, item.msg);
        Button link = row.findViewById(R.id.link);
        // Only the exact string "1" shows the button; any other value makes it GONE. The label and
        // click handler are set either way, so a recycled row never keeps the previous entry's.
        link.setVisibility(item.linkenabled.equals("1") ? View.VISIBLE : View.GONE);
        link.setText(item.linktitle);
        link.setOnClickListener(v -> v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link))));
    }
}
