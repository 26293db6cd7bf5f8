/*
 * Builds the DataManager for injection: each get() takes one instance from each of the HTTP,
 * database and preferences providers, passes them to AppModule.provideDataManager and returns the
 * result. A null result becomes a NullPointerException, so get() never returns null.
 */
package com.md.mddutytool.di.module;

import com.md.mddutytool.model.DataManager;
import com.md.mddutytool.model.db.IDBProvider;
import com.md.mddutytool.model.http.IHttpProvider;
import com.md.mddutytool.model.prefs.ISPProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<IHttpProvider> retrofitProvider;

  private final Provider<IDBProvider> dbProvider;

  private final Provider<ISPProvider> spProvider;

  public AppModule_ProvideDataManagerFactory(
      AppModule module,
      Provider<IHttpProvider> retrofitProvider,
      Provider<IDBProvider> dbProvider,
      Provider<ISPProvider> spProvider) {
    // These null checks run only with Java assertions enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public DataManager get() {
    // Java evaluates the arguments left to right, so the three providers are asked in HTTP,
    // database, preferences order, and that order must also match provideDataManager's parameters.
    DataManager provided =
        module.provideDataManager(
            retrofitProvider.get(), dbProvider.get(), spProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DataManager> create(
      AppModule module,
      Provider<IHttpProvider> retrofitProvider,
      Provider<IDBProvider> dbProvider,
      Provider<ISPProvider> spProvider) {
    return new AppModule_ProvideDataManagerFactory(
        module, retrofitProvider, dbProvider, spProvider);
  }
}
