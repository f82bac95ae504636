package es.pelvovio.epes.guia.ui.app;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import com.squareup.otto.Subscribe;

import es.pelvovio.epes.guia.R;
import es.pelvovio.epes.guia.events.ui.CloseMenuDrawerEvent;
import es.pelvovio.epes.guia.events.ui.MenuDrawerItemClickedEvent;
import es.pelvovio.epes.guia.injection.qualifiers.HasUserViewedDisclaimer;
import es.pelvovio.epes.guia.ui.base.DrawerActivity;
import es.pelvovio.epes.guia.utils.BooleanPreference;

import javax.inject.Inject;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

/**
 * Activittys principal de la aplicación
 *
 */
public class MainActivity extends DrawerActivity {

    @SuppressWarnings("unused")
    private final static String TAG = MainActivity.class.getSimpleName();

    /**
     * WebAppFragment
     */
    private WebApplicationFragment mWebApplicationFragment;

    @Inject
    @HasUserViewedDisclaimer
    BooleanPreference mHasUserViewedDisclaimerPreference;

    /**
     * estadoHomeActionBar reads the injected preference, so the preference must already be set by
     * this point. obtainMainFragment needs activity_main, which onConfigureMenuDrawer installs, to
     * be inflated first.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Comprobamos la versiom de SSL
        SplashActivity.checkSsl();

        // Obtenemos el fragment principal
        obtainMainFragment();

        // Configuramos el estado del Home
        // inicial de la ActionBar y las acciones del DrawerLayout
        estadoHomeActionBar();

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onConfigureMenuDrawer() {

        // Configura el DrawerLayout
        mMenuDrawer = MenuDrawer.attach(
                this,
                MenuDrawer.Type.OVERLAY,
                Position.LEFT,
                MenuDrawer.MENU_DRAG_WINDOW);
        // Establece el layout como el layout
        // que contiene el container
        mMenuDrawer.setContentView(R.layout.activity_main);

        // Configura el layout que tiene el menu lateral
        mMenuDrawer.setMenuView(R.layout.sliding_menu_frame);
        // The menu is an overlay from the left that can be dragged from anywhere in the window.
        // The content goes through the drawer, not the activity, so it sits inside the drawer's
        // container. The width comes in pixels from a dimension resource.
        mMenuDrawer.setMenuSize(getResources().getDimensionPixelSize(R.dimen.menu_drawer_width));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:
                // Home opens the drawer only once the disclaimer has been viewed. The event is
                // consumed either way.
                if (mHasUserViewedDisclaimerPreference.get()) {
                    mMenuDrawer.toggleMenu();
                }

                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: an open or opening drawer closes first. Otherwise the web
        // fragment may consume it. Only if the fragment returns false does the default behaviour
        // run.
        int menuDrawerState = mMenuDrawer.getDrawerState();
        if(menuDrawerState == MenuDrawer.STATE_OPEN ||
                menuDrawerState == MenuDrawer.STATE_OPENING){
            mMenuDrawer.closeMenu();
        } else if (!mWebApplicationFragment.onBackPressed()) {
            super.onBackPressed();
        }

    }

    @Subscribe
    public void onCloseMenuDrawer(final CloseMenuDrawerEvent event) {

        // Closes the drawer only when it is visible, so the event is harmless otherwise.
        if (mMenuDrawer.isMenuVisible()) {
            mMenuDrawer.closeMenu();
        }

    }

    /**
     * Captura de {@link es.pelvovio.epes.guia.events.ui.MenuDrawerItemClickedEvent}.
     * Cuando se ha pulsado a una opcion del menu cambiamos el titulo de la actionbar
     *
     * @param event Evento de tipo {@link es.pelvovio.epes.guia.events.ui.MenuDrawerItemClickedEvent}
     */
    @Subscribe
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onMenuDrawerItemClick(final MenuDrawerItemClickedEvent event) {
        // The title is reset to the app name whichever entry was clicked.
        getActionBar().setTitle(R.string.app_name);
    }

    private void obtainMainFragment() {
        // Looks up the fragment declared in activity_main.
        mWebApplicationFragment = (WebApplicationFragment) getSupportFragmentManager().findFragmentById(R
                .id.web_app_fragment);
    }

    /**
     * Configura las opciones en el ActionBar
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void estadoHomeActionBar() {

        // Both home flags follow the preference together. The preference is read only here, so a
        // later change shows only after the activity is recreated.
        if (mHasUserViewedDisclaimerPreference.get()) {
            getActionBar().setHomeButtonEnabled(true);
            getActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            getActionBar().setHomeButtonEnabled(false);
            getActionBar().setDisplayHomeAsUpEnabled(false);
        }

    }

    /**
     * Manejador de eventos del botyon atras
     */
    public interface BackEventListener {

        /**
         * Returns true if back was consumed. False lets the activity apply its default.
         */
        boolean onBackPressed();
    }

}
