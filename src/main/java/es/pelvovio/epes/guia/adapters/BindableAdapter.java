/*
 * Splits list view creation into three steps for subclasses: getView inflates a view and builds
 * its holder only when no view is recycled, keeps the holder as the view's tag, then binds the
 * item on every call.
 */
package es.pelvovio.epes.guia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter that creates its views with newView, keeps the view holder as the view's tag and binds
 * each item with bindView.
 */
public abstract class BindableAdapter<T, ViewHolder> extends BaseAdapter {

    private final LayoutInflater mInflater;

    public BindableAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public abstract T getItem(int position);

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when it moves.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final View getView(int position, View view, ViewGroup container) {
        // A recycled view skips newView and buildViewHolder, so bindView must set every part of
        // the view it ever changes.
        if (view == null) {
            view = newView(mInflater, position, container);
            view.setTag(buildViewHolder(position, view));
        }
        bindView(getItem(position), position, view, (ViewHolder) view.getTag());
        return view;
    }

    public abstract View newView(LayoutInflater inflater, int position, ViewGroup container);

    public abstract ViewHolder buildViewHolder(int position, View view);

    public abstract void bindView(T item, int position, View view, ViewHolder holder);
}
