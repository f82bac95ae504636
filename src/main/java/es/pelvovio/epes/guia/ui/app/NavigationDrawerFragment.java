/*
 * Fragment that shows the navigation drawer's entries in a list and passes each tap to the tapped
 * entry. onCreateView inflates the layout; onViewCreated binds the list, gives it an adapter and
 * registers itself as click listener. onItemClick fetches the entry at the tapped position and has
 * it react, given the activity and the event bus.
 */
package es.pelvovio.epes.guia.ui.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import es.pelvovio.epes.guia.R;
import es.pelvovio.epes.guia.adapters.NavigationDrawerAdapter;
import es.pelvovio.epes.guia.adapters.model.NavigationDrawerEntry;
import es.pelvovio.epes.guia.ui.base.EpesFragment;

/**
 * Fragment que vacarga los elementos el drawer layout
 *
 */
public class NavigationDrawerFragment extends EpesFragment implements AdapterView.OnItemClickListener {

    @InjectView(R.id.navigation_drawer_sections)
    ListView mDrawerListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to container to the fragment manager.
        return inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before the next two lines, which would otherwise meet a null mDrawerListView.
        ButterKnife.inject(this, view);
        mDrawerListView.setAdapter(new NavigationDrawerAdapter(getActivity()));
        mDrawerListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NavigationDrawerEntry navigationDrawerMainEntry =
                (NavigationDrawerEntry) mDrawerListView.getAdapter().getItem(position);
        navigationDrawerMainEntry.onClickEvent(getActivity(), getEventBus());
    }
}
