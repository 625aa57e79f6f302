package lynx.stock.util;

import android.os.AsyncTask;
import android.os.Build;

/**
 * An AsyncTask that runs on THREAD_POOL_EXECUTOR where it is available.
 */
public abstract class CompatAsyncTask<Params, Progress, Result> extends
        AsyncTask<Params, Progress, Result> {

    public final AsyncTask<Params, Progress, Result> executeCompat(Params... params) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            // executeOnExecutor is not available before Honeycomb.
            return execute(params);
        } else {
            // From Honeycomb on, plain execute() runs tasks one at a time; the thread pool lets
            // them run in parallel.
            return executeOnExecutor(THREAD_POOL_EXECUTOR, params);
        }
    }
}
