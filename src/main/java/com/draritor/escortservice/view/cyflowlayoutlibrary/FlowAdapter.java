/*
 * Supplies item views to FlowLayout from a list. FlowLayout.setAdapter reads getItemCount and
 * calls createView for each position; createView inflates the layout chosen by getLayoutRes and
 * lets the subclass fill it through bindView. It also attaches click and long-click listeners that
 * pass the item at that position to onItemClick or onItemLongClick. ViewHolder caches child-view
 * lookups for each item view.
 */
package com.draritor.escortservice.view.cyflowlayoutlibrary;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public abstract class FlowAdapter<T> {
    private DataObserver dataObserver;
    private List<T> items;

    public abstract int getLayoutRes(int position, T item);

    public abstract void onItemClick(int position, T item);

    /**
     * Does nothing by default, so subclasses override it only when they need long presses.
     */
    public void onItemLongClick(int position, T item) {
    }

    public abstract void bindView(ViewHolder viewHolder, int position, T item);

    public FlowAdapter(List<T> list) {
        this.items = list;
    }

    private void onViewClick(int position, View view) {
        FlowAdapter.this.onItemClick(position, FlowAdapter.this.items.get(position));
    }

    private boolean onViewLongClick(int position, View view) {
        FlowAdapter.this.onItemLongClick(position, FlowAdapter.this.items.get(position));
        // Returning true consumes the long press, so Android does not also fire the click
        // listener.
        return true;
    }


    public int getItemCount() {
        return this.items.size();
    }

    public View createView(FlowLayout flowLayout, int position) {
        // Inflated with attachToRoot false so that FlowLayout's layout params apply; the caller
        // adds the view itself.
        View itemView = LayoutInflater.from(flowLayout.getContext()).inflate(getLayoutRes(position, this.items.get(position)), flowLayout, false);
        // Each listener keeps the position it was created with and reads the list at that index
        // when clicked.
        itemView.setOnClickListener(view -> FlowAdapter.this.onViewClick(position, view));
        itemView.setOnLongClickListener(view -> FlowAdapter.this.onViewLongClick(position, view));
        bindView(new ViewHolder(itemView), position, FlowAdapter.this.items.get(position));
        return itemView;
    }


    public static class ViewHolder {
        private View itemView;
        private SparseArray<View> views;

        public ViewHolder(View view) {
            this.itemView = view;
            this.views = new SparseArray<>();
        }

        /**
         * The first lookup searches the item view and caches the result; a missing id caches null,
         * so each later call searches again.
         */
        public <T extends View> T findView(int viewId) {
            T view = (T) this.views.get(viewId);
            if (view == null) {
                view = this.itemView.findViewById(viewId);
                this.views.put(viewId, view);
            }
            return view;
        }

        public String toText(Object obj) {
            // Turns null into "" so setText never shows the word "null".
            return obj == null ? "" : obj.toString();
        }

        public void setText(int viewId, String text) {
            ((TextView) findView(viewId)).setText(toText(text));
        }
    }

    public interface DataObserver {
    }

    public void setDataObserver(DataObserver dataObserver) {
        this.dataObserver = dataObserver;
    }
}
