/*
 * Empty event class with no fields; its type alone is the message.
 */
package es.pelvovio.epes.guia.events.ui;

public class CloseMenuDrawerEvent {

    public CloseMenuDrawerEvent(){}
}
