package es.calteto.movilidad.serviceutils.io.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import es.calteto.movilidad.serviceutils.io.StatusResponse;

import java.io.IOException;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Petición http cuyo resultado es un json. 
 * 
 * El resultado se debe inyectar en un beans mediante el uso de jackson.
 * 
 */
public class JacksonJsonRequest<T> extends CacheRequest<T> {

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

    /**
     * Mapper de JackSon.
     */
    private ObjectMapper mMapper = new ObjectMapper();
    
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
    public JacksonJsonRequest(int method, String url, T requestBody,
            Response.Listener<StatusResponse<T>> listener, Response.ErrorListener errorListener, Class<T> clazz) {
        super(method, url, listener, errorListener);
        mRequestBody = requestBody;
        mClass = clazz;
    }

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
     * @param mapper
     *            Mapper de JackSon.          
     */
    public JacksonJsonRequest(int method, String url, T requestBody,
            Response.Listener<StatusResponse<T>> listener, Response.ErrorListener errorListener, Class<T> clazz,
            ObjectMapper mapper) {
        this(method, url, requestBody, listener, errorListener, clazz);
        // Replaces the plain ObjectMapper built at field initialization; Jackson applies
        // JsonIgnore by itself, so no exclusion strategy is needed here.
        mMapper = mapper;
    }

    /**
     * @see com.android.volley.Request#parseNetworkResponse(NetworkResponse)
     */
    @Override
    protected Response<StatusResponse<T>> parseNetworkResponse(NetworkResponse response) {
        StatusResponse<T> rta = new StatusResponse<T>();
        Response<StatusResponse<T>> res = null;
        String json = new String(response.data);
        try {
            // Same order as in GsonRequest: headers are fixed before parseCacheHeaders reads them.
            correctHeaders(response);
            rta.setHttpStatus(response.statusCode);
            // readValue throws IOException for malformed JSON or a type mismatch; that case is
            // caught below and given to the error listener as a ParseError.
            rta.setBean(mMapper.readValue(json, mClass));
            // The raw JSON text is kept next to the parsed bean.
            rta.setValue(json);
            res = Response.success(rta, HttpHeaderParser.parseCacheHeaders(response));
        } catch (IOException e) {
            VolleyLog.d("IOException mapping the json string %s", json);
            res = Response.error(new ParseError(e));
        }
        return res;
    }

    /**
     * @see com.android.volley.Request#getBodyContentType()
     */
    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    /**
     * @see com.android.volley.Request#getBody()
     */
    @Override
    public byte[] getBody() {
        // Stays null when there is no request body. A serialization failure is logged and thrown,
        // so the request fails and its error listener is told instead of a bodyless request.
        byte[] body = null;
        try {
            if (mRequestBody != null) {
                // writeValueAsBytes encodes as UTF-8, matching the charset in
                // PROTOCOL_CONTENT_TYPE.
                body = mMapper.writeValueAsBytes(mRequestBody);
            }
        } catch (IOException e) {
            VolleyLog.wtf("JsonProcessing exception while trying to get the bytes of %s using %s",
                    mRequestBody, PROTOCOL_CHARSET);
            throw new IllegalArgumentException(e);
        }
        return body;
    }
}
