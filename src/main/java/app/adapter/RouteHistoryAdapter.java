/*
 * Lists past routes as start and end names. A tap on the row reaches the RouteHistoryListener as
 * onHistoryItemClick, and a tap on the close image reaches it as onRouteHistoryDelete. The
 * listener is read when the tap happens, so setting it after rows are bound still takes effect.
 * The adapter does not remove anything itself; any deletion is left to the listener and the list's
 * owner.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrinex.daohang172.entity.RouteHistoryBean;
import com.jiejieliu.gaoqingdaohang.R;

import java.util.List;

public class RouteHistoryAdapter extends ListItemAdapter<RouteHistoryBean> {

    public interface RouteHistoryListener {
        void onRouteHistoryDelete(RouteHistoryBean historyBean);

        void onHistoryItemClick(RouteHistoryBean historyBean);
    }

    public RouteHistoryListener listener;

    public RouteHistoryAdapter(Context context, List<RouteHistoryBean> items) {
        super(context, items);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = getInflater().inflate(
                    R.layout.item_route_history, parent, false);
        LinearLayout itemView = ViewHolder.findView(convertView, R.id.itemView);
        TextView text_start = ViewHolder.findView(convertView, R.id.text_start);
        TextView text_end = ViewHolder.findView(convertView, R.id.text_end);
        // This id comes from the navigation SDK's R class. The row layout must contain a view with
        // this id, because its click listener is set without a null check.
        ImageView btn_close = ViewHolder.findView(convertView, com.baidu.navisdk.embed.R.id.btn_close);
        final RouteHistoryBean history = items.get(position);
        text_start.setText(history.getNameStart());
        text_end.setText(history.getNameEnd());
        // Both click handlers capture the bean for this position on each bind, so a recycled row
        // reports its current item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHistoryItemClick(history);
                }
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRouteHistoryDelete(history);

                }
            }
        });
        return convertView;
    }

    /**
     * Sets the one listener that handles both item taps and delete taps.
     */
    public void setOnRouteHistoryDeleteListener(RouteHistoryListener listener) {
        this.listener = listener;
    }
}
