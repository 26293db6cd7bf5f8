/*
 * Decides by priority and tag whether to log, and logs one entry.
 */
package com.zallavia.utils.logger;

public interface LogAdapter {

  boolean isLoggable(int priority, String tag);

  void log(int priority, String tag, String message);
}
