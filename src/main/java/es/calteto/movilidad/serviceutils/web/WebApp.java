/*
 * Contract for keeping a local web app and its data current. The setters return the WebApp for
 * chaining. initialize prepares the local copy, updateAplicacion and updateData refresh it, and
 * the URL getters point into it.
 */
package es.calteto.movilidad.serviceutils.web;

import es.calteto.movilidad.common.processors.data.DataProcessor;
import es.calteto.movilidad.serviceutils.model.ResourceSupport;

public interface WebApp {
    public void updateAplicacion();

    public void updateData(String res);

    public WebApp addDataProcessor(DataProcessor d);

    public WebApp setAppFolder(String folder);

    public WebApp setDataFolder(String folder);

    public WebApp setRootFile(String file);

    public WebApp setWebAppFile(String webAppFile);

    public WebApp setDataService(String dataService);
    public WebApp setDataService(ResourceSupport res);

    public WebApp setApplicationUrl(String applicationUrl);

    public WebApp initialize();

    public String getBaseUrl();
    public String getAbsoluteUrl(String page);

}
