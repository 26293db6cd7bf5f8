/*
 * Runs a BackgroundWork through AsyncTask and reports on the main thread. An exception thrown by
 * the work is kept, then logged and sent to onError. Otherwise the result goes to onSuccess, and a
 * cancelled task reports nothing.
 */
package com.zallavia.utils.task;

import android.os.AsyncTask;
import android.util.Log;

public abstract class AbstractTask<T> extends AsyncTask<Void, Void, T> {
    private BackgroundWork<T> backgroundWork;
    private Exception exception;

    AbstractTask(BackgroundWork<T> backgroundWork) {
        this.backgroundWork = backgroundWork;
    }

    @Override
    protected final T doInBackground(Void... voids) {
        try {
            return backgroundWork.doInBackground();
        } catch (Exception e) {
            exception = e;
        }
        // Null is returned on failure; onPostExecute tells failure from a null result by the
        // stored exception.
        return null;
    }

    @Override
    protected final void onPostExecute(T result) {
        if (isCancelled()) return;

        if (exception == null) {
            onSuccess(result);
        } else {
            Log.w(this.getClass().getSimpleName(), exception);
            onError(exception);
        }

    }

    protected abstract void onSuccess(T result);

    protected abstract void onError(Exception e);
}
