/*
 * Shared RecyclerView adapter for the list screens: subclasses supply a row layout and a bind
 * method, and this class picks a data row or an ad row by whether the entry is null. It keeps the
 * caller's list itself, so later changes to it appear after the usual RecyclerView notify calls.
 */
package com.zallelin.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallelin.ads.Admob;

import java.util.List;

/** Binds each entry to a row; a null entry is an ad row, filled by Admob once when its view is made. */
abstract class RowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> list;
    private final Context context;
    private final int rowLayout;

    RowAdapter(List<T> list, Context context, int rowLayout) {
        this.list = list;
        this.context = context;
        this.rowLayout = rowLayout;
    }

    abstract void bind(View row, T item);

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    static void text(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks an ad row and 0 a data row; onCreateViewHolder tests for the same value.
        return list.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row;
        if (viewType == 1) {
            row = new FrameLayout(context);
            // The Activity cast means a list with null entries needs an Activity as its context.
            Admob.setNative((FrameLayout) row, (Activity) context);
        } else {
            row = LayoutInflater.from(context).inflate(rowLayout, parent, false);
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = list.get(position);
        // Ad rows are skipped because their content is set once, at creation. A recycled ad row
        // keeps the ad it already shows.
        if (item != null) {
            bind(holder.itemView, item);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
