/*
 * A RecyclerView adapter base that keeps its rows in a private ArrayList, which the constructor
 * and updateData fill with copies of the caller's list. Subclasses supply onCreateViewHolder and
 * onBindViewHolder and read rows through getDataList.
 */
package com.dorrinex.daohang172.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. It keeps its own copy of the list, so a caller may
 * hand in a list it refills later (PathLineActivity does) and then pass it back through
 * updateData. Subclasses create and bind the rows.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The inflated row root; subclasses look up its children on every bind.
         */
        public final View view;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.view = view;
        }
    }

    private final Context context;
    private final List<T> dataList = new ArrayList<>();

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.context = context;
        if (list != null) {
            dataList.addAll(list);
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * This is the live list, not a copy, so a caller that changes it must also call a notify
     * method.
     */
    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Replaces the rows with the list and redraws.
     */
    public void setData(List<T> list) {
        updateData(list, true);
    }

    /**
     * Replaces the rows with the given list; with clear set the old rows go even when the list is
     * null.
     */
    public void updateData(List<T> list, boolean clear) {
        // Copying first matters when the caller passes getDataList() itself: clearing dataList
        // would otherwise empty the source before addAll runs.
        List<T> copy = list == null ? null : new ArrayList<>(list);
        // With clear false and a null list, the old rows stay but the view is still redrawn.
        if (clear || copy != null) {
            dataList.clear();
        }
        if (copy != null) {
            dataList.addAll(copy);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
