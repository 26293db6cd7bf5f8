/*
 * Supplies the base URL string by calling HttpModule.provideNXApiUrl on each get(), rejecting a
 * null result with a NullPointerException; create wraps construction.
 */
package com.md.mddutytool.di.module;

import dagger.internal.Factory;

/**
 * Binds String through HttpModule.provideNXApiUrl.
 */
public final class HttpModule_ProvideNXApiUrlFactory implements Factory<String> {
  private final HttpModule module;

  public HttpModule_ProvideNXApiUrlFactory(HttpModule module) {
    // Checked only when Java assertions are enabled; otherwise a null module first fails inside
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    String provided = module.provideNXApiUrl();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(HttpModule module) {
    return new HttpModule_ProvideNXApiUrlFactory(module);
  }
}
