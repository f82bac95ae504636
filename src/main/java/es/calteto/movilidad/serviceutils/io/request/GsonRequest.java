package es.calteto.movilidad.serviceutils.io.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import es.calteto.movilidad.serviceutils.io.StatusResponse;

/**
 * Peticion http cuyo resultado es un json. 
 * 
 * El resultado se debe inyectar en un beans mediante el uso de Gson.
 * 
 */
public class GsonRequest<T> extends CacheRequest<T> {

	/**
	 * Protocolo de la codificación.
	 */
    private static final String PROTOCOL_CHARSET = "utf-8";

    /**
     * Tipo de contenido para los mensajes.
     */
    private static final String PROTOCOL_CONTENT_TYPE = String.format(
            "application/json; charset=%s", PROTOCOL_CHARSET);

    /**
     * Datos que se enviaran en el body de la peticion..
     */
    private final T mRequestBody;

    private Gson mMapper;

    /**
     * Clase que se debe instanciar para inyectar el json devuelto.
     */
    private final Class<T> mClass;

    /**
     * Constructor.
     * 
     * @param method
     *            Tipo de método http.
     * @param url
     *            Url del Servicio a invocar.
     * @param requestBody
     *            Body de la petición en formato objeto.
     * @param listener
     *            Listener cuando el servicio devuelve correctamente.
     * @param errorListener
     *            ErrorListener si se produce un error en la invocación del
     *            servicio.
     * @param clazz
     *            Clase que se debe instanciar para inyectar el json devuelto.
     */
    public GsonRequest(int method, String url, T requestBody, Response.Listener<StatusResponse<T>> listener,
            Response.ErrorListener errorListener, Class<T> clazz) {
        super(method, url, listener, errorListener);
        mRequestBody = requestBody;
        // serializeNulls sends null fields as JSON null instead of dropping them; the exclusion
        // strategy leaves out fields marked with Jackson's JsonIgnore.
        mMapper = new GsonBuilder().serializeNulls().setExclusionStrategies(new JsonIgnoreExclusionEstrategy()).create();
        // May be an array class, in which case Gson parses a JSON array.
        mClass = clazz;
    }
    
    public GsonRequest(int method, String url, T requestBody, Response.Listener<StatusResponse<T>> listener,
            Response.ErrorListener errorListener, Class<T> clazz, Gson mapper) {
    	this(method,url,requestBody,listener,errorListener,clazz);
    	// Replaces the default mapper, so the serializeNulls and JsonIgnore settings apply only if
    	// the given mapper has them.
    	this.mMapper=mapper;
    }

    /**
     * @see Request#parseNetworkResponse(NetworkResponse)
     */
    @Override
    protected Response<StatusResponse<T>> parseNetworkResponse(NetworkResponse response) {
        StatusResponse<T> rta = new StatusResponse<T>();
        
        String json = new String(response.data);
        // Must run before parseCacheHeaders below so the ETag reaches the cache entry.
        correctHeaders(response);
        rta.setHttpStatus(response.statusCode);
        rta.setBean(mMapper.fromJson(json, mClass));
        // The raw JSON text is kept next to the parsed bean.
        rta.setValue(json);
        return Response.success(rta, HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * @see Request#getBodyContentType()
     */
    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    /**
     * @see Request#getBody()
     */
    @Override
    public byte[] getBody() {
        // No body object means no body is sent.
        return mRequestBody == null ? null : mMapper.toJson(mRequestBody).getBytes();
    }
}
