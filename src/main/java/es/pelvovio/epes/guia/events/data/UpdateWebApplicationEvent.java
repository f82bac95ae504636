/*
 * Empty event class carrying no data; its type alone identifies the message.
 */
package es.pelvovio.epes.guia.events.data;

public class UpdateWebApplicationEvent
{
    public UpdateWebApplicationEvent()
    {
        super();
    }
}
