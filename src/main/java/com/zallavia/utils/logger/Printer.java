package com.zallavia.utils.logger;

/**
 * Complete list of functions that logger supports
 */
public interface Printer {


  /**
   * Sets a tag and returns a Printer, so a logging call can be chained onto it.
   */
  Printer t(String tag);

  void d(String message, Object... args);

  void d(Object object);

  void e(String message, Object... args);

  void e(Throwable throwable, String message, Object... args);

  void w(String message, Object... args);

  void i(String message, Object... args);

  void v(String message, Object... args);

  void wtf(String message, Object... args);

  /**
   * Formats the given json content and print it
   */
  void json(String json);

  /**
   * Formats the given xml content and print it
   */
  void xml(String xml);


  /**
   * Takes priority, tag and throwable directly instead of format arguments.
   */
  void log(int priority, String tag, String message, Throwable throwable);

  void clearLogAdapters();

  void addAdapter(LogAdapter adapter);
}
