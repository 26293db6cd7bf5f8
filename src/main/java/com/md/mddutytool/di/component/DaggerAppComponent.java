/*
 * Builds the app-wide object graph. initialize wires the provider fields from AppModule and
 * HttpModule: the base URL feeds Retrofit, Retrofit feeds NXApi, NXApi feeds RetrofitProvider, and
 * the HTTP, database and preference providers feed DataManager. No dependency object is built
 * during initialize; each scoped provider creates its value on its first get(). getContext and
 * getDataManager return those cached instances, while getDBProvider, getSPProvider and
 * getRetrofitProvider go through unscoped factories. A component can only be obtained through
 * builder(), because the constructor is private.
 */
package com.md.mddutytool.di.component;

import com.md.mddutytool.common.APP;
import com.md.mddutytool.di.module.AppModule;
import com.md.mddutytool.di.module.AppModule_ProvideApplicationContextFactory;
import com.md.mddutytool.di.module.AppModule_ProvideDBProviderFactory;
import com.md.mddutytool.di.module.AppModule_ProvideDataManagerFactory;
import com.md.mddutytool.di.module.AppModule_ProvideRetrofitProviderFactory;
import com.md.mddutytool.di.module.AppModule_ProvideSPProviderFactory;
import com.md.mddutytool.di.module.HttpModule;
import com.md.mddutytool.di.module.HttpModule_ProvideNXApiFactory;
import com.md.mddutytool.di.module.HttpModule_ProvideNXApiUrlFactory;
import com.md.mddutytool.di.module.HttpModule_ProvideNXRetrofitFactory;
import com.md.mddutytool.model.DataManager;
import com.md.mddutytool.model.db.GreenDaoProvider;
import com.md.mddutytool.model.db.GreenDaoProvider_Factory;
import com.md.mddutytool.model.db.IDBProvider;
import com.md.mddutytool.model.http.IHttpProvider;
import com.md.mddutytool.model.http.RetrofitProvider;
import com.md.mddutytool.model.http.RetrofitProvider_Factory;
import com.md.mddutytool.model.http.api.NXApi;
import com.md.mddutytool.model.prefs.ISPProvider;
import com.md.mddutytool.model.prefs.SPProvider;
import com.md.mddutytool.model.prefs.SPProvider_Factory;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implementation of AppComponent. Every @Singleton binding is wrapped in a ScopedProvider, so one
 * instance of this class hands out one Retrofit, one NXApi and one DataManager.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field is assigned once in initialize and then only read; a scoped field keeps its single
   * instance after its first get().
   */
  private Provider<APP> provideApplicationContextProvider;
  private Provider<String> provideNXApiUrlProvider;
  private Provider<Retrofit> provideNXRetrofitProvider;
  private Provider<NXApi> provideNXApiProvider;
  private Provider<RetrofitProvider> retrofitProvider;
  private Provider<IHttpProvider> provideRetrofitProvider;
  private Provider<IDBProvider> provideDBProvider;
  private Provider<ISPProvider> provideSPProvider;
  private Provider<DataManager> provideDataManagerProvider;

  /**
   * The assert runs only when Java assertions are enabled; otherwise a null builder would fail
   * inside initialize.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder, and modules set on one Builder are not shared with another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is built from fields assigned above it.
   */
  private void initialize(final Builder builder) {
    // No other binding here depends on the application provider; only getContext reads it.
    this.provideApplicationContextProvider =
        ScopedProvider.create(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    this.provideNXApiUrlProvider =
        ScopedProvider.create(HttpModule_ProvideNXApiUrlFactory.create(builder.httpModule));
    // The Retrofit factory captures provideNXApiUrlProvider as it stands at this point, so that
    // field must already be assigned; a still-null field would reach the factory as null.
    this.provideNXRetrofitProvider =
        ScopedProvider.create(
            HttpModule_ProvideNXRetrofitFactory.create(builder.httpModule, provideNXApiUrlProvider));
    this.provideNXApiProvider =
        ScopedProvider.create(
            HttpModule_ProvideNXApiFactory.create(builder.httpModule, provideNXRetrofitProvider));
    // RetrofitProvider itself is unscoped; the IHttpProvider binding below caches one of them.
    this.retrofitProvider = RetrofitProvider_Factory.create(provideNXApiProvider);
    // Wrapping the unscoped retrofitProvider here caches the first RetrofitProvider it makes as
    // the IHttpProvider; other reads of retrofitProvider are not cached.
    this.provideRetrofitProvider =
        ScopedProvider.create(
            AppModule_ProvideRetrofitProviderFactory.create(builder.appModule, retrofitProvider));
    // The GreenDaoProvider and SPProvider factories are created inline because no other field
    // needs them; only the interface bindings that wrap them are cached.
    this.provideDBProvider =
        ScopedProvider.create(
            AppModule_ProvideDBProviderFactory.create(
                builder.appModule, GreenDaoProvider_Factory.create()));
    this.provideSPProvider =
        ScopedProvider.create(
            AppModule_ProvideSPProviderFactory.create(
                builder.appModule, SPProvider_Factory.create()));
    // DataManager takes the three cached interface bindings, so its collaborators stay the same
    // instances for this component's whole lifetime.
    this.provideDataManagerProvider =
        ScopedProvider.create(
            AppModule_ProvideDataManagerFactory.create(
                builder.appModule, provideRetrofitProvider, provideDBProvider, provideSPProvider));
  }

  @Override
  public APP getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    return provideDataManagerProvider.get();
  }

  @Override
  public GreenDaoProvider getDBProvider() {
    // Unscoped @Inject constructor: a new instance on every call.
    return GreenDaoProvider_Factory.create().get();
  }

  @Override
  public SPProvider getSPProvider() {
    // Like getDBProvider, creates a fresh factory on each call, so the result is not the instance
    // cached behind ISPProvider.
    return SPProvider_Factory.create().get();
  }

  @Override
  public RetrofitProvider getRetrofitProvider() {
    // Reads the unscoped retrofitProvider, so each call goes back to its factory rather than
    // returning the instance cached behind IHttpProvider.
    return retrofitProvider.get();
  }

  /**
   * appModule is required; httpModule defaults to a new HttpModule when not set.
   */
  public static final class Builder {
    private AppModule appModule;
    private HttpModule httpModule;

    private Builder() {}

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Null is rejected at once with a NullPointerException, so a missing module can only come from
     * never calling this setter, which build then reports as IllegalStateException.
     */
    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      if (httpModule == null) {
        throw new NullPointerException("httpModule");
      }
      this.httpModule = httpModule;
      return this;
    }
  }
}
