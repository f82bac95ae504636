/*
 * String constants naming the action of an analytics event, such as a view loading or a button
 * press.
 */
package es.pelvovio.epes.guia.analytics;

public class GAActionTypes
{
    public final static String VIEW_LOADED            = "View loaded";
    public final static String BUTTON_PRESSED         = "Button pressed";
    public final static String MENU_PRESSED           = "Menu button Pressed";
    public final static String SELECTED               = "Selected";
}
