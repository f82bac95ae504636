package es.calteto.movilidad.serviceutils.io.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import es.calteto.movilidad.serviceutils.io.StatusResponse;

import java.io.UnsupportedEncodingException;

/**
 * CacheRequest cuyo resultado es un array de bytes convertido a String.
 * 
 * El bean se crea con el mismo String de entrada.
 */
public class StringCacheRequest extends CacheRequest<String> {

    /**
     * Constructor.
     * 
     * @param method
     *            Tipo de método http.
     * @param url
     *            Url del Servicio a invocar.
     * @param listener
     *            Listener cuando el servicio devuelve correctamente.
     * @param errorListener
     *            ErrorListener si se produce un error en la invocación del
     *            servicio.
     */
    public StringCacheRequest(int method, String url, Response.Listener<StatusResponse<String>> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Response<StatusResponse<String>> parseNetworkResponse(NetworkResponse response) {
        StatusResponse<String> stResponse = new StatusResponse<String>();

        try {
            // Must run before parseCacheHeaders below so the ETag reaches the cache entry.
            correctHeaders(response);
            stResponse.setHttpStatus(response.statusCode);

            // parseCharset takes the charset from Content-Type and falls back to ISO-8859-1 when
            // none is given; an unknown charset name raises UnsupportedEncodingException, handled
            // below.
            String value = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            stResponse.setValue(value);
        } catch (UnsupportedEncodingException e) {
            // Charset no soportado: se decodifica con el charset por defecto
            stResponse.setValue(new String(response.data));
        }
        // The bean is the same decoded text as the value, whichever charset decoded it.
        stResponse.setBean((String) stResponse.getValue());

        return Response.success(stResponse, HttpHeaderParser.parseCacheHeaders(response));
    }
}
