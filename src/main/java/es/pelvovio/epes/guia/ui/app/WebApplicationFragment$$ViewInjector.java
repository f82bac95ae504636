/*
 * Binds the fragment's web view and loading container from a layout, and clears them again.
 */
package es.pelvovio.epes.guia.ui.app;

import butterknife.ButterKnife.Finder;

import es.pelvovio.epes.guia.R;

public class WebApplicationFragment$$ViewInjector {
  public static void inject(Finder finder, final es.pelvovio.epes.guia.ui.app.WebApplicationFragment target, Object source) {
    // findRequiredView fails when the id is missing, and its message names the field.
    target.mWebView = (es.calteto.movilidad.serviceutils.web.JavascriptWebView) finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mLoadingContainer = finder.findRequiredView(source, R.id.loading_container, "field 'mLoadingContainer'");
  }

  public static void reset(es.pelvovio.epes.guia.ui.app.WebApplicationFragment target) {
    target.mWebView = null;
    target.mLoadingContainer = null;
  }
}
