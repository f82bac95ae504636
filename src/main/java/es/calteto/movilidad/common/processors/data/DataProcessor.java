package es.calteto.movilidad.common.processors.data;

import es.calteto.movilidad.serviceutils.io.StatusResponse;

public interface DataProcessor {

	/**
	 * Processa datos recibidos de requests y establece dichos datos en un fichero json correspondiente al recurso para su
	 * posterior acceso desde local logs
	 * 
	 * @param data
	 *            los datos a procesar
	 * @param path
	 *            la ruta donde se almacenaran dichos datos
	 */
	public void processData(StatusResponse<String> data, String path);

	/**
	 * Resource name; DefaultDataProcessor writes the data to path/<resource>.json using this name.
	 */
	public String getResource();

}
