/*
 * ConfigRepository that keeps one config as a JSON string in SharedPreferences, written with Gson
 * and read back as the class given at construction. getConfig returns null when nothing has been
 * saved.
 */
package es.calteto.movilidad.serviceutils.io.configuration;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Stores the configuration as JSON using Gson
 * */
public class SharedPreferncesConfigRepository<T> implements ConfigRepository<T> {

    private Gson mapper = new Gson();
    private final SharedPreferences sp;
    private final Class<? extends T> clazz;

    public SharedPreferncesConfigRepository(SharedPreferences sp, Class<? extends T> clazz) {
        this.sp = sp;
        this.clazz = clazz;
    }

    @Override
    public T getConfig() {
        // The key is the runtime class string, the same for every instance of this class, so
        // instances sharing one SharedPreferences read and overwrite the same entry.
        String config = sp.getString(getClass().toString(), null);
        if (config == null) {
            return null;
        } else {
            return mapper.fromJson(config, this.clazz);
        }
    }

    @Override
    public void save(T config) {
        // commit writes synchronously on the calling thread.
        sp.edit().putString(getClass().toString(), mapper.toJson(config)).commit();
    }
}
