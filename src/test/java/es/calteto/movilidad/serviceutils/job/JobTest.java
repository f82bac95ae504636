/*
 * Checks ZipUtils.unpack directly, then ZipJob and GeocodingJob run through a JobManager. Their
 * listeners write into one-slot arrays that the test polls through Host.waitFor. Archives are
 * built in memory by zip, with one entry each, and unpacked under folders of the app's files
 * directory. Geocoding goes through Geocoder, which the one test that needs it replaces with a
 * shadow whose static failure field chooses between a fixed address and an IOException.
 */
package es.calteto.movilidad.serviceutils.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.path.android.jobqueue.JobManager;

import es.calteto.movilidad.common.utils.file.ZipUtils;
import es.calteto.movilidad.common.utils.location.LocationAddressEvent;
import es.pelvovio.epes.guia.Host;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Zip unpacking, and the zip and geocoding jobs run by a JobManager.
 */
@RunWith(RobolectricTestRunner.class)
public class JobTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds an archive with one entry holding the UTF-8 text and returns it as a stream
     * positioned at its start. Closing the ZipOutputStream writes the archive's central directory,
     * so the bytes are only taken after close.
     */
    private static ByteArrayInputStream zip(String name, String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream out = new ZipOutputStream(bytes);
        out.putNextEntry(new ZipEntry(name));
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.close();
        return new ByteArrayInputStream(bytes.toByteArray());
    }

    /**
     * A folder under the files directory; it is not created here.
     */
    private File folder(String name) {
        return new File(context.getFilesDir(), name);
    }

    @Test
    public void unpackWritesTheEntriesAndRefusesOnesOutsideTheFolder() throws Exception {
        // The destination is a path with a trailing slash, and entry names are appended to it.
        ZipUtils.unpack(zip("dist/index.html", "<h1>Guía</h1>"), folder("out").getPath() + "/");
        assertEquals("<h1>Guía</h1>", new String(Files.readAllBytes(new File(folder("out"), "dist/index.html").toPath()), StandardCharsets.UTF_8));

        try {
            // The entry ../fuera.txt would resolve beside out, in the files directory itself.
            // unpack throws IOException instead, and no such file exists there afterwards.
            ZipUtils.unpack(zip("../fuera.txt", "x"), folder("out").getPath() + "/");
            throw new AssertionError("an entry outside the folder is refused");
        } catch (IOException expected) {
            assertFalse(new File(context.getFilesDir(), "fuera.txt").exists());
        }
    }

    @Test
    public void zipJobReplacesTheFolderAndReportsTheEnd() throws Exception {
        File dest = folder("web");
        // An old subfolder that must be gone once the job has replaced the folder.
        assertTrue(new File(dest, "viejo").mkdirs());
        final boolean[] finished = new boolean[1];

        new JobManager(context).addJob(new ZipJob(dest.getPath() + "/", zip("dist/index.html", "nuevo"), new ZipJob.Listener() {
            @Override
            public void onFinish() {
                finished[0] = true;
            }

            @Override
            public void onError(Throwable error) {
                throw new AssertionError(error);
            }
        }));

        // Waits for onFinish; by then the new entry exists and the old subfolder has been removed.
        assertTrue(Host.waitFor(() -> finished[0]));
        assertTrue(new File(dest, "dist/index.html").isFile());
        assertFalse(new File(dest, "viejo").exists());

        // A download cut short fails once: the used-up stream is not unpacked again.
        final int[] errors = new int[1];
        final int[] finishes = new int[1];
        final boolean[] ended = new boolean[1];
        // Only the first 40 bytes of the archive are kept. A zip local header is 30 bytes plus the
        // 15-byte name dist/index.html, so the stream ends inside the first entry's header.
        new JobManager(context).addJob(new ZipJob(dest.getPath() + "/", new ByteArrayInputStream(zip("dist/index.html", "nuevo").readNBytes(40)), new ZipJob.Listener() {
            @Override
            public void onFinish() {
                finishes[0]++;
            }

            @Override
            public void onError(Throwable error) {
                errors[0]++;
            }
        }) {
            // onCancel is overridden only to record that the job has ended, so the counts below
            // are read after the job has stopped.
            @Override
            protected void onCancel() {
                super.onCancel();
                ended[0] = true;
            }
        });
        assertTrue(Host.waitFor(() -> ended[0]));
        // Exactly one onError call and no onFinish call.
        assertEquals(1, errors[0]);
        assertEquals(0, finishes[0]);
    }

    /** The platform geocoder's backend, a device service: one address, or a failure. */
    @Implements(Geocoder.class)
    public static class SevillaGeocoder {
        /**
         * Static because Robolectric creates the shadow instance itself; the test sets this field
         * before each geocode call to choose the answer.
         */
        static IOException failure;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            if (failure != null) {
                throw failure;
            }
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, "Calle Sierpes 1");
            address.setLocality("Sevilla");
            address.setSubAdminArea("Sevilla");
            address.setPostalCode("41004");
            return Collections.singletonList(address);
        }
    }

    /**
     * Runs one GeocodingJob at the given coordinates and waits until its listener stores either
     * the event or the error in the single slot; the caller tells the two apart by type.
     */
    private Object[] geocode() throws Exception {
        final Object[] result = new Object[1];
        new JobManager(context).addJob(new GeocodingJob(context, new GeocodingJob.Listener() {
            @Override
            public void onFinish(LocationAddressEvent event) {
                result[0] = event;
            }

            @Override
            public void onError(Throwable error) {
                result[0] = error;
            }
        }, 37.39, -5.99));
        assertTrue(Host.waitFor(() -> result[0] != null));
        return result;
    }

    @Test
    @Config(shadows = SevillaGeocoder.class)
    public void geocodingJobGivesTheAddressOrTheError() throws Exception {
        // Cleared first, because the static field keeps whatever an earlier run left in it.
        SevillaGeocoder.failure = null;
        LocationAddressEvent found = (LocationAddressEvent) geocode()[0];
        // The address joins the address line, the locality and the sub-admin area with commas.
        assertEquals("Calle Sierpes 1, Sevilla, Sevilla", found.getAddress());
        // The postal code 41004 comes back as 41, its first two digits.
        assertEquals(41, found.getPostalCode());
        // The latitude passed to the job is carried into the event unchanged.
        assertEquals(Double.valueOf(37.39), found.getLat());

        SevillaGeocoder.failure = new IOException("sin servicio");
        // When the shadow throws, the listener receives that same IOException instance.
        assertEquals(SevillaGeocoder.failure, geocode()[0]);
    }
}
