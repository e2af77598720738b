/*
 * Renders each bus route as a list row. getView inflates or reuses the row, empties the station
 * container and refills it through addStationViews and createStationView. It then formats the
 * distance, stop count, price, duration and walking distance into text. A tap on the row goes to
 * the BusRouteClickListener given to the constructor. Rows are recycled, so every bind clears or
 * sets each text and container it shows, and nothing is left over from the route the row showed
 * before.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrinex.daohang172.entity.BusRouteModel;
import com.dorrinex.daohang172.entity.BusType;
import com.dorrinex.daohang172.entity.StationName;
import com.dorrinex.daohang172.view.WarpLinearLayout;
import com.jiejieliu.gaoqingdaohang.R;

import java.util.List;

import app.util.DisplayUtils;

public class BusRouteAdapter extends ListItemAdapter<BusRouteModel> {

    /**
     * Set only by the constructor and called in onItemClick with no null check, so it must be
     * non-null for row taps to work.
     */
    public BusRouteClickListener listener;

    public interface BusRouteClickListener {
        void onRouteClick(BusRouteModel route);
    }

    public BusRouteAdapter(Context context, List<BusRouteModel> items, BusRouteClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    private void onItemClick(BusRouteModel route, View view) {
        listener.onRouteClick(route);
    }


    /**
     * Adds one station view per name, with an empty ImageView between neighbours but none after
     * the last one. For example, three names give five children: station, image, station, image,
     * station. The container is not cleared here, so the caller must empty it first, as getView
     * does.
     */
    public final void addStationViews(View view, ViewGroup llContainer, List<StationName> stationNames) {
        for (int i = 0; i < stationNames.size(); i++) {
            llContainer.addView(createStationView(view, i, stationNames.get(i)));
            if (i != stationNames.size() - 1) {
                ImageView imageView = new ImageView(view.getContext());
                imageView.setPadding(0, DisplayUtils.dpToPx(3), 0, 0);
                llContainer.addView(imageView);
            }
        }
    }

    @NonNull
    public final TextView createStationView(View view, int i, StationName stationName) {
        TextView textView = new TextView(view.getContext());
        textView.setPadding(DisplayUtils.dpToPx(6), DisplayUtils.dpToPx(3), DisplayUtils.dpToPx(6), DisplayUtils.dpToPx(3));
        textView.setText(stationName.getName());
        textView.setTextSize(DisplayUtils.dpToPx(4));
        // Subway stations get white text, with the start background at index 0 and the end
        // background at every later index. Any other bus type gets green text on the primary
        // background. The index counts over the whole route, so only the route's first station can
        // get the start style.
        if (stationName.getBusType() == BusType.subway) {
            textView.setTextColor(view.getContext().getResources().getColor(com.just.agentweb.R.color.white));
            if (i == 0) {
                textView.setBackground(view.getContext().getResources().getDrawable(R.drawable.subway_start_bg));
            } else {
                textView.setBackground(view.getContext().getResources().getDrawable(R.drawable.subway_end_bg));
            }
        } else {
            textView.setTextColor(view.getContext().getResources().getColor(R.color.c_27bb89));
            textView.setBackground(view.getContext().getResources().getDrawable(R.drawable.primary_bg));
        }
        return textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = getInflater().inflate(
                    R.layout.item_bus_route_new, parent, false);

        WarpLinearLayout llContainer = ViewHolder.findView(convertView, R.id.llContainer);
        llContainer.removeAllViews();

        TextView walkText = ViewHolder.findView(convertView, R.id.walkText);
        TextView tvTime = ViewHolder.findView(convertView, R.id.tvTime);

        TextView tvDistance = ViewHolder.findView(convertView, R.id.tvDistance);
        final BusRouteModel busRoute = items.get(position);
        addStationViews(convertView, llContainer, busRoute.getStationNames());
        String dis;
        int distance = busRoute.getDistance();
        // Under 1000 the distance is shown in whole metres, otherwise in kilometres to one
        // decimal. For example, 850 gives "850米" and 2345 gives "2.3公里".
        if (1000 > distance) {
            dis = distance + "米";
        } else {
            dis = String.format("%.1f", (double) distance / 1000) + "公里";
        }
        // Taxi routes show only the distance and the taxi label. Other routes show the stop count,
        // then the price when it is non-zero, then the distance.
        if (busRoute.isTexi()) {
            tvDistance.setText(dis + " | " + "出租车");
        } else {
            // A station count of "0站" is shown as "1站"
            if (busRoute.getPrice() == 0.0) {
                // An empty stop count is passed through unchanged instead of being compared with
                // "0站".
                tvDistance.setText((TextUtils.isEmpty(busRoute.getStationNum()) ? busRoute.getStationNum() : busRoute.getStationNum().equals("0站") ? "1站" : busRoute.getStationNum()) + " | " + dis);
            } else {
                tvDistance.setText((TextUtils.isEmpty(busRoute.getStationNum()) ? busRoute.getStationNum() : busRoute.getStationNum().equals("0站") ? "1站" : busRoute.getStationNum()) + " | " + busRoute.getPrice() + "元  | " + dis);
            }
        }
        // The duration is in seconds and is truncated to whole minutes. Only more than 60 minutes
        // is split into hours and minutes: 5400 s is 90 min and gives "1小时30分钟", while exactly
        // 3600 s gives "60分钟".
        int minutes = busRoute.getDuration() / 60;
        if (minutes > 60) {
            tvTime.setText(minutes / 60 + "小时" + minutes % 60 + "分钟");
        } else {
            tvTime.setText(minutes + "分钟");
        }
        // walkDis is a string. A non-numeric value empties walkText, so a recycled row drops the
        // previous route's walk.
        try {
            // Uses the same 1000 threshold as the route distance but with m and km units, so 1500
            // gives "步行1.5km".
            int walkDistance = Integer.parseInt(busRoute.getWalkDis());
            if (1000 > walkDistance) {
                walkText.setText("步行" + walkDistance + "m");
            } else {
                walkText.setText("步行" + String.format("%.1f", (double) walkDistance / 1000) + "km");
            }
        } catch (Exception e) {
            walkText.setText("");
        }
        // The click listener is attached again on every bind, so the lambda captures this
        // position's route and not the one a recycled row showed before.
        ViewHolder.findView(convertView, R.id.relRootClick).setOnClickListener(v -> onItemClick(busRoute, v));
        return convertView;
    }
}
