package es.calteto.movilidad.common.utils.file;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * Utilidades para ficheros.
 */
public class FileUtils {

    /**
     * Borra un fichero o un directorio con todo su contenido. No hace nada si no existe.
     */
    public static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    /**
     * Cierra sin lanzar excepciones; acepta null.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // Nada que hacer
            }
        }
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    private FileUtils() { }
}
