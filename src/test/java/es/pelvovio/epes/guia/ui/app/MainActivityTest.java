/*
 * Drives MainActivity under Robolectric through the legal notice, the side menu, back, search and
 * the page's title callback. Each test calls start first, which stores whether the notice was
 * accepted and then launches the activity, so that stored flag decides which page the first load
 * asks for. Assertions compare the web view's last loaded URL, as the shadow records it, with URLs
 * built by page from the unpacked app folder. After clicks whose effects are posted, idle advances
 * the main looper.
 */
package es.pelvovio.epes.guia.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import es.calteto.movilidad.serviceutils.web.EpesJavascriptInterface;
import es.pelvovio.epes.guia.Host;
import es.pelvovio.epes.guia.R;
import es.pelvovio.epes.guia.adapters.model.NavigationDrawerEntry;
import es.pelvovio.epes.guia.ui.widgets.HeaderMenuView;

import java.io.File;
import java.time.Duration;

import net.simonvt.menudrawer.MenuDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen, the legal notice, the side menu, search, back and title.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Key under which acceptance of the notice is kept in the default shared preferences; start
     * writes it before launch and accepted reads it back.
     */
    private static final String DISCLAIMER = "es.calteto.movilidad.guia:USER_VIEWED_DISCLAIMER";

    /**
     * Each call to start sets these three again, so every test must call start before it reads
     * them.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebView webView;

    /**
     * The flag is written with commit, which writes it at once, before setup runs the activity's
     * lifecycle and reads it.
     */
    private void start(boolean accepted) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(DISCLAIMER, accepted).commit();
        // setup runs create, start and resume and makes the activity visible, so the options menu
        // and views exist when the tests read them.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        webView = (WebView) activity.findViewById(R.id.webView);
        // The bundled web app is unpacked by a job on the JobManager's own thread.
        Host.waitFor(() -> webView.getVisibility() == View.VISIBLE);
    }

    /**
     * No page is rendered under Robolectric, so the loaded URL is read from the web view's shadow.
     */
    private String lastUrl() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    private String page(String hash) {
        return "file://" + new File(Host.appDir(), "web").getPath()
                + "/dist/index.html" + hash;
    }

    /**
     * Defaults to false, so a missing key reads as not accepted.
     */
    private boolean accepted() {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(DISCLAIMER, false);
    }

    /**
     * Runs the main-looper tasks that fall due within two seconds of fake time, so that posted or
     * delayed work is done before the asserts.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Asks the drawer's adapter for the row at the entry's ordinal, so the enum's order must match
     * the adapter's rows.
     */
    private View entry(NavigationDrawerEntry entry) {
        ListView list = (ListView) activity.findViewById(R.id.navigation_drawer_sections);
        return list.getAdapter().getView(entry.ordinal(), null, list);
    }

    /**
     * Passes the ordinal as both position and id, then idles so the click's posted effects are
     * done.
     */
    private void click(NavigationDrawerEntry entry) {
        ListView list = (ListView) activity.findViewById(R.id.navigation_drawer_sections);
        list.performItemClick(null, entry.ordinal(), entry.ordinal());
        idle();
    }

    @Test
    public void firstStartUnpacksTheWebAppAndShowsTheLegalNotice() throws Exception {
        start(false);

        // The index must be on disk, which shows the bundled app was extracted before the view was
        // shown.
        assertTrue(new File(Host.appDir(), "web/dist/index.html").isFile());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_container).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(page("##estaticos/avisolegal"), lastUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.botonera).getVisibility());
        // Until the notice is accepted, search stays out of the menu.
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.action_search).isVisible());
        // Pages read the unpacked files, and nothing of other origins.
        assertTrue(webView.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(webView.getSettings().getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void acceptedNoticeOpensTheStartPage() throws Exception {
        start(true);

        // With acceptance stored, the start page is loaded with no hash, and botonera is INVISIBLE
        // rather than GONE.
        assertEquals(page(""), lastUrl());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.botonera).getVisibility());
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_search).isVisible());
    }

    @Test
    public void acceptStoresItAndOpensTheApp() throws Exception {
        start(false);

        // Accepting stores the flag, loads the start page, shows search and turns on the up
        // affordance in the action bar.
        activity.findViewById(R.id.btnAceptarTerminos).performClick();

        assertTrue(accepted());
        assertEquals(page(""), lastUrl());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.botonera).getVisibility());
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_search).isVisible());
        // DISPLAY_HOME_AS_UP is one bit of the display options, so it is tested by masking, not by
        // equality.
        assertTrue((activity.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void rejectAsksFirst() throws Exception {
        start(false);

        // Rejecting only opens a confirmation dialog. Its negative button must leave the activity
        // running.
        activity.findViewById(R.id.btnRechazarTerminos).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        // The second tap shows a new dialog, so it is fetched again as the latest one. Its
        // positive button finishes the activity without storing acceptance.
        activity.findViewById(R.id.btnRechazarTerminos).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertFalse(accepted());
    }

    @Test
    public void homeTogglesTheMenuOnlyAfterAcceptance() throws Exception {
        start(false);
        // Before acceptance, home leaves the drawer closed.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertEquals(MenuDrawer.STATE_CLOSED, activity.mMenuDrawer.getDrawerState());

        activity.findViewById(R.id.btnAceptarTerminos).performClick();
        // After acceptance, each home click flips the drawer: open, then closed again.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertEquals(MenuDrawer.STATE_OPEN, activity.mMenuDrawer.getDrawerState());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertEquals(MenuDrawer.STATE_CLOSED, activity.mMenuDrawer.getDrawerState());
    }

    @Test
    public void sideMenuListsItsEntriesWithHeaders() throws Exception {
        start(true);
        ListView list = (ListView) activity.findViewById(R.id.navigation_drawer_sections);

        // The adapter must give fifteen rows, headers and sub-entries together.
        assertEquals(15, list.getAdapter().getCount());
        // Headers take the primary layout, bold; sub-entries the secondary one.
        TextView header = (TextView) entry(NavigationDrawerEntry.ABOUT_US);
        TextView sub = (TextView) entry(NavigationDrawerEntry.AUTHORS);
        assertEquals(activity.getString(R.string.about_us), header.getText().toString());
        assertEquals(activity.getString(R.string.authors), sub.getText().toString());
        // The headers' bold style isn't read; the test only compares sizes, and the header's text
        // must be larger.
        assertTrue(header.getTextSize() > sub.getTextSize());
        // The menu's own header, HeaderMenuView, sits above the entries.
        HeaderMenuView menuHeader = (HeaderMenuView) ((ViewGroup) list.getParent().getParent()).getChildAt(0);
        assertEquals(activity.getString(R.string.app_name), ((TextView) menuHeader.getChildAt(0)).getText().toString());
    }

    @Test
    public void pageEntryLoadsItsPageClosesTheMenuAndResetsTheTitle() throws Exception {
        start(true);
        // The title is changed and the drawer is opened without animation, so the test can see the
        // click reset both.
        activity.getActionBar().setTitle("Otro");
        activity.mMenuDrawer.openMenu(false);

        click(NavigationDrawerEntry.BIBLIOGRAPHY);

        assertEquals(page("##estaticos/bibliografia"), lastUrl());
        assertEquals(MenuDrawer.STATE_CLOSED, activity.mMenuDrawer.getDrawerState());
        assertEquals(activity.getString(R.string.app_name), activity.getActionBar().getTitle());
    }

    @Test
    public void webYoutubeAndMailEntriesHandTheirIntentToOtherApps() throws Exception {
        start(true);

        // getNextStartedActivity takes the started intents off a queue in order, so each one is
        // read right after its own click.
        click(NavigationDrawerEntry.WEB);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.organization.example", web.getDataString());

        click(NavigationDrawerEntry.YOUTUBE);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://www.youtube.com/"));

        click(NavigationDrawerEntry.EMAIL);
        // The mail intent is wrapped in a chooser, so the test unwraps it from EXTRA_INTENT and
        // checks its first recipient.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("app@organization.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void updatesWithoutNetworkShowsAToast() throws Exception {
        start(true);
        // With no active network, the update that follows the dialog's confirmation must end in
        // the connection-error toast.
        shadowOf(activity.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);

        click(NavigationDrawerEntry.UPDATES);
        // Recreated from its saved state, as after a configuration change, with the dialog open.
        activity = controller.recreate().get();
        // After the recreate, the dialog read is the latest one shown, and its positive button is
        // pressed on the recreated activity.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(activity.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchOpensTheStartPageAndForgetsHistory() throws Exception {
        start(true);
        // Two entries are pushed so that canGoBack is true before the search.
        shadowOf(webView).pushEntryToHistory(page(""));
        shadowOf(webView).pushEntryToHistory(page("#farmaco/1"));

        shadowOf(activity).clickMenuItem(R.id.action_search);

        // Search loads the start page with "#/", not the bare URL that page("") gives, and clears
        // the history so back can't return to the drug.
        assertEquals(page("#/"), lastUrl());
        assertFalse(webView.canGoBack());
    }

    @Test
    public void backClosesTheMenuThenGoesBackInTheWebThenLeaves() throws Exception {
        start(true);
        // A link followed in the page: the web view's history holds the start page and the drug.
        shadowOf(webView).pushEntryToHistory(page(""));
        shadowOf(webView).pushEntryToHistory(page("#farmaco/1"));
        activity.mMenuDrawer.openMenu(false);

        // The first back only closes the open drawer and leaves the history as it is.
        activity.onBackPressed();
        idle();
        assertEquals(MenuDrawer.STATE_CLOSED, activity.mMenuDrawer.getDrawerState());
        assertTrue(webView.canGoBack());

        // The second back steps back one entry in the web history, which empties it; the activity
        // stays.
        activity.onBackPressed();
        assertFalse(webView.canGoBack());
        assertFalse(activity.isFinishing());

        // With no history left, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageTitleComesFromTheWebPage() throws Exception {
        start(true);
        // The bridge registered under the name "Native" is called directly here, as a page would
        // call it.
        EpesJavascriptInterface js = (EpesJavascriptInterface) shadowOf(webView).getJavascriptInterface("Native");
        assertNotNull(js);

        js.setTitleAndURL("Paracetamol", page("#farmaco/1"));
        // Lets any posted work run before the action bar's title is read.
        idle();

        assertEquals("Paracetamol", activity.getActionBar().getTitle());
    }
}
