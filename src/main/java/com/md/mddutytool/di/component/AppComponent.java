/*
 * Defines the application-wide graph built from AppModule and HttpModule. Its five accessor
 * methods are the only way that dependent components such as ActivityComponent and
 * FragmentComponent can reach these objects.
 */
package com.md.mddutytool.di.component;

import com.md.mddutytool.common.APP;
import com.md.mddutytool.di.module.AppModule;
import com.md.mddutytool.di.module.HttpModule;
import com.md.mddutytool.model.DataManager;
import com.md.mddutytool.model.db.GreenDaoProvider;
import com.md.mddutytool.model.http.RetrofitProvider;
import com.md.mddutytool.model.prefs.SPProvider;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    APP getContext();

    DataManager getDataManager();

    GreenDaoProvider getDBProvider();

    SPProvider getSPProvider();

    RetrofitProvider getRetrofitProvider();

}
