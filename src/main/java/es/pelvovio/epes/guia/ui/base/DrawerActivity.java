/*
 * Base activity for screens with a menu drawer. onCreate runs the parent setup, then has the
 * subclass build the drawer in onConfigureMenuDrawer, and throws if mMenuDrawer was left unset.
 * The drawer's state goes into the instance-state bundle and comes back from it, and
 * hideSoftKeyboard closes the input method for the focused view.
 */
package es.pelvovio.epes.guia.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import net.simonvt.menudrawer.MenuDrawer;

public abstract class DrawerActivity extends EpesActivity {

    /**
     * Must be assigned inside onConfigureMenuDrawer, because the save and restore methods use it
     * without a null check.
     */
    public MenuDrawer mMenuDrawer;

    private static final String STATE_MENU_DRAWER = "android:menu-drawer";

    @Override
    public void onCreate(Bundle inState) {
        super.onCreate(inState);
        onConfigureMenuDrawer();
        // Runs after the subclass hook, so a missing drawer throws at creation rather than later
        // at save or restore.
        ensureMenu();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_MENU_DRAWER, mMenuDrawer.saveState());
    }

    @Override
    protected void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        mMenuDrawer.restoreState(inState.getParcelable(STATE_MENU_DRAWER));
    }

    private void ensureMenu() {
        if (mMenuDrawer == null)
            throw new NullPointerException("mMenuDrawer must not be null!");
    }

    public abstract void onConfigureMenuDrawer();

    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)  getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // Each link is checked because no view may have focus, or the focused view may not have a
        // window token yet.
        if (inputMethodManager != null && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }



}
