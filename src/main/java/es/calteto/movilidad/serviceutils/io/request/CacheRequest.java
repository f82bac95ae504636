package es.calteto.movilidad.serviceutils.io.request;

import android.util.Base64;
import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import es.calteto.movilidad.serviceutils.io.StatusResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Representa una petición http cacheable cuya respuesta debe ser envuelta en un StatusResponse.
 * 
 * @see StatusResponse
 */
public abstract class CacheRequest<T> extends Request<StatusResponse<T>> {

    /**
     * Constante para almacenar el nombre de la clase.
     */
    public static final String TAG = CacheRequest.class.getSimpleName();

    /**
     * Constante para definir el timeout en ms.
     */
    private static final int TIMEOUT_MS = 20000;

    /**
     * Listener del objeto.
     */
    private final Response.Listener<StatusResponse<T>> mListener;

    /**
     * Usuario para credenciales http.
     */
    private String user;

    /**
     * Password para credenciales http.
     */
    private String password;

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
    public CacheRequest(int method, String url, Response.Listener<StatusResponse<T>> listener,
            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        // 20 s timeout, one retry, backoff multiplier 1: the retry timeout becomes 20000 + 20000 ×
        // 1 = 40000 ms, so a request can take about 60 s in all before failing.
        setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 1, 1f));
    }

    /**
     * Corrige cabeceras http (casing) que van siendo conocidas.
     * 
     * @param response
     *            com.android.volley.NetworkResponse
     */
    protected void correctHeaders(NetworkResponse response) {
        // The header map is case-sensitive and parseCacheHeaders looks up "ETag", so a server's
        // "Etag" value is copied to keep it in the cache entry. Subclasses must call this before
        // parseCacheHeaders.
        String etag = response.headers.get("Etag");
        if (etag != null) {
            response.headers.put("ETag", etag);
        }
    }

    /**
     * Proporciona las credenciales del usuario contra el servidor.
     * 
     * @param user
     *            Usuario.
     * @param password
     *            Contraseña.
     * @return Esta misma petición.
     */
    public CacheRequest<T> setCredentials(String user, String password) {
        // Both must be non-null for getHeaders to add the Authorization header.
        this.user = user;
        this.password = password;
        return this;
    }

    /**
     * Get the HTTP headers for the package.
     * 
     * @return A Map of String key-values headers.
     */
    @Override
    public Map<String, String> getHeaders() {
        // A new map on each call; without credentials no headers are added.
        Map<String, String> headers = new HashMap<String, String>();
        // HTTP Basic auth: user "a" and password "b" give "Basic YTpi". NO_WRAP keeps the Base64
        // on one line, since a line break would split the header.
        if ((user != null) && (password != null)) {
            StringBuilder login = new StringBuilder();
            login.append(user).append(":").append(password);
            String encodedLogin = Base64.encodeToString(login.toString().getBytes(),
                    Base64.NO_WRAP);
            StringBuilder basicAut = new StringBuilder();
            basicAut.append("Basic ").append(encodedLogin);
            headers.put("Authorization", basicAut.toString());
        }
        return headers;
    }

    @Override
    protected void deliverResponse(StatusResponse<T> response) {
        // Cache details are only logged; the response is passed to the listener in every case.
        Cache.Entry cacheEntry = getCacheEntry();

        if (cacheEntry == null) {
            Log.d(TAG, "Cache entry null");
        } else {
            Log.d(TAG, "ETag: " + cacheEntry.etag);
            Log.d(TAG, "TTL: " + cacheEntry.ttl);
            Log.d(TAG, "Soft TTL: " + cacheEntry.softTtl);
            Log.d(TAG, "Expired: " + getCacheEntry().isExpired());
        }
        mListener.onResponse(response);
    }
}
