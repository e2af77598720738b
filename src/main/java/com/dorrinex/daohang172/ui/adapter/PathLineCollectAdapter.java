/*
 * Binds a list of PoiBean entries into rows that show each entry's name, and handles a row tap in
 * one of two ways depending on editMode. With editMode off, the tap goes to the OnPoiClickListener
 * given at construction. With editMode on, the tap flips the entry's check flag and redraws only
 * that row. editMode is a public field read at tap time, so changing it takes effect on the next
 * tap without rebinding.
 */
package com.dorrinex.daohang172.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrinex.daohang172.entity.PoiBean;
import com.jiejieliu.gaoqingdaohang.R;

import java.util.List;

public class PathLineCollectAdapter extends BaseRecyclerAdapter<PoiBean> {

    public OnPoiClickListener clickListener;
    public boolean editMode;

    public PathLineCollectAdapter(Context context, List<PoiBean> list,OnPoiClickListener clickListener) {
        super(context, list);
        this.clickListener = clickListener;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PoiBean poi = getDataList().get(position);
        LinearLayout rootLin = holder.view.findViewById(R.id.rootLin);
        ((TextView) (holder.view.findViewById(androidx.media.R.id.title))).setText(poi.getName());
        rootLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle starts from the bound poi's current flag, so a row tapped twice
                // returns to its starting state.
                if(editMode){
                    getDataList().get(position).setCheck(!poi.isCheck());
                    notifyItemChanged(position);
                }else {
                    clickListener.onPoiClick(poi);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_line_collect, parent, false);
        return new ViewHolder(view);
    }

    public interface OnPoiClickListener {
        void onPoiClick(PoiBean poi);
    }

}
