/*
 * Keeps a registry of notification processors keyed by the type each one reports. It looks a
 * processor up by key and falls back once to a default key.
 */
package es.calteto.movilidad.common.processors.notifications;

import android.content.Context;

import java.util.HashMap;

public abstract class NotificationProcessorManager<T> {

	private HashMap<String, NotificationProcessor> processors;

	private Context mContext;

	public NotificationProcessorManager(Context mContext) {
		this.mContext = mContext;
	}

	public HashMap<String, NotificationProcessor> getProcessors() {
		// The map is created on first use, so callers never get null, even after
		// setProcessors(null).
		if (processors == null) {
			processors = new HashMap<String, NotificationProcessor>();
		}
		return processors;
	}

	public void setProcessors(HashMap<String, NotificationProcessor> processors) {
		this.processors = processors;
	}

	public void addProcessor(NotificationProcessor<T> processor) {
		// A processor whose type is already registered replaces the earlier one.
		getProcessors().put(processor.getType(), processor);
	}

	public NotificationProcessor getProcessor(String key, String defaultKey) {
		NotificationProcessor processor = null;
		if (key != null) {
			// The key is uppercased before lookup, so "alert" finds an entry stored as "ALERT";
			// the default key is uppercased the same way.
			processor = getProcessors().get(key.toUpperCase());
		}
		// Fall back to the default key only once, so a missing default does not recurse forever
		if (processor == null && !(key == null ? defaultKey == null : key.equals(defaultKey))) {
			processor = getProcessor(defaultKey, defaultKey);
		}
		return processor;
	}

}
