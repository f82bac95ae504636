package es.calteto.movilidad.serviceutils.io.configuration;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.otto.Bus;

import es.calteto.movilidad.serviceutils.configuration.ConfigurationReadyEvent;
import es.calteto.movilidad.serviceutils.configuration.NewConfigurationEvent;
import es.calteto.movilidad.serviceutils.io.BaseManager;
import es.calteto.movilidad.serviceutils.io.StatusResponse;
import es.calteto.movilidad.serviceutils.io.request.GsonRequest;

/**
 * 
 * Configurations loaded from a JSON URL.
 * When a new configuration is detected, the event NewConfigurationEvent is launched in the otto event bus
 * When a configuration is received, the event ConfigurationReadyEvent is launched in the otto event bus
 * */
public abstract class ConfigurationManager<T> extends BaseManager 
							implements Response.ErrorListener, Response.Listener<StatusResponse<T>>{
	
	private static final String TAG = ConfigurationManager.class.getSimpleName();
	
	private T config;
	private final String url;
	private String serviceUser, servicePassword;
    private final Class clazz; //The class of the bean that containts the config
    private ConfigRepository<T> configRepository;

	public ConfigurationManager(String urlConfigJson, Bus bus, RequestQueue requestQueue, Class clazz, ConfigRepository<T> configRepository) {
		super(requestQueue, bus);
		this.url = urlConfigJson;
        this.clazz = clazz;
        this.configRepository = configRepository;
	}
	
	public void loadConfig() {
		Log.d(TAG, "Loading config");
		// Asynchronous: results arrive through this instance's onResponse or onErrorResponse.
		GsonRequest request = new GsonRequest<T>(Request.Method.GET, url, null, this, this, clazz);
		// Credentials set after this call only apply to later loads.
		requestQueue.add(request.setCredentials(serviceUser, servicePassword));
	}
	
	/**
	 * Returns the application configuration or throws an exception if it's not previously loaded using loadConfig
	 * */
	public T getConfig() {
		// Memory first, then the repository. A network load starts only when both are empty.
		if (this.config == null) {
            this.config = this.configRepository.getConfig();
            // A repository hit posts ConfigurationReadyEvent; since the value is then held in
            // memory, this happens once per instance.
            if (this.config == null) {
                // The load is started before throwing, so callers can retry once
                // ConfigurationReadyEvent arrives.
                loadConfig();
                throw new IllegalStateException("No configuration has been previously loaded");
            } else {
                //Post the event
                bus.post(new ConfigurationReadyEvent(this.config));
            }
		}
		return this.config;
	}

    public boolean isConfigLoaded() {
        // Reads the repository on every call while memory is empty, and never starts a load.
        return this.config != null || this.configRepository.getConfig() != null;
    }

	@Override
	public void onResponse(StatusResponse<T> response) {
		// Every response replaces the in-memory config, but only new ones are persisted.
		this.config = response.getBean();
		Log.d(TAG, "Configuration received");
		if (response.isNew()) {
			Log.d(TAG, "New configuration Loaded!!");
			
			this.configRepository.save(response.getBean());

			//Post the event
			bus.post(new NewConfigurationEvent(response.getBean()));
		}
		// Posted for every successful response, after NewConfigurationEvent when that is sent.
		bus.post(new ConfigurationReadyEvent(response.getBean()));
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
        Log.e(TAG, "Error getting configuration from: " + this.url, error.fillInStackTrace());
		// Errors post a ConfigurationReadyEvent with no config, so subscribers must check isOk
		// before reading it.
		ConfigurationReadyEvent event = new ConfigurationReadyEvent();
		event.setError(error.fillInStackTrace());
		bus.post(event);
	}
	
	public String getServiceUser() {
		return serviceUser;
	}

	public String getServicePassword() {
		return servicePassword;
	}

	public void setCredentials(String serviceUser, String servicePassword) {
		this.serviceUser = serviceUser;
		this.servicePassword = servicePassword;
	}
}
