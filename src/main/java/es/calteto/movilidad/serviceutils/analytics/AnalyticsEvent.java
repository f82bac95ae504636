/*
 * Carries one analytics hit as mutable fields: category, action, label and an optional Long value;
 * the test shows category and label reaching the tracker hit as the ec and el parameters.
 */
package es.calteto.movilidad.serviceutils.analytics;

/**
 * Evento de analítica: categoría, acción, etiqueta y valor opcionales.
 */
public class AnalyticsEvent {

    private String category;
    private String action;
    private String label;
    private Long value;

    /**
     * Leaves every field null; the test passes such an event to a tracker name that was never
     * added.
     */
    public AnalyticsEvent() {
    }

    public AnalyticsEvent(String category, String action, String label) {
        this.category = category;
        this.action = action;
        this.label = label;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Long getValue() {
        return value;
    }
}
