/*
 * Shows saved search strings, one per row, and passes the tapped row's string to the optional
 * SearchHistoryClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jiejieliu.gaoqingdaohang.R;

import java.util.List;

public class SearchHistoryAdapter extends ListItemAdapter<String> {

    public interface SearchHistoryClickListener {
        void onSearchHistoryClick(String history);

    }

    public SearchHistoryClickListener listener;

    public SearchHistoryAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_search_history, parent, false);
        }
        TextView historyText = ViewHolder.findView(convertView, R.id.text_start);
        View rootSearchHistory = ViewHolder.findView(convertView, R.id.rootSearchHistory);
        // The string is read with items.get(position) when the tap happens, not at bind time. If
        // the list changes before the adapter is refreshed, the tap reports whatever is at that
        // index by then, or throws if the index is now past the end.
        rootSearchHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSearchHistoryClick(items.get(position));
                }
            }
        });
        historyText.setText(items.get(position));
        return convertView;
    }

    public void setOnSearchHistoryClickListener(SearchHistoryClickListener listener) {
        this.listener = listener;
    }
}
