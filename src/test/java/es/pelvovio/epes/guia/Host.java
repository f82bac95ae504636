package es.pelvovio.epes.guia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import es.pelvovio.epes.guia.ui.app.MainActivity;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.ContentServer;

/**
 * The host's part under Robolectric: starts the launcher activity as a user does, follows the
 * intent it starts and runs the main looper while the jobs and requests finish.
 */
public final class Host {

    public static final int PORT = 8765;
    public static final String BASE_URL = "http://127.0.0.1:" + PORT + "/mobile-core/guia/";

    private Host() { }

    /** The server stand-in on its sample folder, made by the build. */
    public static ContentServer startServer() throws IOException {
        return new ContentServer(new File("target/server-sample"), PORT).start();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Starts the launcher activity and follows it to the main screen, once its web view shows. */
    @SuppressWarnings("unchecked")
    public static ActivityController<MainActivity> launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        final Activity splash = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch)
                .setup().get();
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        final View webView = main.get().findViewById(R.id.webView);
        waitFor(() -> webView.getVisibility() == View.VISIBLE);
        return main;
    }

    /** The app's files folder holding web/. */
    public static File appDir() {
        return RuntimeEnvironment.getApplication().getFilesDir().getParentFile();
    }

    /** Where the web app reads its data. */
    public static File dataDir() {
        return new File(appDir(), "web/dist/data");
    }

    /** Whether both data files, farmaco's index and tipologia, are written. */
    public static boolean dataWritten() {
        return new File(dataDir(), "farmaco/index.json").isFile() && new File(dataDir(), "tipologia.json").isFile();
    }
}
