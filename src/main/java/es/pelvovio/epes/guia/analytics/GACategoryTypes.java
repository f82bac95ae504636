/*
 * String constants naming the category an analytics event is filed under: view, menu, search or
 * web.
 */
package es.pelvovio.epes.guia.analytics;

public class GACategoryTypes
{
    public final static String VIEW_CATEGORY      = "View category";
    public final static String MENU_CATEGORY      = "Menu category";
    public final static String SEARCH_CATEGORY    = "Search category";
    public final static String WEB_CATEGORY       = "Web category";
}
