/*
 * String constants naming analytics events triggered by search and menu clicks.
 */
package es.pelvovio.epes.guia.analytics;

public class GAEventTypes
{
    public final static String ON_SEARCH_CLICKED      = "onMenuSearchPressed";
    public final static String ON_MENU_CLICKED        = "";
    public final static String ON_MENU_OPTION_CLICKED = "";

}
