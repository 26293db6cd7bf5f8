/*
 * Builds the network stack as a chain: the base URL read from resources feeds one Retrofit
 * instance, which then creates the NXApi implementation. The URL string carries the @NXApiUrl
 * qualifier so it is kept apart from other String bindings.
 */
package com.md.mddutytool.di.module;

import com.md.mddutytool.R;
import com.md.mddutytool.common.APP;
import com.md.mddutytool.di.qualifier.NXApiUrl;
import com.md.mddutytool.model.http.api.NXApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络依赖：后台地址取自字符串资源 nx_api_url。
 */
@Module
public class HttpModule {

    @Provides
    @Singleton
    @NXApiUrl
    String provideNXApiUrl() {
        return APP.getInstance().getString(R.string.nx_api_url);
    }

    @Provides
    @Singleton
    Retrofit provideNXRetrofit(@NXApiUrl String url) {
        // Retrofit rejects a base URL that does not end in '/'. The RxJava 2 adapter lets API
        // methods return Rx types, and Gson parses the response bodies.
        return new Retrofit.Builder()
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    NXApi provideNXApi(Retrofit retrofit) {
        // Retrofit builds a runtime implementation of the NXApi interface, and with @Singleton
        // this happens once per component.
        return retrofit.create(NXApi.class);
    }
}
