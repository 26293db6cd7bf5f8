/*
 * Dagger factory that builds a new RetrofitProvider on every get(), pulling the NXApi from the
 * supplied Provider at that moment, so the API instance's lifetime depends on how that Provider is
 * scoped.
 */
package com.md.mddutytool.model.http;

import com.md.mddutytool.model.http.api.NXApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitProvider_Factory implements Factory<RetrofitProvider> {
    private final Provider<NXApi> apiServiceProvider;

    public RetrofitProvider_Factory(Provider<NXApi> apiServiceProvider) {
        // The assert only checks when assertions are enabled; otherwise a null provider fails
        // later, inside get().
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public RetrofitProvider get() {
        return new RetrofitProvider(apiServiceProvider.get());
    }

    public static Factory<RetrofitProvider> create(
            Provider<NXApi> apiServiceProvider) {
        return new RetrofitProvider_Factory(apiServiceProvider);
    }
}
