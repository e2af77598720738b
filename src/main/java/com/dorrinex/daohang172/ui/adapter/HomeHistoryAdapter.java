/*
 * Binds PoiBean rows to item_home_history: the name, an address line hidden when empty, and a
 * click that passes the row's bean to the listener from setOnItemClickListener.
 */
package com.dorrinex.daohang172.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrinex.daohang172.entity.PoiBean;
import com.jiejieliu.gaoqingdaohang.R;

import java.util.List;

/**
 * Rows of visited places (name and address); a tap reports the place.
 */
public class HomeHistoryAdapter extends BaseRecyclerAdapter<PoiBean> {

    public interface OnItemClickListener {
        void onItemClick(PoiBean bean);
    }

    /**
     * May be null, or set after rows are bound; it is read at click time.
     */
    private OnItemClickListener onItemClickListener;

    public HomeHistoryAdapter(Context context, List<PoiBean> list) {
        super(context, list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_home_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PoiBean bean = getDataList().get(position);
        ((TextView) holder.view.findViewById(R.id.historyName)).setText(bean.getName());
        TextView address = holder.view.findViewById(R.id.historyAddress);
        address.setText(bean.getAddress());
        // A null or empty address collapses the line with GONE. VISIBLE must be set back here
        // because holders are reused.
        address.setVisibility(TextUtils.isEmpty(bean.getAddress()) ? View.GONE : View.VISIBLE);
        // Each bind sets a new listener that captures this position's bean, replacing the one a
        // reused holder had for an earlier row.
        holder.view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean);
            }
        });
    }
}
