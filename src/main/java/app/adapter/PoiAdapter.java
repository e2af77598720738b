/*
 * Shows point-of-interest search results. Each row shows the name with the current keyword
 * highlighted and an optional straight-line distance from the place stored in the application. It
 * also shows an address area, which for bus and subway stations becomes one label per
 * ';'-separated part. Tapping a row passes its PoiBean to the PoiSelectListener if one is set. The
 * keyword is static, so it is shared by every PoiAdapter instance, and setting it on one adapter
 * changes highlighting in all of them.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.entity.PoiBean;
import com.dorrinex.daohang172.entity.TypePoi;
import com.dorrinex.daohang172.view.WarpLinearLayout;
import com.jiejieliu.gaoqingdaohang.R;

import java.util.List;

import app.util.DisplayUtils;

public class PoiAdapter extends ListItemAdapter<PoiBean> {
    public static String keyword;
    public PoiSelectListener listener;

    public PoiAdapter(Context context, List<PoiBean> items) {
        super(context, items);
    }

    public void setOnSelectPoiListener(PoiSelectListener listener) {
        this.listener = listener;
    }

    private void onPoiClick(PoiBean poi, View view) {
        if (listener != null) {
            listener.setPoiEnd(poi);
        }
    }

    public interface PoiSelectListener {
        void setPoiEnd(PoiBean poiBean);
    }

    public void setKeyword(String keyword) {
        PoiAdapter.keyword = keyword;
    }

    public final void addAddressViews(Context context, ViewGroup llContainer, PoiBean item) {
        if (item == null) return;
        TypePoi type = item.getTypePoi();
        llContainer.removeAllViews();
        if (type == TypePoi.BUS_STATION || type == TypePoi.SUBWAY_STATION) {// 公交站名时
            String[] address = item.getAddress().split(";");
            for (int i = 0; i < address.length; i++) {
                TextView textView = new TextView(context);
                textView.setPadding(DisplayUtils.dpToPx(4), DisplayUtils.dpToPx(2), DisplayUtils.dpToPx(4), DisplayUtils.dpToPx(2));
                textView.setText(address[i]);
                textView.setTextSize(DisplayUtils.dpToPx(4));
                textView.setMaxLines(1);
                textView.setTop(10);
                textView.setGravity(Gravity.CENTER);
                // The colour set here is then overwritten in the branch below, which gives each
                // type the same colour.
                textView.setTextColor(type == TypePoi.SUBWAY_STATION ? context.getResources().getColor(com.just.agentweb.R.color.white) : context.getResources().getColor(R.color.c_27bb89));

                if (type == TypePoi.SUBWAY_STATION) {
                    textView.setTextColor(context.getResources().getColor(com.just.agentweb.R.color.white));
                    if (i == 0) {
                        textView.setBackground(context.getResources().getDrawable(R.drawable.subway_start_bg));
                    } else {
                        textView.setBackground(context.getResources().getDrawable(R.drawable.subway_end_bg));
                    }
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.c_27bb89));
                    textView.setBackground(context.getResources().getDrawable(R.drawable.primary_bg));
                }
                llContainer.addView(textView);
            }
        } else {
            TextView textView = new TextView(context);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setText(item.getAddress());
            textView.setTextSize(12);
            textView.setMaxLines(1);//最大一行
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            llContainer.addView(textView);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PoiBean poi = items.get(position);
        if (null == convertView) {
            convertView = getInflater().inflate(R.layout.item_search_result, parent, false);
        }
        WarpLinearLayout llContainer = ViewHolder.findView(convertView, R.id.oneLineContainer);
        TextView tvName = ViewHolder.findView(convertView, R.id.text_name);
        RelativeLayout rootLayout = ViewHolder.findView(convertView, R.id.rootSearchHistory);
        TextView tvInfo = ViewHolder.findView(convertView, R.id.text_info);
        // The distance is shown only when the application holds a reference PoiBean and this
        // result is not a bus or subway line. The computed metres are truncated to an int.
        if (MyApplication.getApp().getPoiBean() != null && !(poi.getTypePoi() == TypePoi.BUS_LINE || poi.getTypePoi() == TypePoi.SUBWAY_LINE)) {
            int distance = (int) DistanceUtil.getDistance(
                    new LatLng(MyApplication.getApp().getPoiBean().getLatitude(), MyApplication.getApp().getPoiBean().getLongitude()),
                    new LatLng(poi.getLatitude(), poi.getLongitude()));
            tvInfo.setVisibility(View.VISIBLE);
            // Values from 1 to 999 show in metres. Values of 1000 or more show in whole kilometres
            // by integer division, so 2700 gives "2公里". A distance of 0 hides the label.
            if (1000 > distance && distance > 0) {
                tvInfo.setText(distance + "米");
            } else if (1000 <= distance) {
                tvInfo.setText(distance / 1000 + "公里");
            } else {
                tvInfo.setVisibility(View.GONE);
            }
        } else {
            tvInfo.setVisibility(View.GONE);
        }
        // Only the first occurrence is coloured. For example, the keyword "Park" in "Central Park"
        // gives indexOf 8 and a span from 8 to 12.
        if (!TextUtils.isEmpty(keyword) && poi.getName().contains(keyword)) {
            try {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(poi.getName());
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#5C87FC"));
                stringBuilder.setSpan(foregroundColorSpan, poi.getName().indexOf(keyword), poi.getName().indexOf(keyword) + keyword.length()
                        , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvName.setText(stringBuilder);
            } catch (Exception e) {
                // When this path fails, tvName is not set and keeps whatever text the recycled row
                // last had.
                e.printStackTrace();
            }
        } else {
            tvName.setText(poi.getName());
        }
        addAddressViews(context, llContainer, poi);
        // The listener is attached again on each bind, so a tap reports this row's current
        // PoiBean.
        rootLayout.setOnClickListener(v -> onPoiClick(poi, v));
        return convertView;
    }
}
