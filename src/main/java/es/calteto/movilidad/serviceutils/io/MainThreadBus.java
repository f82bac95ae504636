/*
 * Otto bus that always delivers events on the Android main thread. Posts made there go through
 * directly; posts from other threads are queued to the main looper and delivered after post
 * returns.
 */
package es.calteto.movilidad.serviceutils.io;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public class MainThreadBus extends Bus {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    MainThreadBus.super.post(event);
                }
            });
        }
    }
}
