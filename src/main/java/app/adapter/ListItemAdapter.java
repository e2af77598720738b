/*
 * Base list adapter that holds a context and a list of items. Subclasses supply getView, and
 * counting, item lookup and list replacement live here. ViewHolder.findView caches child-view
 * lookups in each row view's tag, so a row's tag is reserved for that cache. None of the list
 * setters call notifyDataSetChanged, so callers must do that after changing the items.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ListItemAdapter<T> extends BaseAdapter {
    public Context context;

    public List<T> items;

    public ListItemAdapter(Context context, List<T> items) {
        super();
        this.context = context;
        this.items = items;
    }

    /**
     * When no list is held, the given list object itself is adopted. Otherwise its items are
     * appended to the held list, which must then be modifiable.
     */
    public void appendItems(List<T> item) {
        if (this.items == null) {
            this.items = item;
        } else {
            this.items.addAll(item);
        }
    }

    public LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Clears and refills the held list in place, so the same list object stays shared with anyone
     * else who holds it. A null argument just empties that list.
     */
    public void replaceItems(List<T> items) {
        if (this.items == null) {
            this.items = items;
        } else {
            this.items.clear();
            if (items != null)
                this.items.addAll(items);
        }
    }

    /**
     * With replace set to true the list reference is swapped. With false the items are copied into
     * the current list through replaceItems.
     */
    public void setItems(List<T> items, boolean replace) {
        if (replace)
            this.items = items;
        else
            replaceItems(items);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when no list is held. A position outside the list throws from the list
        // itself.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder {

        /**
         * Looks up a child view by id, caching the results in the parent view's tag.
         */
        @SuppressWarnings({"unchecked"})
        public static <T extends View> T findView(View view, int id) {
            // The cast assumes the tag was set only by this method. A row whose tag holds any
            // other object fails here.
            SparseArray<View> children = (SparseArray<View>) view.getTag();
            if (children == null) {
                children = new SparseArray<>();
                view.setTag(children);
            }
            View childView = children.get(id);
            if (childView == null) {
                childView = view.findViewById(id);
                children.put(id, childView);
            }
            return (T) childView;
        }
    }
}
