package es.pelvovio.epes.guia.web;

import android.util.Log;

import es.calteto.movilidad.common.processors.data.DataProcessor;
import es.calteto.movilidad.common.utils.file.FileUtils;
import es.calteto.movilidad.serviceutils.io.StatusResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clase responsable de procesar el fichero "farmacos.json"
 * 
 * La operacion que se realiza basicamente es:
 * 
 *  - Crear o sustituir la estructura de directorios que contendran los ficheros .json de cada farmaco
 * 
 *  - Generar un fichero de indice con los campos de busqueda de cada farmaco
 * 
 *
 */
public class FarmacoProcessor implements DataProcessor {

    /**
     * Tag para el log
     */
    private static final String TAG = FarmacoProcessor.class.getSimpleName();

    
    /* (non-Javadoc)
     * @see es.calteto.movilidad.common.processors.data.DataProcessor#processData(es.calteto.movilidad.serviceutils.io.StatusResponse, java.lang.String)
     */
    @Override
    public void processData(StatusResponse<String> response, String cacheDir) {
        // Los datos son del tipo String, lo que hay que transformar a tipo
        // JSON, y de cada entrada del JSON generar un fichero con nombre id.json
        PrintWriter writer = null;
        // Gives cacheDir plus "/farmaco/"; for example, "/data/cache" becomes
        // "/data/cache/farmaco/".
        String destination = cacheDir + "/" + this.getResource() + "/";
        
        try {
            long timestart = System.currentTimeMillis();
            // Malformed data throws here, before the directory is touched, and the old files stay.
            String jsonData = response.getBean();
            JSONArray objects = new JSONArray(jsonData);
            // Después borramos recursivamente el directorio
            Log.d(TAG, "Borrando recursivamente datos: " + destination);
            // Clearing the directory first means entries missing from the new response leave no
            // file behind from an earlier run.
            FileUtils.deleteRecursive(new File(destination));

            JSONObject object;
            JSONArray searchIndex = new JSONArray();

            String id;
            // The index keeps array order: index entry i holds the search fields of element i.
            for (int i = 0; i < objects.length(); i++) {
                object = objects.getJSONObject(i);
                // getInt makes the file name the decimal id; an entry without an integer id throws
                // JSONException and ends the run, keeping the files already written.
                id = String.valueOf(object.getInt("id"));
                // generamos un indice
                searchIndex.put(i, this.getSearchFields(object));

                // Preparamos el fichero a escribir con el contenido del objeto
                // JSON
                File elem = new File(destination +  id + ".json");
                // Comprobamos que existe el directorio
                elem.getParentFile().mkdirs();
                // Resetting the writer keeps the finally below from closing the previous entry's
                // writer again if the new PrintWriter fails.
                writer = null;

                // A file that cannot be created only skips that entry, and the loop goes on.
                try {
                    writer = new PrintWriter(elem);
                    writer.print(object.toString());
                } catch (FileNotFoundException e) {
                    Log.e(TAG, "Error procesando datos", e);
                } finally {
                    FileUtils.closeQuietly(writer);
                }
            }

            // Salvamos el fichero de indice a disco
            File elem = new File(destination + "/index.json");
            // Comprobamos que existe el directorio
            elem.getParentFile().mkdirs();
            // The outer finally closes this writer; an empty input array still writes index.json
            // as [].
            writer = new PrintWriter(elem);
            writer.print(searchIndex.toString());
            long timeend = System.currentTimeMillis();
            Log.d(TAG, "Tiempo de proceso de " + "farmacos.json " + (timeend-timestart));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(writer);
        }

    }

    private JSONObject getSearchFields(JSONObject o) throws JSONException {
        JSONObject ret = new JSONObject();
        // Every key is required, and a missing one makes get throw and stop processData.
        ret.put("id", o.get("id"));
        ret.put("nombreGenerico", o.get("nombreGenerico"));
        ret.put("subTipologias", o.get("subTipologias"));
        ret.put("clasificacionEmbarazo", o.get("clasificacionEmbarazo"));
        ret.put("clasificacionRiesgo", o.get("clasificacionRiesgo"));
        ret.put("nombreComercial", o.get("nombreComercial"));
        return ret;
    }

    
    /* (non-Javadoc)
     * @see es.calteto.movilidad.common.processors.data.DataProcessor#getResource()
     */
    @Override
    public String getResource() {
        // Also the name of the subdirectory under cacheDir that receives the files.
        return "farmaco";
    }

}
