/*
 * Shows every NavigationDrawerEntry constant as a drawer row. NORMAL entries use the primary
 * layout and SUBENTRY entries use the secondary one, and each row's title is filled through a view
 * holder.
 */
package es.pelvovio.epes.guia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import es.pelvovio.epes.guia.R;
import es.pelvovio.epes.guia.adapters.model.NavigationDrawerEntry;
import es.pelvovio.epes.guia.adapters.model.NavigationDrawerEntryType;

public class NavigationDrawerAdapter extends EnumAdapter<NavigationDrawerEntry, NavigationDrawerAdapterViewHolder> {

    public NavigationDrawerAdapter(Context context) {
        super(context, NavigationDrawerEntry.class);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        // This choice must agree with getItemViewType so recycled rows keep the right layout; for
        // example, ABBREVIATIONS is a SUBENTRY, so it gets the secondary layout and type 1.
        int layoutId = getItem(position).getType() == NavigationDrawerEntryType.NORMAL
                ? R.layout.list_drawer_item_primary : R.layout.list_drawer_item_secondary;
        // The false argument means the adapter does not add the row to the container itself, but
        // the container's layout params are still applied.
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public NavigationDrawerAdapterViewHolder buildViewHolder(int position, View view) {
        return NavigationDrawerAdapterViewHolder.from(view);
    }

    @Override
    public void bindView(NavigationDrawerEntry item, int position, View view, NavigationDrawerAdapterViewHolder holder) {
        holder.mTextView.setText(item.getTitleResId());
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType() == NavigationDrawerEntryType.NORMAL ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        // This returns 2, one for each entry type, which matches the 0 and 1 from getItemViewType;
        // adding a type needs both methods changed.
        return NavigationDrawerEntryType.values().length;
    }

}
