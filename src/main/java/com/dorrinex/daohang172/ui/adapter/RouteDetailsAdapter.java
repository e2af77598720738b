/*
 * Shows a list of strings one per row; each string is parsed as HTML, so any markup in it is
 * rendered as styled text in the row's text_details view.
 */
package com.dorrinex.daohang172.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jiejieliu.gaoqingdaohang.R;

import java.util.List;

public class RouteDetailsAdapter extends BaseRecyclerAdapter<String> {

    public RouteDetailsAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        TextView text_details = holder.view.findViewById(R.id.text_details);
        text_details.setText(Html.fromHtml(getDataList().get(position)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_route_details, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The listener passed here is not stored, so rows have no click handling; OnItemClickListener
     * itself declares no methods.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }

    public interface OnItemClickListener {
    }
}
