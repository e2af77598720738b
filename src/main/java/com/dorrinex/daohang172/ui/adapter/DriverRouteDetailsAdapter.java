/*
 * Adapts BaseRecyclerAdapter to route steps: each row inflates item_route_details and shows the
 * step's getDescribe text.
 */
package com.dorrinex.daohang172.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.navisdk.adapter.struct.BNRouteDetail;
import com.jiejieliu.gaoqingdaohang.R;

import java.util.List;

/**
 * One row per step of the selected driving route, showing the step's instruction.
 */
public class DriverRouteDetailsAdapter extends BaseRecyclerAdapter<BNRouteDetail> {

    public DriverRouteDetailsAdapter(Context context, List<BNRouteDetail> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_route_details, parent, false));
    }

    /**
     * The text view is looked up on every bind because ViewHolder keeps only the root.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ((TextView) holder.view.findViewById(R.id.text_details)).setText(getDataList().get(position).getDescribe());
    }
}
