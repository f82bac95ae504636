package es.pelvovio.epes.guia.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import es.pelvovio.epes.guia.R;

/**
 * View con el contenido del menu de cabecera de la aplicacion
 *
 */
public class HeaderMenuView extends LinearLayout {

    /**
     * Constructor
     *
     * @param context {@link Context} en el que se crea la vista
     */
    public HeaderMenuView(Context context) {
        // Passing null attrs sends views created in code through the same init as views inflated
        // from XML.
        this(context, null);
    }

    /**
     * Constructor
     *
     * @param context {@link Context} en el que se crea la vista
     * @param attrs   {@link AttributeSet} con los atributos XML de la view
     */
    public HeaderMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Constructor
     *
     * @param context  {@link Context} en el que se crea la vista
     * @param attrs    {@link AttributeSet} con los atributos XML de la view
     * @param defStyle Recurso de estilo aplicado (o 0 si no se aplica ninguno)
     */
    public HeaderMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each constructor runs init once, so the content is inflated exactly once per instance.
        init(context);
    }

    /**
     * Inicializa la vista
     *
     * @param context {@link Context} en el que se crea la vista
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // With attachToRoot true, the inflated views become children of this LinearLayout itself;
        // a root other than merge in the layout adds one more nesting level.
        inflater.inflate(R.layout.headermenuview_content, this, true);
    }
}
