/*
 * Supplies Retrofit by fetching the base URL and passing it to HttpModule.provideNXRetrofit on
 * each get(); a null result becomes a NullPointerException, and create pairs the module with the
 * URL provider.
 */
package com.md.mddutytool.di.module;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Binds Retrofit through HttpModule.provideNXRetrofit, resolving its argument on every get().
 */
public final class HttpModule_ProvideNXRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<String> urlProvider;

  public HttpModule_ProvideNXRetrofitFactory(HttpModule module, Provider<String> urlProvider) {
    assert module != null;
    this.module = module;
    assert urlProvider != null;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    // The URL is fetched before the module method runs, and a null URL has already been rejected
    // by the URL provider's own factory.
    Retrofit provided = module.provideNXRetrofit(urlProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(HttpModule module, Provider<String> urlProvider) {
    return new HttpModule_ProvideNXRetrofitFactory(module, urlProvider);
  }
}
