package es.calteto.movilidad.common.utils.file;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks ZIP streams into a directory, refusing entries whose path resolves outside it.
 */
public class ZipUtils {

    /**
     * Descomprime un archivo ZIP.
     * @param is Stream de entrada al archivo zip a descomprimir.
     * @param outDirPath Directorio donde almancenar los archivos del ZIP descomprimido.
     */
    public static void unpack(InputStream is, String outDirPath)
            throws IOException {
        ZipInputStream zipInputStream = null;
        try {
            zipInputStream = new ZipInputStream(new BufferedInputStream(is));
            ZipEntry zipEntry;
            FileOutputStream fileOutputStream = null;
            byte[] bufferIn = new byte[1024];
            // getNextEntry returns null after the last entry, so an empty archive creates nothing.
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                try {
                    String entry = zipEntry.getName();

                    if (zipEntry.isDirectory()) {
                        File destinationDirPath = resolveEntry(outDirPath, entry);
                        destinationDirPath.mkdirs();
                    } else
                    {
                        File destinationFilePath = resolveEntry(outDirPath, entry);
                        // Creates parent directories because a file entry may come before its
                        // directory entry, or without one.
                        destinationFilePath.getParentFile().mkdirs();
                        fileOutputStream = new FileOutputStream(destinationFilePath);
                        int readBytes;
                        // Here read returns -1 at the end of the current entry, not at the end of
                        // the archive.
                        while ((readBytes = zipInputStream.read(bufferIn)) != -1) {
                            fileOutputStream.write(bufferIn, 0, readBytes);
                        }
                    }

                } finally {
                    FileUtils.closeQuietly(fileOutputStream);
                    zipInputStream.closeEntry();
                    // Reset so that a directory entry after a file does not close that file's
                    // stream again.
                    fileOutputStream = null;
                }
            }
        } finally {
            // Closing the ZipInputStream also closes the wrapped buffer and the caller's stream.
            FileUtils.closeQuietly(zipInputStream);
        }
    }

    /**
     * Obtiene el fichero de destino de una entrada del ZIP, comprobando que queda dentro del directorio de salida.
     * @param outDirPath Directorio de salida.
     * @param entry Nombre de la entrada del ZIP.
     * @return Fichero de destino de la entrada.
     */
    private static File resolveEntry(String outDirPath, String entry) throws IOException {
        // The entry name is appended as is, so outDirPath must end with a separator for entries to
        // land inside it.
        File destination = new File(outDirPath + entry);
        String basePath = new File(outDirPath).getCanonicalPath();
        // Canonical paths drop the trailing separator. It is added back so that "/data/out/"
        // checks against "/data/out/".
        if ((outDirPath.isEmpty() || outDirPath.endsWith("/") || outDirPath.endsWith(File.separator))
                && !basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        // Example: "/data/out/" plus "../x" resolves to "/data/x", which lacks the prefix and is
        // rejected.
        if (!destination.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Entrada ZIP fuera del directorio de destino: " + entry);
        }
        return destination;
    }

    /**
     * Utilidades para ficheros ZIP.
     */
    private ZipUtils() { }
}
