/*
 * Hosts a JavascriptWebView that shows a web app and keeps it behind a legal disclaimer the user
 * must accept. Injected services arrive before onViewCreated, which binds the views, starts the
 * WebApp and sizes the accept/reject bar. Otto @Subscribe handlers then react to drawer
 * selections, update requests, update completion and data refreshes. The disclaimer preference is
 * the shared state behind several choices: whether the bar shows, whether the search item is
 * visible, and which page loads first. The cargado flag makes only the first completion event
 * after each update request choose the page.
 */
package es.pelvovio.epes.guia.ui.app;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import es.calteto.movilidad.serviceutils.analytics.AnalyticsEvent;
import es.calteto.movilidad.serviceutils.analytics.AnalyticsManager;
import es.calteto.movilidad.serviceutils.events.DataUpdatedEvent;
import es.calteto.movilidad.serviceutils.events.WebApplicationUpdatedEvent;
import es.calteto.movilidad.serviceutils.web.EpesJavascriptInterface;
import es.calteto.movilidad.serviceutils.web.JavascriptWebView;
import es.calteto.movilidad.serviceutils.web.WebApp;
import es.pelvovio.epes.guia.R;
import es.pelvovio.epes.guia.analytics.GAActionTypes;
import es.pelvovio.epes.guia.analytics.GACategoryTypes;
import es.pelvovio.epes.guia.analytics.GAEventTypes;
import es.pelvovio.epes.guia.events.data.UpdateWebApplicationEvent;
import es.pelvovio.epes.guia.events.ui.CloseMenuDrawerEvent;
import es.pelvovio.epes.guia.events.ui.MenuDrawerItemClickedEvent;
import es.pelvovio.epes.guia.injection.qualifiers.HasUserViewedDisclaimer;
import es.pelvovio.epes.guia.ui.base.EpesFragment;
import es.pelvovio.epes.guia.ui.dialog.UpdateApplicationProgressDialogFragment;
import es.pelvovio.epes.guia.utils.BooleanPreference;
import es.pelvovio.epes.guia.web.FarmacoProcessor;

import javax.inject.Inject;

/**
 * As a BackEventListener, onBackPressed returns whether the fragment handled the back key itself.
 */
public class WebApplicationFragment extends EpesFragment implements View.OnClickListener, MainActivity.BackEventListener{

	private static final String TAG = WebApplicationFragment.class.getSimpleName();

	@Inject
    WebApp mWebApp;

	@Inject
    AnalyticsManager analiticsManager;

    @HasUserViewedDisclaimer
    @Inject
    BooleanPreference mHasUserViewedDisclaimerPreference;

    @InjectView(R.id.webView)
    JavascriptWebView mWebView;

    @InjectView(R.id.loading_container)
    View mLoadingContainer;

    /**
     * Filled in onViewCreated and onCreateOptionsMenu rather than injected.
     */
    Button aceptar;
    Button rechazar;
    MenuItem itemSearch;

    /**
     * Set true by the first WebApplicationUpdatedEvent and reset by onUpdateWebApplication, so
     * each update cycle loads the start or disclaimer page exactly once.
     */
    private boolean cargado = false;
    RelativeLayout botonera;
    FrameLayout frameLayout;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked and itemSearch stays unset.
        setHasOptionsMenu(true);
        SplashActivity.checkSsl();
    }

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        SplashActivity.checkSsl();
        return inflater.inflate(R.layout.fragment_webapplication, container, false);
    }

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inicializacion de las vistas
        ButterKnife.inject(this, view);
        initWebView();
        mWebApp.addDataProcessor(new FarmacoProcessor());
        mWebApp.initialize();
        Log.d(TAG, "Inicializando WebApp");
        aceptar = (Button) view.findViewById(R.id.btnAceptarTerminos);
        rechazar = (Button) view.findViewById(R.id.btnRechazarTerminos);
        aceptar.setOnClickListener(this);
        rechazar.setOnClickListener(this);
        // Rebuilds the options menu so configurarMenu runs against the current preference.
        getActivity().invalidateOptionsMenu();
        botonera = (RelativeLayout) view.findViewById(R.id.botonera);


        // Screen height in pixels picks the bar height, also in raw pixels: 2560 gives 200, 1920
        // gives 150 (at least 1400 but under 2000), and 1280 gives 100.
        int pixeles = getActivity().getResources().getDisplayMetrics().heightPixels;


        if(!mHasUserViewedDisclaimerPreference.get()){
        	botonera.setVisibility(View.VISIBLE);
        	if(pixeles>=2000)
        		botonera.getLayoutParams().height=200;
        	else if(pixeles>=1400)
        		botonera.getLayoutParams().height=150;
        	else
        		botonera.getLayoutParams().height=100;
        	botonera.requestLayout();
        }
        else{
        	// Once the disclaimer is accepted, the bar is hidden and collapsed to zero height. The
        	// frame also gets fresh params with no relative-position rules, so it fills the whole
        	// parent.
        	botonera.setVisibility(View.INVISIBLE);
        	botonera.getLayoutParams().height=0;
        	botonera.requestLayout();

        	frameLayout = (FrameLayout) view.findViewById(R.id.frameLayout);
            RelativeLayout.LayoutParams layoutParams = new
                    RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            frameLayout.setLayoutParams(layoutParams);
        }

    }

	@Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.main, menu);
		// Kept so that onClick can show the item after the user accepts.
		itemSearch = menu.findItem(R.id.action_search);
		configurarMenu(itemSearch);
    }

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed;
        switch (item.getItemId()) {
            case R.id.action_search:
                onActionMenuSearchPressed();
                processed = true;
                break;
            default:
                // Any item other than search is left to the superclass.
                processed = super.onOptionsItemSelected(item);
        }
        return processed;
    }

	@Override
	public boolean onBackPressed() {
		boolean processed = false;
		// Back is consumed only while the WebView has history; returning false lets the activity
		// handle it.
		if(mWebView.canGoBack()){
			mWebView.goBack();
			processed = true;
		}
		return processed;
	}

    @Subscribe
    public void onMenuItemClick(MenuDrawerItemClickedEvent event){
        String anchor;
        // Maps each drawer entry to a hash route of the web app; an unlisted entry uses the empty
        // anchor, the same one used elsewhere for the start page.
        switch (event.getEntry()) {
            case PRESENTATION:
                anchor = "#estaticos/presentacion";
                break;
            case AUTHORS:
                anchor = "#estaticos/autores";
                break;
            case BIBLIOGRAPHY:
                anchor = "#estaticos/bibliografia";
                break;
            case ABBREVIATIONS:
                anchor = "#estaticos/abreviaturas";
                break;
            case FETAL_RISK:
                anchor = "#estaticos/riesgofetal";
                break;
            case APP:
                anchor = "#estaticos/appayuda";
                break;
            case IMPRINT:
                anchor = "#estaticos/avisolegal";
                break;
            default:
                anchor = "";
        }
        AnalyticsEvent menuSelectEvent = getMenuSelectEvent();
        menuSelectEvent.setLabel(anchor);
        analiticsManager.trackEvent(menuSelectEvent);
        // The anchor serves both as the event label and as the tracked view name.
        analiticsManager.trackView(anchor);
        mWebView.loadUrl(mWebApp.getAbsoluteUrl(anchor));
		// Clearing history after the jump keeps onBackPressed from stepping back into pages
		// visited before it.
		mWebView.clearHistory();
    }

    private AnalyticsEvent getMenuSelectEvent() {
        AnalyticsEvent event = new AnalyticsEvent();
        event.setCategory(GACategoryTypes.MENU_CATEGORY);
        event.setAction(GAActionTypes.MENU_PRESSED);
        return event;
    }

	@Subscribe
    public void onUpdateWebApplication(UpdateWebApplicationEvent updateWebApplicationEvent) {
		// Reset so that the next WebApplicationUpdatedEvent picks the start page again.
		cargado = false;
        mWebApp.updateAplicacion();
        getEventBus().post(new CloseMenuDrawerEvent());
        mWebView.loadUrl(mWebApp.getAbsoluteUrl(""));
    }

    @Subscribe
    public void onWebApplicationUpdated(WebApplicationUpdatedEvent event){
		//si isOK se oculta la pantalla de carga y se actualizan los datos
		Log.d(TAG, "WebApp cargada");
		// Only a successful update hides the loading screen and refreshes the farmaco and
		// tipologia data; the page load below runs whether or not the update succeeded.
		if (event.isOk()) {
			if (mLoadingContainer.getVisibility() == View.VISIBLE) {
				mLoadingContainer.setVisibility(View.GONE);
				mWebView.setVisibility(View.VISIBLE);
			}
			mWebApp.updateData("farmaco");
			mWebApp.updateData("tipologia");
		}
		if(!cargado){
			cargado = true;
			// An accepted disclaimer clears the cache and opens the start page; otherwise the
			// legal notice page is shown.
			if (mHasUserViewedDisclaimerPreference.get()) {
                mWebView.clearCache(true);
                mWebView.loadUrl(mWebApp.getAbsoluteUrl(""));
            } else {
                mWebView.loadUrl(mWebApp.getAbsoluteUrl("#estaticos/avisolegal"));
            }
		}

        //Dejamos de mostrar el progreso de la actualizacion
        UpdateApplicationProgressDialogFragment.dismiss(getActivity());
    }

    @Subscribe
    public void onDataUpdated(DataUpdatedEvent event){
        Log.d(TAG, "Datos Actualizados, recargando webview...");
        //Si el usuario ya ha leido los términos y la botonera está visible
        if(mHasUserViewedDisclaimerPreference.get() && botonera.getVisibility()==View.VISIBLE){
            botonera = (RelativeLayout) getActivity().findViewById(R.id.botonera);
            botonera.setVisibility(View.INVISIBLE);
            botonera.getLayoutParams().height=0;
            botonera.requestLayout();

            frameLayout = (FrameLayout) getActivity().findViewById(R.id.frameLayout);
            RelativeLayout.LayoutParams layoutParams = new
                    RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            frameLayout.setLayoutParams(layoutParams);
        }
    }

    private void initWebView() {
        Log.d(TAG, "Inicializando WebView");
        // The title callback hands its work to the UI thread, since JavaScript interface calls are
        // not made on it and the action bar must be changed there.
        mWebView.addJSInterface(new EpesJavascriptInterface(new EpesJavascriptInterface.OnNavigationListener() {
            @Override
            public void onNewTitle(final CharSequence title) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                    public void run() {
                        analiticsManager.trackView(title.toString());
                        getActivity().getActionBar().setTitle(title);
                    }
                });
            }
        }));
    }

    private void onActionMenuSearchPressed(){
       AnalyticsEvent event = new
               AnalyticsEvent(GACategoryTypes.SEARCH_CATEGORY, GAActionTypes.MENU_PRESSED, GAEventTypes.ON_SEARCH_CLICKED);
        analiticsManager.trackEvent(event);
        // Search opens the web app's "/" route and clears history, the same way a drawer jump
        // does.
        mWebView.loadUrl(mWebApp.getAbsoluteUrl("/"));
        mWebView.clearHistory();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void onClick(View v) {
    	switch (v.getId()) {
    	case R.id.btnAceptarTerminos:
    		// Accepting stores the preference, reloads the start page with a cleared cache,
    		// enables up navigation, shows the search item and collapses the bar.
    		mWebView.clearCache(true);
    		mHasUserViewedDisclaimerPreference.set(true);
    		mWebView.loadUrl(mWebApp.getAbsoluteUrl(""));
    		getActivity().getActionBar().setHomeButtonEnabled(true);
    		getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
    		configurarMenu(itemSearch);

    		botonera = (RelativeLayout) getActivity().findViewById(R.id.botonera);
    		botonera.setVisibility(View.INVISIBLE);
    		botonera.getLayoutParams().height=0;
    		botonera.requestLayout();

            frameLayout = (FrameLayout) getActivity().findViewById(R.id.frameLayout);
            RelativeLayout.LayoutParams layoutParams = new
                    RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            frameLayout.setLayoutParams(layoutParams);
    		break;

    	case R.id.btnRechazarTerminos:

    		// Rejecting asks for confirmation. Yes stores false and finishes the activity. No
    		// leaves the bar in place so the user can still accept.
    		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    		builder.setTitle("Salida de la aplicación")
    		.setMessage("Si no acepta el aviso legal no podrá hacer uso de la aplicación. ¿Está seguro de que desea salir?")
    		.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {
    				mHasUserViewedDisclaimerPreference.set(false);
    				getActivity().finish();
    			}
    		})
    		.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {
    				//Nothing to do
    			}
    		})
    		.setIcon(android.R.drawable.ic_dialog_alert)
    		.show();
    		break;

    	default:
    	}
	}
    /**
     * The search item is visible only after the disclaimer has been accepted.
     */
    private void configurarMenu(MenuItem item){
    	if(mHasUserViewedDisclaimerPreference.get()){
    		item.setVisible(true);
    	}
    	else{
    		item.setVisible(false);
    	}
    }
}
