/*
 * Empty marker interface with no members, implemented by EpesJavascriptInterface.
 */
package es.calteto.movilidad.serviceutils.web;

public interface JavascriptInterface {
}
