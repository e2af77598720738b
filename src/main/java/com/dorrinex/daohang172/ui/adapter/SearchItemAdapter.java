/*
 * Displays search suggestions as rows with a title and an icon, and reports the title of a tapped
 * row to an OnTitleClickListener. Rows come from the adapter's own items list. replaceItems
 * refills that list and triggers a full rebind, and onBindViewHolder reads it by position, setting
 * a fresh click handler on each bind. Several RecyclerView hooks are overridden either to do
 * nothing or to return fixed values.
 */
package com.dorrinex.daohang172.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.daohang172.entity.SearchItemBean;
import com.jiejieliu.gaoqingdaohang.R;

import java.util.ArrayList;
import java.util.List;

public class SearchItemAdapter extends RecyclerView.Adapter<SearchItemAdapter.ItemViewHolder> {

    /**
     * Looks up its three views once at creation, so binding only has to set their contents.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public LinearLayout root;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.name);
            icon = itemView.findViewById(com.baidu.navisdk.embed.R.id.img);
            root = itemView.findViewById(com.baidu.navisdk.embed.R.id.root);
        }
    }

    public OnTitleClickListener listener;
    public List<SearchItemBean> items = new ArrayList<>();

    public SearchItemAdapter(OnTitleClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only the title reaches the listener; the bean's icon and the tapped view are not passed on.
     */
    private void onItemClick(SearchItemBean bean, View view) {
        listener.onTitleSelected(bean.title);
    }

    /**
     * The request is ignored, so stable ids stay off whatever a caller asks.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // nothing
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }

    /**
     * Every position reports -1, so all rows share one view type and onCreateViewHolder never sees
     * any other value.
     */
    @Override
    public int getItemViewType(int position) {
        return -1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // nothing
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        SearchItemBean bean = items.get(position);
        holder.title.setText(bean.title);
        // The lambda is rebuilt on each bind and captures this row's bean, so a recycled holder
        // reports the bean it currently shows.
        holder.root.setOnClickListener(v -> onItemClick(bean, v));
        holder.icon.setImageResource(bean.icon);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_item, null, false));
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // nothing
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }

    /**
     * Copies into the adapter's own list instead of keeping the caller's list, and tells the view
     * the rows changed. Passing this.items itself empties it, because clear runs before addAll.
     */
    public void replaceItems(List<SearchItemBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnTitleClickListener {
        public void onTitleSelected(String text);
    }

}
