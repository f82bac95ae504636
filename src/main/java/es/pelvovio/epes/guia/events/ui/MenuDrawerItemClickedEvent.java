/*
 * Event holding the navigation drawer entry given at construction, read back through getEntry.
 */
package es.pelvovio.epes.guia.events.ui;

import es.pelvovio.epes.guia.adapters.model.NavigationDrawerEntry;

public class MenuDrawerItemClickedEvent {

    private NavigationDrawerEntry mEntry;

    public MenuDrawerItemClickedEvent(NavigationDrawerEntry entry){

        this.mEntry = entry;
    }

    public NavigationDrawerEntry getEntry(){
        return mEntry;
    }
}
