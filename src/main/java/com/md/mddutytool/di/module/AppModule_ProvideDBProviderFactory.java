/*
 * Supplies an IDBProvider to Dagger: each get() asks the injected provider for a GreenDaoProvider,
 * passes it to AppModule.provideDBProvider and returns the result, throwing NullPointerException
 * if that result is null. create() just pairs a module and a provider in a new factory.
 */
package com.md.mddutytool.di.module;

import com.md.mddutytool.model.db.GreenDaoProvider;
import com.md.mddutytool.model.db.IDBProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideDBProviderFactory implements Factory<IDBProvider> {
  private final AppModule module;

  private final Provider<GreenDaoProvider> providerProvider;

  public AppModule_ProvideDBProviderFactory(
      AppModule module, Provider<GreenDaoProvider> providerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument fails
    // later inside get().
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public IDBProvider get() {
    IDBProvider provided = module.provideDBProvider(providerProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IDBProvider> create(
      AppModule module, Provider<GreenDaoProvider> providerProvider) {
    return new AppModule_ProvideDBProviderFactory(module, providerProvider);
  }
}
