package es.calteto.movilidad.serviceutils.io.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import es.calteto.movilidad.serviceutils.io.StatusResponse;

import java.io.ByteArrayInputStream;

/**
 * CacheRequest cuyo resultado es un array de bytes convertido a
 * ByteArrayInputStream.
 * 
 * El bean se crea con el mismo ByteArrayInputStream de entrada.
 */
public class ZipRequest extends CacheRequest<ByteArrayInputStream> {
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
	public ZipRequest(int method, String url,
			Response.Listener<StatusResponse<ByteArrayInputStream>> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}
	
	@Override
	protected Response<StatusResponse<ByteArrayInputStream>> parseNetworkResponse(
			NetworkResponse response) {
		// The body is not decoded; zip or any other binary content passes through unchanged.
		StatusResponse<ByteArrayInputStream> stResponse = new StatusResponse<ByteArrayInputStream>();
		// Two separate streams over the same bytes, each with its own read position, so reading
		// the value does not consume the bean.
		stResponse.setValue(new ByteArrayInputStream(response.data));
		stResponse.setBean(new ByteArrayInputStream(response.data));
		stResponse.setHttpStatus(response.statusCode);
        return Response.success(stResponse, HttpHeaderParser.parseCacheHeaders(response));
	}

}
