/*
 * Holds the title TextView of a drawer row; from looks it up once by id, so each row layout must
 * contain navigation_drawer_entry_title.
 */
package es.pelvovio.epes.guia.adapters;

import android.view.View;
import android.widget.TextView;

import es.pelvovio.epes.guia.R;

public class NavigationDrawerAdapterViewHolder {

    TextView mTextView;

    static NavigationDrawerAdapterViewHolder from(View view) {
        NavigationDrawerAdapterViewHolder holder = new NavigationDrawerAdapterViewHolder();
        holder.mTextView = (TextView) view.findViewById(R.id.navigation_drawer_entry_title);
        return holder;
    }

}
