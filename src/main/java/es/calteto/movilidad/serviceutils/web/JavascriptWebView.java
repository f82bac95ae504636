/*
 * WebView that enables JavaScript, DOM storage, databases and file access, turns off caching, and
 * exposes a Java object to pages under the name "Native".
 */
package es.calteto.movilidad.serviceutils.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class JavascriptWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public JavascriptWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor's preview, where isInEditMode is true.
        if (!isInEditMode()) {
            getSettings().setJavaScriptEnabled(true);
            getSettings().setAllowFileAccess(true);
            getSettings().setDomStorageEnabled(true);
            getSettings().setDatabaseEnabled(true);
            getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            getSettings().setAppCacheEnabled(false);
            // From Jelly Bean on, file URLs may read other files but not arbitrary origins. From
            // KitKat on, the view renders in software.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
                getSettings().setAllowUniversalAccessFromFileURLs(false);
                getSettings().setAllowFileAccessFromFileURLs(true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void addJSInterface(Object obj) {
        // Page scripts reach the object as window.Native and call its annotated methods.
        addJavascriptInterface(obj, "Native");
        getSettings().setPluginState(WebSettings.PluginState.ON);
    }
}
