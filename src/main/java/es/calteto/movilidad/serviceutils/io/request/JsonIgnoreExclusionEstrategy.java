package es.calteto.movilidad.serviceutils.io.request;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Clase usada para excluir ciertos campos del beans a la hora de generar un Json.
 * 
 * Se utiliza en todos los procesos en los que en Beans se hace sobre los atributos la
 * anotación
 * JsonIgnore y se desea no serializar dichos campo a json.
 * 
 */
public class JsonIgnoreExclusionEstrategy implements ExclusionStrategy {

    /**
     * @return true si el campo tiene la anotación de JsonIgnore, false en caso contrario
     * @see ExclusionStrategy#shouldSkipField(FieldAttributes)
     */
    @Override
    public boolean shouldSkipField(FieldAttributes attributes) {
        // Lets Gson honor Jackson's JsonIgnore, so one set of bean annotations serves both
        // mappers. Registered through setExclusionStrategies, it applies when writing and when
        // reading.
        return attributes.getAnnotation(JsonIgnore.class) != null;
    }

    /**
     * @see ExclusionStrategy#shouldSkipClass(Class)
     */
    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        // Whole types are never skipped; only annotated fields are.
        return false;
    }
}
