package es.pelvovio.epes.guia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import es.pelvovio.epes.guia.ui.app.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void start() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); }
        System.out.println("TITLE " + a.getActionBar().getTitle());
        android.webkit.WebView w = a.findViewById(R.id.webView);
        System.out.println("URL " + shadowOf(w).getLastLoadedUrl() + " vis " + w.getVisibility());
    }
}
