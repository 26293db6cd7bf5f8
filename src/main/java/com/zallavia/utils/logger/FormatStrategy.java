/*
 * Single method that receives one log entry with priority, tag and message.
 */
package com.zallavia.utils.logger;

public interface FormatStrategy {

  void log(int priority, String tag, String message);
}
