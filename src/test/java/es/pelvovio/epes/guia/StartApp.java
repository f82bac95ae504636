/*
 * Runs one launch of the app against the local content server, then prints the main screen's state
 * and the data files that were written. The server starts first and is stopped in finally. The
 * base URL property is set before Host.launch so the app can read it, and output is only printed
 * after waiting for the data files.
 */
package es.pelvovio.epes.guia;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import es.pelvovio.epes.guia.ui.app.MainActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubs.ContentServer;

/**
 * Starts the app as a user does, against the server stand-in, and prints what the main screen
 * shows. Run it with the README's command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        ContentServer server = Host.startServer();
        try {
            // A base URL given on the command line is kept; only when none is set does the run
            // point at the local server.
            if (System.getProperty("guia.baseUrl") == null) {
                System.setProperty("guia.baseUrl", Host.BASE_URL);
            }
            System.out.println("Base URL: " + System.getProperty("guia.baseUrl"));
            MainActivity main = Host.launch().get();
            File data = Host.dataDir();
            // Runs the main looper until both data files exist, for up to ten seconds; printing
            // goes on whether or not they appeared.
            Host.waitFor(Host::dataWritten);

            System.out.println("Title: " + main.getActionBar().getTitle());
            WebView webView = (WebView) main.findViewById(R.id.webView);
            System.out.println("Page: " + Shadows.shadowOf(webView).getLastLoadedUrl());
            System.out.println("Web view visible: " + (webView.getVisibility() == View.VISIBLE));
            System.out.println("Loading view visible: " + (main.findViewById(R.id.loading_container).getVisibility() == View.VISIBLE));
            System.out.println("Legal notice buttons visible: " + (main.findViewById(R.id.botonera).getVisibility() == View.VISIBLE));
            ListAdapter menu = ((ListView) main.findViewById(R.id.navigation_drawer_sections)).getAdapter();
            System.out.println("Side menu:");
            for (int i = 0; i < menu.getCount(); i++) {
                // The adapter builds each menu row with no recycled view, and the row is read as a
                // TextView.
                System.out.println("  " + ((android.widget.TextView) menu.getView(i, null, null)).getText());
            }
            System.out.println("Data files:");
            print(data, data);
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth first and prints each file, but no folder, with its path relative to
     * root and its size in bytes.
     */
    private static void print(File root, File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                print(root, child);
            }
        } else {
            System.out.println("  " + root.toURI().relativize(file.toURI()) + " (" + file.length() + " bytes)");
        }
    }
}
