/*
 * Binds ISPProvider for injection: each get() takes an SPProvider from the injected provider,
 * passes it to AppModule.provideSPProvider and returns the result, throwing NullPointerException
 * on null.
 */
package com.md.mddutytool.di.module;

import com.md.mddutytool.model.prefs.ISPProvider;
import com.md.mddutytool.model.prefs.SPProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideSPProviderFactory implements Factory<ISPProvider> {
  private final AppModule module;

  private final Provider<SPProvider> providerProvider;

  public AppModule_ProvideSPProviderFactory(
      AppModule module, Provider<SPProvider> providerProvider) {
    // These checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public ISPProvider get() {
    // Nothing is cached here, so each get() calls both the provider and the module method again.
    ISPProvider provided = module.provideSPProvider(providerProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISPProvider> create(
      AppModule module, Provider<SPProvider> providerProvider) {
    return new AppModule_ProvideSPProviderFactory(module, providerProvider);
  }
}
