/*
 * Turns a latitude/longitude pair into a readable address, running as a high-priority queued job.
 * onRun asks Android's Geocoder for one address and passes a LocationAddressEvent to
 * Listener.onFinish. A failure is logged, kept in lastError and rethrown. Because
 * shouldReRunOnThrowable refuses retries, onCancel then hands that stored error to
 * Listener.onError.
 */
package es.calteto.movilidad.serviceutils.job;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import es.calteto.movilidad.common.utils.location.LocationAddressEvent;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocodingJob extends Job {

    private static final String TAG = GeocodingJob.class.getSimpleName();

    private final Double locationLatitude,locationLongitude;
    private final Context context;
    private final Listener listener;
    /**
     * Only onRun's catch block writes this, and onCancel reads it, so it stays null if the job is
     * cancelled for any other reason.
     */
    private Throwable lastError;

    public GeocodingJob(Context context, Listener listener, Double locationLatitude, Double locationLongitude) {

        super(new Params(JobPriority.HIGH));

        this.locationLatitude =locationLatitude;
        this.locationLongitude=locationLongitude;
        this.context=context;
        this.listener=listener;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws IOException {

        try {

        // Null or zero coordinates, or a missing context, end the job quietly, and neither
        // listener callback fires.
        if (locationLatitude == null ||locationLongitude == null || locationLatitude == 0 || locationLongitude == 0 || context==null) {
            return;
        }

        Geocoder geoCoder = new Geocoder(context.getApplicationContext(), Locale.getDefault());

        List<Address> addresses = geoCoder.getFromLocation(locationLatitude, locationLongitude, 1);

        if (addresses.size() > 0) {

            // The text is "addressLine0, locality, subAdminArea". The number is the first two
            // digits of the postal code: "28013" gives 28, while a null code, or one not starting
            // with two digits, gives 0. An empty result list produces no event.
            LocationAddressEvent event = new LocationAddressEvent( addresses.get(0).getAddressLine(0) + ", " + addresses.get(0).getLocality() + ", " + addresses.get(0).getSubAdminArea(),
                    (addresses.get(0).getPostalCode()!=null && addresses.get(0).getPostalCode().matches("\\d\\d.*"))?Integer.parseInt(addresses.get(0).getPostalCode().substring(0,2)):0,
                    locationLatitude, locationLongitude);

            listener.onFinish(event);

        }

        } catch (Throwable e) {

            Log.e(TAG, "Error geocoding: "+locationLatitude+","+locationLongitude,e );
            lastError = e;

            // Rethrowing marks the run as failed. Java's precise rethrow keeps the throws
            // IOException clause valid even though a Throwable is caught.
            throw e;
        }
    }

    @Override
    protected void onCancel() {

        listener.onError(lastError);
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    public interface Listener {

        void onFinish(LocationAddressEvent event);

        void onError(Throwable error);
    }

}
