/*
 * Bridge object whose two @JavascriptInterface methods can be called from page scripts. setURL
 * only logs. setTitleAndURL logs and forwards the title to the OnNavigationListener when one is
 * set.
 */
package es.calteto.movilidad.serviceutils.web;

import android.util.Log;

public class EpesJavascriptInterface implements JavascriptInterface {
    private static final String TAG = EpesJavascriptInterface.class.getSimpleName();

    /**
     * May be null or replaced later through setNavigationListener; tryNotifyTitleEvent checks it
     * before each call.
     */
    private OnNavigationListener mNavigationListener;

    public EpesJavascriptInterface(OnNavigationListener navigationListener) {
        mNavigationListener = navigationListener;
    }

    /**
     * The annotation is written fully qualified because this package's own JavascriptInterface
     * type shares its simple name.
     */
    @android.webkit.JavascriptInterface
    public void setURL(String url){
        Log.d(TAG, "setURL(" + url + ")");
    }

    @android.webkit.JavascriptInterface
    public void setTitleAndURL(String title, String url){
        Log.d(TAG, "setTitleAndURL(" + title + "," + url + ")");
        tryNotifyTitleEvent(title);
    }

    public void setNavigationListener(OnNavigationListener mNavigationListener) {
        this.mNavigationListener = mNavigationListener;
    }

    public OnNavigationListener getNavigationListener() {
        return mNavigationListener;
    }

    private void tryNotifyTitleEvent(String title){
        if (mNavigationListener != null)
            mNavigationListener.onNewTitle(title);
    }

    public interface OnNavigationListener {
        void onNewTitle(CharSequence title);
    }
}
