/*
 * Binds IHttpProvider for injection: each get() takes a RetrofitProvider from the injected
 * provider, hands it to AppModule.provideRetrofitProvider and returns what comes back, rejecting
 * null with a NullPointerException.
 */
package com.md.mddutytool.di.module;

import com.md.mddutytool.model.http.IHttpProvider;
import com.md.mddutytool.model.http.RetrofitProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideRetrofitProviderFactory
    implements Factory<IHttpProvider> {
  private final AppModule module;

  private final Provider<RetrofitProvider> providerProvider;

  public AppModule_ProvideRetrofitProviderFactory(
      AppModule module, Provider<RetrofitProvider> providerProvider) {
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public IHttpProvider get() {
    // This factory caches nothing, so whether repeated calls yield one instance or new ones
    // depends on the injected provider and the module method.
    IHttpProvider provided = module.provideRetrofitProvider(providerProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IHttpProvider> create(
      AppModule module, Provider<RetrofitProvider> providerProvider) {
    return new AppModule_ProvideRetrofitProviderFactory(module, providerProvider);
  }
}
