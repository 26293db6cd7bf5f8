/*
 * Single method that writes one log entry by priority and tag.
 */
package com.zallavia.utils.logger;

public interface LogStrategy {

  void log(int priority, String tag, String message);
}
