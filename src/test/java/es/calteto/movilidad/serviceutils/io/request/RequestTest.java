/*
 * Checks each request class's parseNetworkResponse on responses built in memory, then header and
 * URL building, and finally a real queue against the local content server. The parsing tests never
 * touch a queue. They call parseNetworkResponse directly and read the StatusResponse it wraps,
 * whose bean is the parsed object and whose value is the raw form. RequestFactory is exercised
 * through a small subclass tied to Recipient and built from a links document.
 */
package es.calteto.movilidad.serviceutils.io.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.google.gson.Gson;

import es.calteto.movilidad.serviceutils.io.StatusResponse;
import es.calteto.movilidad.serviceutils.io.Volley;
import es.calteto.movilidad.serviceutils.model.Recipient;
import es.calteto.movilidad.serviceutils.model.ResourceSupport;
import es.pelvovio.epes.guia.Host;
import es.pelvovio.epes.guia.config.GuiaConfig;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.ContentServer;

/**
 * The request classes parsing responses, CacheRequest's headers, RequestFactory's URLs and
 * Volley.newRequestQueue.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    /**
     * Builds a response whose headers are given as name and value pairs, so an odd number of
     * strings would run past the end of the array. Only status 304 sets the not-modified flag,
     * which is what the isNew checks rely on.
     */
    private static NetworkResponse response(int status, String body, String... headers) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < headers.length; i += 2) {
            map.put(headers[i], headers[i + 1]);
        }
        return new NetworkResponse(status, body.getBytes(StandardCharsets.UTF_8), map, status == 304);
    }

    @Test
    public void gsonRequestParsesTheBeanKeepsTheTextAndFixesTheETag() {
        String json = "{\"values\":{\"applicationUrl\":\"http://app\"}}";
        GsonRequest<GuiaConfig> request = new GsonRequest<>(Request.Method.GET, "http://x", null, null, null, GuiaConfig.class);

        // The Etag header is read into the cache entry with its quotes kept.
        Response<StatusResponse<GuiaConfig>> parsed = request.parseNetworkResponse(response(200, json, "Etag", "\"v1\""));

        assertEquals("http://app", parsed.result.getBean().getApplicationUrl());
        // The value keeps the exact body text alongside the parsed bean.
        assertEquals(json, parsed.result.getValue());
        assertTrue(parsed.result.isNew());
        assertEquals("\"v1\"", parsed.cacheEntry.etag);
        // The same body under a 304 status is marked as not new.
        assertFalse(request.parseNetworkResponse(response(304, json)).result.isNew());
    }

    @Test
    public void jacksonRequestParsesTheBeanAndGivesAParseErrorForBadJson() {
        JacksonJsonRequest<Recipient> request = new JacksonJsonRequest<>(Request.Method.GET, "http://x", null, null, null, Recipient.class);

        Response<StatusResponse<Recipient>> parsed = request.parseNetworkResponse(response(200, "{\"id\":7,\"regId\":\"abc\"}"));

        assertEquals(Integer.valueOf(7), parsed.result.getBean().getId());
        assertEquals("abc", parsed.result.getBean().getRegId());
        // Malformed JSON does not throw; the Response carries a ParseError instead of a result.
        assertTrue(request.parseNetworkResponse(response(200, "{no es json")).error instanceof ParseError);
    }

    @Test
    public void stringRequestDecodesWithTheResponsesCharset() {
        StringCacheRequest request = new StringCacheRequest(Request.Method.GET, "http://x", null, null);

        StatusResponse<String> parsed = request.parseNetworkResponse(
                response(200, "Guía", "Content-Type", "text/plain; charset=utf-8")).result;

        // With the charset given as utf-8, the accented text decodes intact, both as bean and as
        // value.
        assertEquals("Guía", parsed.getBean());
        assertEquals("Guía", parsed.getValue());

        // An unknown charset name still yields the text rather than an error. This body is plain
        // ASCII, so it reads the same whatever charset is used in its place.
        parsed = request.parseNetworkResponse(response(200, "[1,2]", "Content-Type", "text/plain; charset=x-unknown")).result;
        assertEquals("[1,2]", parsed.getBean());
    }

    @Test
    public void zipRequestGivesTwoStreamsOverTheBody() {
        ZipRequest request = new ZipRequest(Request.Method.GET, "http://x", null, null);

        StatusResponse<ByteArrayInputStream> parsed = request.parseNetworkResponse(response(200, "PK")).result;

        // Each read returns 'P', the first byte. If bean and value shared one stream, the second
        // read would have returned 'K'.
        assertEquals('P', parsed.getBean().read());
        assertEquals('P', ((ByteArrayInputStream) parsed.getValue()).read());
    }

    @Test
    public void cacheRequestSendsBasicAuthOnlyWithCredentials() {
        StringCacheRequest request = new StringCacheRequest(Request.Method.GET, "http://x", null, null);
        // Without credentials, no Authorization header is added at all.
        assertTrue(request.getHeaders().isEmpty());

        request.setCredentials("a", "b");
        // After setCredentials the header appears, in the Basic form built from the two strings.
        assertEquals("Basic YTpi", request.getHeaders().get("Authorization"));
    }

    /** A factory of the kind the library expects callers to write. */
    static class RecipientFactory extends RequestFactory<Recipient> {
        /**
         * Binds the factory to Recipient by giving the base both the bean class and its array
         * class.
         */
        RecipientFactory(ResourceSupport resources) {
            super(resources, Recipient.class, Recipient[].class);
        }
    }

    @Test
    public void requestFactoryBuildsUrlsFromTheLinks() {
        // A links document with a single rel; the factory resolves resource names only through
        // these links.
        ResourceSupport links = new Gson().fromJson(
                "{\"links\":[{\"rel\":\"recipients\",\"href\":\"http://h/recipients\"}]}", ResourceSupport.class);
        RecipientFactory factory = new RecipientFactory(links);

        assertEquals("http://h/recipients/42", factory.createGetOne("recipients", "42", null, null).getUrl());
        assertEquals("http://h/recipients?page=2", factory.createGetList("recipients", "page=2", null, null).getUrl());
        // With a null id an update becomes an uncached POST to the collection itself; with an id
        // it becomes a PUT.
        CacheRequest<Recipient> create = factory.createUpdate("recipients", null, new Recipient(), null, null);
        assertEquals(Request.Method.POST, create.getMethod());
        assertEquals("http://h/recipients", create.getUrl());
        assertFalse(create.shouldCache());
        assertEquals(Request.Method.PUT, factory.createUpdate("recipients", "42", new Recipient(), null, null).getMethod());
        assertEquals(Request.Method.DELETE, factory.createDelete("recipients", "42", null, null).getMethod());

        try {
            // createGetOne refuses a null id, and createGetList refuses a rel the links lack; both
            // throw IllegalArgumentException.
            factory.createGetOne("recipients", null, null, null);
            throw new AssertionError("a missing id is refused");
        } catch (IllegalArgumentException expected) {
            // refused
        }
        try {
            factory.createGetList("unknown", null, null);
            throw new AssertionError("an unknown resource is refused");
        } catch (IllegalArgumentException expected) {
            // refused
        }
    }

    @Test
    public void newRequestQueueIsStartedAndCachesInItsFolder() throws Exception {
        // Serves the sample folder on Host.PORT; the server is stopped in finally so a failed
        // assertion does not leave the port taken.
        ContentServer server = Host.startServer();
        try {
            // The name given here becomes the cache folder under the app's cache directory, which
            // is checked at the end.
            RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication(), "prueba");
            // A one-slot array lets the listener hand back the result, since a lambda can only
            // capture effectively final locals.
            final StatusResponse<?>[] result = new StatusResponse<?>[1];
            queue.add(new StringCacheRequest(Request.Method.GET, "http://127.0.0.1:" + Host.PORT + "/data/tipologia",
                    response -> result[0] = response, null));

            // Nothing here calls start, yet the listener runs, so the queue comes back already
            // started.
            assertTrue(Host.waitFor(() -> result[0] != null));
            assertTrue(((String) result[0].getBean()).contains("Cardiovascular"));
            // At least one file in the named folder shows that the response was cached there.
            assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "prueba").list().length > 0);
        } finally {
            server.stop();
        }
    }
}
