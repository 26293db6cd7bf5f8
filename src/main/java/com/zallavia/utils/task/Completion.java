/*
 * Pair of success and error callbacks for a finished task's result.
 */
package com.zallavia.utils.task;

public interface Completion<T> {
    void onSuccess(T result);

    void onError(Exception e);
}
