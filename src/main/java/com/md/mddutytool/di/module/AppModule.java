/*
 * Binds the data layer's interfaces to concrete classes: IHttpProvider to RetrofitProvider,
 * IDBProvider to GreenDaoProvider and ISPProvider to SPProvider. It then assembles DataManager
 * from those three. Every method is @Singleton, so each component keeps one of each; the
 * application object comes from the constructor.
 */
package com.md.mddutytool.di.module;

import com.md.mddutytool.common.APP;
import com.md.mddutytool.model.DataManager;
import com.md.mddutytool.model.db.GreenDaoProvider;
import com.md.mddutytool.model.db.IDBProvider;
import com.md.mddutytool.model.http.IHttpProvider;
import com.md.mddutytool.model.http.RetrofitProvider;
import com.md.mddutytool.model.prefs.ISPProvider;
import com.md.mddutytool.model.prefs.SPProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 应用级依赖：Application 与数据层各提供者。
 */
@Module
public class AppModule {

    private final APP application;

    public AppModule(APP application) {
        this.application = application;
    }

    @Provides
    @Singleton
    APP provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    IHttpProvider provideRetrofitProvider(RetrofitProvider provider) {
        return provider;
    }

    @Provides
    @Singleton
    IDBProvider provideDBProvider(GreenDaoProvider provider) {
        return provider;
    }

    @Provides
    @Singleton
    ISPProvider provideSPProvider(SPProvider provider) {
        return provider;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(IHttpProvider retrofitProvider, IDBProvider dbProvider, ISPProvider spProvider) {
        return new DataManager(retrofitProvider, dbProvider, spProvider);
    }
}
