package es.calteto.movilidad.serviceutils.io.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;

import es.calteto.movilidad.serviceutils.io.StatusResponse;
import es.calteto.movilidad.serviceutils.model.ResourceSupport;

/**
 * Clase abstracta que sirve para construir las diferentes peticiones Http con respecto a un objeto.
 * 
 * @param <T>
 *            Tipo del objeto para el que se construyen las peticiones.
 */
public abstract class RequestFactory<T> {

    /**
     * Clase del objeto para el que se construye la factoria.
     */
    private final Class<T> clazz;

    /**
     * Un array de la clase del objeto para la que se construye la factoria.
     */
    private final Class<T[]> arrayClass;

    /**
     * Constructor.
     * 
     * @param resources
     *            Resource necesario para acceder al uri
     * @param clazz
     *            Clase para la que se creara la factoria.
     * @param arrayClass
     *            La clase de un array sobre la que se pueden realizar lecturas.
     */
    protected RequestFactory(ResourceSupport resources, Class<T> clazz, Class<T[]> arrayClass) {
        super();
        this.clazz = clazz;
        // Needed for list requests: Gson parses a JSON array only into an array type, and T[]
        // cannot be derived from T at runtime because of erasure.
        this.arrayClass = arrayClass;
        // Source of the base URLs; every builder goes through getUrl.
        this.resources = resources;
    }

    /**
     * Método que crea las peticiones para obtener un elemento.
     * 
     * @param resourceName
     *            Nombre del recurso.
     * @param id
     *            Identificador del objeto.
     * @param listener
     *            Listener ante la respuesta del servidor.
     * @param errorListener
     *            Error Listener ante una respuesta incorrecta.
     * @return La el objeto CacheRequest correspondiente.
     */
    protected CacheRequest<T> createGetOne(String resourceName, String id,
            Response.Listener<StatusResponse<T>> listener, Response.ErrorListener errorListener) {
        // Rejected early; otherwise the URI would end in "/null".
        if (id == null) {
            throw new IllegalArgumentException("Query id cannot be null");
        }
        String uri = getUrl(resourceName);
        // The id is appended as given, without encoding: an href ending in /items with id 42 gives
        // /items/42.
        uri += "/" + id;
        return new GsonRequest<T>(Request.Method.GET, uri, null, listener, errorListener, clazz);
    }

    /**
     * Método que crea las peticiones para obtener un elemento.
     * 
     * @param resourceName
     *            Nombre del recurso.
     * @param id
     *            Identificador del objeto.
     * @param listener
     *            Listener ante la respuesta del servidor.
     * @param errorListener
     *            Error Listener ante una respuesta incorrecta.
     * @param mapper
     *            Mapper para quitar campos del request.
     * @return La el objeto CacheRequest correspondiente.
     */
    protected CacheRequest<T> createGetOne(String resourceName, String id,
            Response.Listener<StatusResponse<T>> listener, Response.ErrorListener errorListener, Gson mapper) {
        if (id == null) {
            throw new IllegalArgumentException("Query id cannot be null");
        }
        String uri = getUrl(resourceName);
        uri += "/" + id;
        // The given mapper replaces the GsonRequest defaults.
        return new GsonRequest<T>(Request.Method.GET, uri, null, listener, errorListener, clazz, mapper);
    }

    /**
     * Método que crea las peticiones para obtener una lista de elementos.
     * 
     * @param resourceName
     *            Nombre del recurso.
     * @param listener
     *            Listener ante la respuesta del servidor.
     * @param errorListener
     *            Error Listener ante una respuesta incorrecta.
     * @return La el objeto CacheRequest correspondiente.
     */
    protected CacheRequest<T[]> createGetList(String resourceName,
            Response.Listener<StatusResponse<T[]>> listener, Response.ErrorListener errorListener) {
        // Delegates with no query, so the URI is the bare resource href.
        return createGetList(resourceName, null, listener, errorListener);
    }

    /**
     * Método que crea las peticiones para obtener una lista de elementos.
     * 
     * @param resourceName
     *            Nombre del recurso.
     * @param query
     *            El query a aplicar en la peticion.
     * @param listener
     *            Listener ante la respuesta del servidor.
     * @param errorListener
     *            Error Listener ante una respuesta incorrecta.
     * @return La el objeto CacheRequest correspondiente.
     */
    protected CacheRequest<T[]> createGetList(String resourceName, String query,
            Response.Listener<StatusResponse<T[]>> listener, Response.ErrorListener errorListener) {
        String uri = getUrl(resourceName);
        if (query != null) {
            // The query is appended as given after "?", so the caller passes it already encoded
            // and without the "?": "page=2" gives /items?page=2.
            uri += "?" + query;
        }
        // arrayClass, so the response body is expected to be a JSON array.
        return new GsonRequest<T[]>(Request.Method.GET, uri, null, listener, errorListener,
                arrayClass);
    }

    /**
     * Método que crea las peticiones para obtener una lista de elementos.
     * 
     * @param resourceName
     *            Nombre del recurso.
     * @param listener
     *            Listener ante la respuesta del servidor.
     * @param errorListener
     *            Error Listener ante una respuesta incorrecta.
     * @param mapper
     *            Mapper para quitar campos del request.
     * @return La el objeto CacheRequest correspondiente.
     */
    protected CacheRequest<T[]> createGetList(String resourceName,
            Response.Listener<StatusResponse<T[]>> listener, Response.ErrorListener errorListener, Gson mapper) {
        // Delegates with no query, keeping the given mapper.
        return createGetList(resourceName, null, listener, errorListener, mapper);
    }

    /**
     * Método que crea las peticiones para obtener una lista de elementos.
     * 
     * @param resourceName
     *            Nombre del recurso.
     * @param query
     *            El query a aplicar en la peticion.
     * @param listener
     *            Listener ante la respuesta del servidor.
     * @param errorListener
     *            Error Listener ante una respuesta incorrecta.
     * @param mapper
     *            Mapper para quitar campos del request.
     * @return La el objeto CacheRequest correspondiente.
     */
    protected CacheRequest<T[]> createGetList(String resourceName, String query,
            Response.Listener<StatusResponse<T[]>> listener, Response.ErrorListener errorListener, Gson mapper) {
        String uri = getUrl(resourceName);
        if (query != null) {
            uri += "?" + query;
        }
        return new GsonRequest<T[]>(Request.Method.GET, uri, null, listener, errorListener,
                arrayClass, mapper);
    }

    /**
     * Método que crea las peticiones para crear un nuevo elemento.
     * 
     * @param resourceName
     *            Nombre del recurso.
     * @param newObject
     *            el objeto T que se creará.
     * @param listener
     *            Listener ante la respuesta del servidor.
     * @param errorListener
     *            Error Listener ante una respuesta incorrecta.
     * @return La el objeto CacheRequest correspondiente.
     */
    protected CacheRequest<T> createNew(String resourceName, T newObject,
            Response.Listener<StatusResponse<T>> listener, Response.ErrorListener errorListener) {
        String uri = getUrl(resourceName);
        CacheRequest<T> request = new GsonRequest<T>(Request.Method.POST, uri, newObject, listener,
                errorListener, clazz);
        // Kept out of the cache so the response to this write cannot be stored under a URL that
        // GET requests also use.
        request.setShouldCache(false);
        return request;
    }

    /**
     * Método que crea las peticiones para crear un nuevo elemento.
     * 
     * @param resourceName
     *            Nombre del recurso.
     * @param newObject
     *            el objeto T que se creará.
     * @param listener
     *            Listener ante la respuesta del servidor.
     * @param errorListener
     *            Error Listener ante una respuesta incorrecta.
     * @param mapper
     *            Mapper para quitar campos del request.
     * @return La el objeto CacheRequest correspondiente.
     */
    protected CacheRequest<T> createNew(String resourceName, T newObject,
            Response.Listener<StatusResponse<T>> listener, Response.ErrorListener errorListener, Gson mapper) {
        String uri = getUrl(resourceName);
        CacheRequest<T> request = new GsonRequest<T>(Request.Method.POST, uri, newObject, listener,
                errorListener, clazz, mapper);
        request.setShouldCache(false);
        return request;
    }

    /**
     * Peticion para actualizar un objeto.
     * 
     * @param resourceName
     *            Nombre de la coleccion en la que se encuetra el objeto.
     * @param id
     *            Identificador del objeto que se desea actualizar.
     * @param newObject
     *            el objeto T que se actualizará.
     * @param listener
     *            Listener ante la respuesta del servidor.
     * @param errorListener
     *            Error Listener ante una respuesta incorrecta.
     * @return La el objeto CacheRequest correspondiente.
     */
    protected CacheRequest<T> createUpdate(String resourceName, String id, T newObject,
            Response.Listener<StatusResponse<T>> listener, Response.ErrorListener errorListener) {
        CacheRequest<T> request = null;

        // A null id turns the update into a create: POST to the collection instead of PUT to /id.
        if (id == null) {
            request = createNew(resourceName, newObject, listener, errorListener);

        } else {
            String uri = getUrl(resourceName);
            uri += "/" + id;
            request = new GsonRequest<T>(Request.Method.PUT, uri, newObject, listener, errorListener,
                    clazz);
            // Not cached, for the same reason as in createNew.
            request.setShouldCache(false);
        }
        return request;
    }

    /**
     * Peticion para actualizar un objeto.
     * 
     * @param resourceName
     *            Nombre de la coleccion en la que se encuetra el objeto.
     * @param id
     *            Identificador del objeto que se desea actualizar.
     * @param newObject
     *            el objeto T que se actualizará.
     * @param listener
     *            Listener ante la respuesta del servidor.
     * @param errorListener
     *            Error Listener ante una respuesta incorrecta.
     * @param mapper
     *            Mapper para quitar campos del request.
     * @return La el objeto CacheRequest correspondiente.
     */
    protected CacheRequest<T> createUpdate(String resourceName, String id, T newObject,
            Response.Listener<StatusResponse<T>> listener, Response.ErrorListener errorListener, Gson mapper) {
        CacheRequest<T> request = null;

        // Same null-id rule as the overload above, keeping the given mapper.
        if (id == null) {
            request = createNew(resourceName, newObject, listener, errorListener, mapper);
        } else {
            String uri = getUrl(resourceName);
            uri += "/" + id;
            request = new GsonRequest<T>(Request.Method.PUT, uri, newObject, listener, errorListener,
                    clazz, mapper);
            request.setShouldCache(false);
        }
        return request;
    }

    /**
     * Peticion para eliminar un objeto.
     * 
     * @param resourceName
     *            Nombre de la coleccion en la que se encuetra el objeto.
     * @param id
     *            Identificador del objeto que se desea eliminar.
     * @param listener
     *            Listener ante la respuesta del servidor.
     * @param errorListener
     *            Error Listener ante una respuesta incorrecta.
     * @return La el objeto CacheRequest correspondiente.
     */
    protected CacheRequest<T> createDelete(String resourceName, String id,
            Response.Listener<StatusResponse<T>> listener, Response.ErrorListener errorListener) {
        String uri = getUrl(resourceName);
        uri += "/" + id;
        CacheRequest<T> request = new GsonRequest<T>(Request.Method.DELETE, uri, null, listener,
                errorListener, clazz);
        // Deletes, like the other writes, are never cached.
        request.setShouldCache(false);
        return request;
    }

    /**
     * Peticion para eliminar un objeto.
     * 
     * @param resourceName
     *            Nombre de la coleccion en la que se encuetra el objeto.
     * @param id
     *            Identificador del objeto que se desea eliminar.
     * @param listener
     *            Listener ante la respuesta del servidor.
     * @param errorListener
     *            Error Listener ante una respuesta incorrecta.
     * @param mapper
     *            Mapper para quitar campos del request.
     * @return La el objeto CacheRequest correspondiente.
     */
    protected CacheRequest<T> createDelete(String resourceName, String id,
            Response.Listener<StatusResponse<T>> listener, Response.ErrorListener errorListener, Gson mapper) {
        String uri = getUrl(resourceName);
        uri += "/" + id;
        CacheRequest<T> request = new GsonRequest<T>(Request.Method.DELETE, uri, null, listener,
                errorListener, clazz, mapper);
        request.setShouldCache(false);
        return request;
    }

    private final ResourceSupport resources;

    /**
     * Devuelve el uri completo dependiendo del nombre del recurso.
     * 
     * @param resourceName
     *            Nombre del recurso.
     * @return el uri completo.
     */
    protected String getUrl(String resourceName) {
        // An unknown resource name yields a null href, which throws here instead of building a URL
        // from null.
        String href = resources.getHref(resourceName);
        if (href == null) {
            throw new IllegalArgumentException("Resource not found: " + resourceName);
        }
        return href;
    }

    /**
     * Devuelve la petición para la consulta de una conversacion mediante su userUuId
     * 
     * @param resourceName
     *            Nombre del recurso.
     * @param userUuId
     *            Identificador del usuario del que se quiere recoger la conversacion
     * @param listener
     *            Listener para manejar la respuesta.
     * @param errorListener
     *            Listener para manejar los errores.
     * @return El objeto CacheRequest correspondiente, sin cache.
     */
    @SuppressWarnings("unchecked")
    protected CacheRequest<T> createConversation(String resourceName, String userUuId,
            Response.Listener<StatusResponse<T>> listener, Response.ErrorListener errorListener) {
        String uri = getUrl(resourceName);
        uri += "/" + userUuId;
        // The cast is needed because setShouldCache returns the base Request type; the object is
        // the GsonRequest just built. Caching is off so each read goes to the server.
        return (CacheRequest<T>) new GsonRequest<T>(Request.Method.GET, uri, null, listener, errorListener, clazz)
                .setShouldCache(false);
    }
}
