/*
 * Supplies NXApi by fetching a Retrofit from its provider and passing it to
 * HttpModule.provideNXApi on each get(). A null result becomes a NullPointerException, and create
 * pairs the module with the Retrofit provider.
 */
package com.md.mddutytool.di.module;

import com.md.mddutytool.model.http.api.NXApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Binds NXApi through HttpModule.provideNXApi, resolving its argument on every get().
 */
public final class HttpModule_ProvideNXApiFactory implements Factory<NXApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideNXApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NXApi get() {
    // In DaggerAppComponent the argument is a scoped provider, so every call receives the same
    // Retrofit, and this factory is itself wrapped so that the result is cached.
    NXApi provided = module.provideNXApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NXApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideNXApiFactory(module, retrofitProvider);
  }
}
