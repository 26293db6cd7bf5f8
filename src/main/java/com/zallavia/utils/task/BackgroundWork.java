/*
 * Unit of work for AbstractTask; any exception it throws reaches onError.
 */
package com.zallavia.utils.task;

public interface BackgroundWork<T> {
    T doInBackground() throws Exception;
}
