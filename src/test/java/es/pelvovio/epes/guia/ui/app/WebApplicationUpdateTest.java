/*
 * Runs MainActivity against the local content server, with the notice already accepted. The shared
 * setup starts the server, launches the activity and waits until Host reports the data written.
 * One test checks the drug files and index written from the server's answers, and that a second
 * start writes nothing; the other checks that the web app from the updates menu is unpacked and
 * loaded only when the server has a new one. fromCache counts the log lines that WebAppImpl writes
 * when it uses cached data.
 */
package es.pelvovio.epes.guia.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.ListView;

import es.pelvovio.epes.guia.Host;
import es.pelvovio.epes.guia.R;
import es.pelvovio.epes.guia.adapters.model.NavigationDrawerEntry;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubs.ContentServer;

/**
 * Against the server stand-in: the data update and the web app update, each skipped
 * when the server answers 304 Not Modified.
 */
@RunWith(RobolectricTestRunner.class)
public class WebApplicationUpdateTest {

    private ContentServer server;
    private ActivityController<MainActivity> controller;
    private File web;
    private File data;

    @Before
    public void start() throws Exception {
        // The base URL and the acceptance flag are set before launch, because the activity reads
        // both when it starts.
        System.setProperty("guia.baseUrl", Host.BASE_URL);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("es.calteto.movilidad.guia:USER_VIEWED_DISCLAIMER", true).commit();
        server = Host.startServer();
        controller = Host.launch();
        web = new File(Host.appDir(), "web");
        data = Host.dataDir();
        // Setup fails here unless the first data download finishes, so each test begins with data
        // on disk.
        assertTrue(Host.waitFor(Host::dataWritten));
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("guia.baseUrl");
    }

    private long fromCache() {
        // Counts only the lines whose message equals this text exactly.
        return ShadowLog.getLogsForTag("WebAppImpl").stream().filter(l -> l.msg.equals("Datos obtenidos de cache")).count();
    }

    @Test
    public void dataIsWrittenPerDrugAndSkippedWhenUnchanged() throws Exception {
        // Ids 1 to 3 must each have their own file under farmaco/.
        for (int id = 1; id <= 3; id++) {
            assertTrue(new File(data, "farmaco/" + id + ".json").isFile());
        }
        // The index must list the three drugs in order: the first by its generic name Paracetamol,
        // the third by its brand name Trangorex.
        JSONArray index = new JSONArray(new String(Files.readAllBytes(new File(data, "farmaco/index.json").toPath()), StandardCharsets.UTF_8));
        assertEquals(3, index.length());
        assertEquals("Paracetamol", index.getJSONObject(0).getString("nombreGenerico"));
        assertEquals("Trangorex", index.getJSONObject(2).getString("nombreComercial"));
        // tipologia.json must equal the sample file the server serves, read by a path relative to
        // the working directory.
        assertEquals(new String(Files.readAllBytes(Paths.get("stubs/server/sample/data/tipologia")), StandardCharsets.UTF_8),
                new String(Files.readAllBytes(new File(data, "tipologia.json").toPath()), StandardCharsets.UTF_8));

        // The next start asks again; the server answers 304 and nothing is written.
        new File(data, "tipologia.json").delete();
        // The first activity is torn down completely before the second launch asks again. Waiting
        // for two cache log lines, then finding the deleted file still missing, shows the
        // unchanged answers wrote nothing.
        controller.pause().stop().destroy();
        Host.launch();
        assertTrue(Host.waitFor(() -> fromCache() == 2));
        assertFalse(new File(data, "tipologia.json").exists());
    }

    /**
     * Taps the updates entry and confirms its dialog. It then waits for a progress dialog to
     * appear and close, which marks the end of the update.
     */
    private void update() throws Exception {
        MainActivity main = controller.get();
        ListView list = (ListView) main.findViewById(R.id.navigation_drawer_sections);
        int updates = NavigationDrawerEntry.UPDATES.ordinal();
        list.performItemClick(null, updates, updates);
        Host.waitFor(() -> true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        // Held in a variable so the wait below watches this progress dialog and not whichever
        // dialog comes latest.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(Host.waitFor(() -> !progress.isShowing()));
    }

    @Test
    public void updateIsUnpackedAndReloadedOnlyWhenNew() throws Exception {
        MainActivity main = controller.get();
        WebView webView = (WebView) main.findViewById(R.id.webView);
        File version = new File(web, "dist/version.txt");
        // version.txt is absent before the update and present after it, which shows a new web app
        // was unpacked.
        assertFalse(version.exists());

        update();
        assertTrue(version.isFile());
        assertTrue(new File(web, "dist/index.html").isFile());
        // After unpacking, the view reloads the index with no hash.
        assertEquals("file://" + web.getPath() + "/dist/index.html", shadowOf(webView).getLastLoadedUrl());
        // Unpacking replaced web/, data included; the data is asked for again.
        assertTrue(Host.waitFor(Host::dataWritten));

        // With the marker deleted, a second update must not unpack again, so the file stays
        // absent.
        version.delete();
        update();
        assertFalse(version.exists());
    }
}
