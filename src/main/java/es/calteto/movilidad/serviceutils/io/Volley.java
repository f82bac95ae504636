package es.calteto.movilidad.serviceutils.io;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * RequestQueue with configurable cache directory
 */
public class Volley {
    /** Default on-disk cache directory. */
      private static final String DEFAULT_CACHE_DIR = "volley";

      /**
       * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
       *
       * @param context A {@link Context} to use for creating the cache dir.
       * @param stack An {@link HttpStack} to use for the network, or null for default.
       * @param cacheDirName the directory to use for caching
       * @return A started {@link RequestQueue} instance.
       */
      public static RequestQueue newRequestQueue(Context context, HttpStack stack, String cacheDirName) {
          // The cache sits inside the app cache directory, which the system may clear when storage
          // runs low.
          File cacheDir = new File(context.getCacheDir(), cacheDirName);

          // Fallback when package info can't be read; otherwise it is package name and version
          // code, e.g. "pkg.name/12". Only the Apache stack uses it.
          String userAgent = "volley/0";
          try {
              String packageName = context.getPackageName();
              PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
              userAgent = packageName + "/" + info.versionCode;
          } catch (PackageManager.NameNotFoundException e) {
          }

          if (stack == null) {
              // From API level 9 the HttpURLConnection-based stack is used. A stack passed in by
              // the caller is never replaced.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                  stack = new HurlStack();
              } else {
                  // Older platforms use the Apache HTTP client stack
                  stack = new HttpClientStack(AndroidHttpClient.newInstance(userAgent));
              }
          }

          BasicNetwork network = new BasicNetwork(stack);

          RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
          // Dispatcher threads start here, so callers receive a running queue that they own.
          queue.start();

          return queue;
      }

      /**
       * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
       *
       * @param context A {@link Context} to use for creating the cache dir.
       * @return A started {@link RequestQueue} instance.
       */
      public static RequestQueue newRequestQueue(Context context) {
          // Caches under the "volley" subdirectory.
          return newRequestQueue(context, DEFAULT_CACHE_DIR);
      }

      /**
       * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
       *
       * @param context A {@link Context} to use for creating the cache dir.
       * @param cacheDirName the directory to use for caching
       * @return A started {@link RequestQueue} instance.
       */
      public static RequestQueue newRequestQueue(Context context, String cacheDirName) {
          return newRequestQueue(context, null, cacheDirName);
      }
}
