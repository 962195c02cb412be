package com.draritor.escortservice.view.cyflowlayoutlibrary;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Builds item views for a FlowLayout from the list passed to the constructor.
 */
public abstract class FlowAdapter<T> {
    private DataObserver dataObserver;
    private List<T> items;

    public abstract int getLayoutRes(int i, T t);

    public abstract void onItemClick(int i, T t);

    public void onItemLongClick(int i, T t) {
    }

    public abstract void bindView(ViewHolder viewHolder, int i, T t);

    public FlowAdapter(List<T> list) {
        this.items = list;
    }

    private void onViewClick(int i, View view) {
        // The index is fixed when the view is created. A click looks up whatever item is at that
        // index in the list at click time.
        FlowAdapter.this.onItemClick(i, FlowAdapter.this.items.get(i));
    }

    private boolean onViewLongClick(int i, View view) {
        FlowAdapter.this.onItemLongClick(i, FlowAdapter.this.items.get(i));
        // Returning true consumes the long press, so a click does not also fire.
        return true;
    }


    public int getItemCount() {
        return this.items.size();
    }

    public View createView(FlowLayout flowLayout, int i) {
        // attachToRoot is false because FlowLayout adds the view itself. The layout's params are
        // still resolved against the parent.
        View inflate = LayoutInflater.from(flowLayout.getContext()).inflate(getLayoutRes(i, this.items.get(i)), flowLayout, false);
        inflate.setOnClickListener(view -> FlowAdapter.this.onViewClick(i, view));
        inflate.setOnLongClickListener(view -> FlowAdapter.this.onViewLongClick(i, view));
        bindView(new ViewHolder(inflate), i, FlowAdapter.this.items.get(i));
        return inflate;
    }


    public static class ViewHolder {
        private View itemView;
        private SparseArray<View> views;

        public ViewHolder(View view) {
            this.itemView = view;
            this.views = new SparseArray<>();
        }

        public <T extends View> T findView(int i) {
            // Lookups are cached per id. The cast is unchecked, so a wrong view type fails at the
            // caller.
            T t = (T) this.views.get(i);
            if (t == null) {
                t = (T) this.itemView.findViewById(i);
                this.views.put(i, t);
            }
            return t;
        }

        public String toText(Object obj) {
            // null is shown as an empty string.
            return obj == null ? "" : obj.toString();
        }

        public void setText2(int i, String str) {
            ((TextView) findView(i)).setText(toText(str));
        }
    }

    public interface DataObserver {
    }

    public void setDataObserver(DataObserver dataObserver) {
        this.dataObserver = dataObserver;
    }
}
