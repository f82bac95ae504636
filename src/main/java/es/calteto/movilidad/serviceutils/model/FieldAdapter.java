/*
 * Gson adapter that picks the concrete Field subclass from the JSON "type" property and lets Gson
 * fill that class. Serialization hands the object straight back to the context.
 */
package es.calteto.movilidad.serviceutils.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class FieldAdapter implements JsonDeserializer<Field>, JsonSerializer<Field> {

    private static final String CLASSNAME = "type";

    @Override
    public Field deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject object;
        String className;
        Class<? extends Field> clazz = null;

        object = json.getAsJsonObject();
        // The "type" property must be present as a JSON primitive. A missing property or a nested
        // object throws here.
        className = ((JsonPrimitive) object.get(CLASSNAME)).getAsString();

        // "RADIO" and "NUMERICTEXTBOX" are matched as literals, while TEXTBOX and DATE_PICK come
        // from the subclasses' TYPE constants. Any other tag leaves clazz null.
        if (className.equals("RADIO")) {
            clazz = Radio.class;
        } else if (className.equals(TextBox.TYPE)) {
            clazz = TextBox.class;
        } else if (className.equals("NUMERICTEXTBOX")) {
            clazz = NumericTextBox.class;
        } else if (className.equals(DatePick.TYPE)) {
            clazz = DatePick.class;
        }

        return context.deserialize(object, clazz);
    }

    @Override
    public JsonElement serialize(Field object, Type arg1, JsonSerializationContext context) {
        return context.serialize(object);
    }
}
