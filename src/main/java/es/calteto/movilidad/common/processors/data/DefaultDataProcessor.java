/*
 * Writes a response's string value to a JSON file named after the resource inside the given
 * directory, creating any missing parent directories first.
 */
package es.calteto.movilidad.common.processors.data;

import android.util.Log;

import es.calteto.movilidad.common.utils.file.FileUtils;
import es.calteto.movilidad.serviceutils.io.StatusResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

public class DefaultDataProcessor implements DataProcessor {

	public static final String TAG = DefaultDataProcessor.class.getSimpleName();

	private String resource;

	public DefaultDataProcessor(String resource) {
		this.resource = resource;
	}

	@Override
	public void processData(StatusResponse<String> data, String path) {
		PrintWriter pw = null;
		try {
			// For path "/logs" and resource "users" this gives "/logs/users.json"; PrintWriter
			// truncates an existing file, so each call replaces earlier data.
			File file = new File(path + "/" + resource + ".json");
			file.getParentFile().mkdirs();
			pw = new PrintWriter(file);
			pw.print(data.getValue());
		} catch (FileNotFoundException e) {
			// The error is only logged and not rethrown, so the caller cannot tell that nothing
			// was written.
			Log.e(TAG, "Fichero de datos no encontradro", e);
		} finally {
			FileUtils.closeQuietly(pw);
		}
	}

	@Override
	public String getResource() {
		return resource;
	}
}
