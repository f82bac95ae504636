/*
 * Replaces the contents of destPath with the files unpacked from a zip stream, as a high-priority
 * queued job. onRun wipes the folder, unpacks, calls Listener.onFinish and closes the stream. An
 * IOException goes to Listener.onError and is rethrown, and onCancel then closes the stream on
 * that path.
 */
package es.calteto.movilidad.serviceutils.job;

import android.util.Log;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import es.calteto.movilidad.common.utils.file.FileUtils;
import es.calteto.movilidad.common.utils.file.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ZipJob extends Job {

    private static final String TAG = ZipJob.class.getSimpleName();

    private final String destPath;
    private final InputStream inputStream;
    private final Listener listener;

    public ZipJob(String destPath, InputStream inputStream, Listener listener) {
        super(new Params(JobPriority.HIGH));
        this.listener = listener;
        this.destPath = destPath;
        this.inputStream = inputStream;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws IOException {
        try {
            Log.d(TAG, "Borrando recursivamente: " + destPath);
            // Clearing first means files missing from the new zip do not linger next to the
            // unpacked ones.
            FileUtils.deleteRecursive(new File(destPath));
            ZipUtils.unpack(inputStream, destPath);

            Log.d(TAG, "Zip descomprimido correctamente");
            listener.onFinish();
            FileUtils.closeQuietly(inputStream);

        } catch (IOException e) {

            // Only an IOException reaches onError; any other throwable leaves the listener without
            // a callback.
            Log.e(TAG, "Problema al descomprimir el zip ", e);
            listener.onError(e);

            throw e;
        }
    }

    @Override
    protected void onCancel() {
        FileUtils.closeQuietly(inputStream);
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // sin reintentos: el stream ya se ha consumido
        return false;
    }

    public interface Listener {

        void onFinish();

        void onError(Throwable error);
    }
}
