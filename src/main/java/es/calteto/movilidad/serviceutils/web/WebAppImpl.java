/*
 * Keeps an unpacked web app on local storage and refreshes it and its data over the network,
 * reporting through events on an Otto Bus. The setters fix URLs, names and folders, and
 * setWriteToExternal derives destPath, which every other step reads. initialize posts
 * WebApplicationUpdatedEvent(false) if destPath exists; otherwise it unpacks the bundled asset
 * with a ZipJob. updateAplicacion fetches the zip on appQueue and unpacks it when new. updateData
 * fetches one resource on dataQueue, runs its DataProcessor and posts DataUpdatedEvent.
 */
package es.calteto.movilidad.serviceutils.web;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.path.android.jobqueue.JobManager;
import com.squareup.otto.Bus;

import es.calteto.movilidad.common.processors.data.DataProcessor;
import es.calteto.movilidad.common.processors.data.DefaultDataProcessor;
import es.calteto.movilidad.common.utils.file.FileUtils;
import es.calteto.movilidad.exception.InitializationException;
import es.calteto.movilidad.serviceutils.events.DataUpdatedEvent;
import es.calteto.movilidad.serviceutils.events.WebApplicationUpdatedEvent;
import es.calteto.movilidad.serviceutils.io.StatusResponse;
import es.calteto.movilidad.serviceutils.io.request.StringCacheRequest;
import es.calteto.movilidad.serviceutils.io.request.ZipRequest;
import es.calteto.movilidad.serviceutils.job.ZipJob;
import es.calteto.movilidad.serviceutils.model.ResourceSupport;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class WebAppImpl implements WebApp {

    protected static final String TAG = WebAppImpl.class.getSimpleName();
	private final Context context;
    /**
     * Chooses external or internal files storage for destPath, and takes effect only through
     * setWriteToExternal.
     */
    private boolean writeToExternal;

	// aplicacion web
	private String applicationUrl;
	/**
	 * Serves both as the asset name unpacked by initialize and as the file name appended to
	 * applicationUrl.
	 */
	private String webAppFile = "dist.zip";
	private String appFolder = "/web/";
	// define el base url de la web
    String destPath;

	// data web
	private String dataService;
    String dataFolder = "dist/data";
	/**
	 * Keyed by resource name. updateData falls back to a DefaultDataProcessor for a resource
	 * without an entry.
	 */
	Map<String,DataProcessor> processorMap;
    private ResourceSupport resources;

    private String rootFile = "dist/index.html";
	final Bus bus;
	final RequestQueue dataQueue;
	final RequestQueue appQueue;
	final JobManager jobManager;
	
	public WebAppImpl(final Context context, final Bus bus, RequestQueue appQueue, RequestQueue dataQueue, final JobManager jobManager) {
		this.context = context.getApplicationContext();
		this.appQueue = appQueue;
		this.dataQueue = dataQueue;
		this.bus = bus;
		this.jobManager=jobManager;
		this.processorMap = new HashMap<String,DataProcessor>();

        // Runs after context is assigned, because it reads context. appFolder already holds
        // "/web/" here, since field initializers run before the constructor body.
        setWriteToExternal(false);
	}

	@Override
	public void updateAplicacion() {
		if (applicationUrl == null) {
			Log.w(TAG, "No se han definido servicio de actualización de app");
			return;
		}

		// With applicationUrl "base" and the default file, this requests "base/dist.zip".
		String url = applicationUrl + "/" + webAppFile;

		Log.d(TAG, "Obteniendo nueva version de aplicacion " + url);
		ZipRequest zipRequest = new ZipRequest(Request.Method.GET, url,
				new Response.Listener<StatusResponse<ByteArrayInputStream>>() {

                    @Override
                    public void onResponse(StatusResponse<ByteArrayInputStream> response) {

                        final WebApplicationUpdatedEvent event = new WebApplicationUpdatedEvent(response.isNew());

                        if (response.isNew()) {
                            Log.d(TAG, "Nueva version de la aplicacion obtenida!");
                            // The event carries true and is posted by ZipJobListener once
                            // unpacking ends or fails.
                            ZipJob zipJob = new ZipJob(destPath, response.getBean(), new ZipJobListener(event));
                            // The data cache is cleared as soon as the job is queued, not when
                            // unpacking ends, so later data requests are not answered from the old
                            // cache.
                            jobManager.addJob(zipJob);
                            // borramos cache de datos
                            dataQueue.getCache().clear();
                        } else {
                            Log.d(TAG, "Aplicación ya existente en cache!");
                            // An unchanged zip still posts an event, with false, so listeners hear
                            // back even when nothing changed.
                            bus.post(new WebApplicationUpdatedEvent(false));
                        }
                    }

                },
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e(TAG, "Error al actualizar datos", error.fillInStackTrace());
                        bus.post(new WebApplicationUpdatedEvent(false).setError(error.fillInStackTrace()));
					}
				});

		appQueue.add(zipRequest);
	}

	@Override
	public void updateData(final String resource) {


		String url=null;

        // obtencion del endpoint real
        if (resources!=null){

            // Links take precedence. When resources is set, dataService is ignored, and a missing
            // rel stops the update instead of falling back.
            url = resources.getHref(resource);
            if (url==null){
                Log.w(TAG, "No se ha definido endpoints de actualización del recurso: "+resource);
                return;
            }

        } else {

            if (dataService == null) {
                Log.w(TAG, "No se han definido endpoints de actualización");
                return;
            }

            // For example, dataService "base" and resource "users" give "base/users".
            url = dataService + "/" + resource;
        }

		Log.d(TAG, "Actualizando datos: " + url);
		StringCacheRequest request = new StringCacheRequest(Request.Method.GET, url,
				new Response.Listener<StatusResponse<String>>() {

					@Override
					public void onResponse(StatusResponse<String> response) {
                        if (response.isNew()) {
                            Log.d(TAG, "Datos obtenidos. Procesando datos: " + resource);

                            // Processors registered through addDataProcessor are matched by the
                            // same resource string that built the URL.
                            DataProcessor processor = processorMap.get(resource);

                            if (processor==null){
                                processor = new DefaultDataProcessor(resource);
                            }

                            // Writes into destPath plus dataFolder, for example ".../web/" +
                            // "dist/data". The event is posted only after processing returns.
                            processor.processData(response, destPath+dataFolder);
                            bus.post(new DataUpdatedEvent(resource));
                        } else
                            // si no cambia no se lanza el evento, DataUpdatedEvent
                            Log.d(TAG, "Datos obtenidos de cache");

                    }
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// A failure posts the same event type with the error attached, so
						// subscribers need to check it before assuming fresh data.
						bus.post(new DataUpdatedEvent(resource).setError(error.fillInStackTrace()));
						Log.e(TAG, "Error al actualizar datos", error.fillInStackTrace());
					}
				});

		dataQueue.add(request);

	}

	/**
	 *  procesadores de datos
	 */
	@Override
    public WebApp addDataProcessor(DataProcessor d){
		// A second processor for the same resource replaces the first.
		processorMap.put(d.getResource(), d);
        return this;
	}

	@Override
	public String getBaseUrl() {
		return "file://" + destPath;
	}

	@Override
    public String getAbsoluteUrl(String hash) {
        String url = getBaseUrl()+rootFile;
        // With the defaults, hash "x" gives getBaseUrl() + "dist/index.html#x". A null or empty
        // hash leaves out the fragment.
        return (hash==null || "".equals(hash))?url:(url+"#"+hash);
    }

	@Override
	public WebApp setDataService(final String dataService) {
		this.dataService = dataService;
        return this;
	}

    @Override
    public WebApp setDataService(final ResourceSupport resources) {
        this.resources = resources;
        return this;
    }


    @Override
	public WebApp setApplicationUrl(final String applicationUrl) {
		this.applicationUrl = applicationUrl;
        return this;

	}

	@Override
	public WebApp setWebAppFile(final String webAppFile) {
		this.webAppFile = webAppFile;
        return this;
	}

	@Override
    public WebApp setAppFolder(String appFolder) {
        this.appFolder = appFolder;
        // destPath embeds appFolder, so it is recomputed here. Call this before initialize or any
        // update so that they use the new folder.
        return setWriteToExternal(writeToExternal);
    }

	@Override
    public WebApp setRootFile(String rootFile){
        this.rootFile = rootFile;
        return this;
    }

	@Override
	public WebApp setDataFolder(String folder){
        this.dataFolder = folder;
        return this;
    }

	@Override
	public WebApp initialize() {

        try {

            // An existing folder counts as installed, so nothing is unpacked and false is
            // reported.
            if (FileUtils.exists(destPath)) {

                final WebApplicationUpdatedEvent event = new WebApplicationUpdatedEvent(false);
                bus.post(event);

            } else {
                // si no existe, se descomprime la aplicacion incluida en assets

                InputStream in = context.getAssets().open(webAppFile);

                // The event carries true because the bundled app is being installed fresh. It is
                // posted when the ZipJob finishes or fails.
                ZipJob zipJob = new ZipJob(destPath, in, new ZipJobListener(new WebApplicationUpdatedEvent(true)));

                jobManager.addJob(zipJob);
            }

        } catch (IOException e) {
             // An IOException, such as one from opening the asset, is wrapped as
             // InitializationException.
             throw new InitializationException("Cannot find web resource: "+webAppFile, e);
        }

		return this;
	}
    

    public WebApp setWriteToExternal(boolean writeToExternal) {
        this.writeToExternal = writeToExternal;
        // Falls back to internal storage when external writing is off or getExternalFilesDir
        // returns null.
        this.destPath = (this.writeToExternal && this.context.getExternalFilesDir(null)!=null)?this.context.getExternalFilesDir(null).getPath():this.context.getFilesDir().getPath();
        // Drops the last path segment and appends appFolder: "/a/b/files" becomes "/a/b" +
        // "/web/", which is "/a/b/web/".
        this.destPath=this.destPath.substring(0,this.destPath.lastIndexOf('/'))+appFolder;

        return this;
    }

    /**
     * Bridges ZipJob callbacks to the bus, posting the event given at construction in both
     * outcomes.
     */
    class ZipJobListener implements ZipJob.Listener {
        private final WebApplicationUpdatedEvent event;

        protected ZipJobListener(WebApplicationUpdatedEvent event) {
            this.event = event;
        }

        @Override
        public void onFinish() {
            // notificamos que ha cambiado la aplicacion
            bus.post(event);
        }

        @Override
        public void onError(Throwable error) {
            bus.post(event.setError(error));
            // Clearing the app request cache means a later updateAplicacion is not answered from
            // the cached zip.
            appQueue.getCache().clear();
        }
    }
}
