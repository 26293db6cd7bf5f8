/*
 * AsyncTask that holds its context only through a WeakReference, so running the task does not keep
 * that object alive. Each step reads the reference first. If the context is gone, the onPreExecute
 * and onPostExecute hooks are skipped, and doInBackground returns null without running the
 * subclass work.
 */
package com.zallavia.utils.task;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public abstract class WeakAsyncTask<Params, Progress, Result, WeakContext> extends AsyncTask<Params, Progress, Result> {

    protected WeakReference<WeakContext> mContext;

    public WeakAsyncTask(WeakContext context) {
        mContext = new WeakReference<WeakContext>(context);
    }

    @Override
    protected final void onPreExecute() {
        WeakContext context = mContext.get();

        if (context != null) {
            onPreExecute(context);
        }
    }

    protected void onPreExecute(WeakContext context) {

    }

    @Override
    protected final Result doInBackground(Params... params) {
        WeakContext context = mContext.get();

        // The context is read again here because it may have been collected after onPreExecute
        // ran.
        return context != null ? doInBackground(context, params) : null;
    }

    protected abstract Result doInBackground(WeakContext context, Params... params);

    @Override
    protected final void onPostExecute(Result result) {
        WeakContext context = mContext.get();

        if (context != null) {
            onPostExecute(context, result);
        }
    }

    protected void onPostExecute(WeakContext context, Result result) {
    }
}
