/*
 * Row styles for drawer entries, and the adapter gives each style its own layout.
 */
package es.pelvovio.epes.guia.adapters.model;

public enum NavigationDrawerEntryType {
    NORMAL, SUBENTRY;
}
