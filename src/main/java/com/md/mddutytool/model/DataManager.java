/*
 * Acts as one facade for the HTTP, database and shared-preferences interfaces by implementing all
 * three and holding one delegate of each, given through the constructor. Each request method
 * forwards its string argument unchanged to the HTTP delegate and returns that delegate's Flowable
 * as is, so threading, retries and error handling are whatever that Flowable does.
 */
package com.md.mddutytool.model;

import com.md.mddutytool.model.db.IDBProvider;
import com.md.mddutytool.model.entity.Response;
import com.md.mddutytool.model.http.IHttpProvider;
import com.md.mddutytool.model.prefs.ISPProvider;

import io.reactivex.Flowable;

/**
 * Because it implements all three interfaces, one DataManager instance can be passed wherever
 * IHttpProvider, IDBProvider or ISPProvider is expected.
 */
public class DataManager implements IHttpProvider,
        IDBProvider, ISPProvider {

    /**
     * These fields are package-private and not final; in this class only the constructor assigns
     * them.
     */
    IHttpProvider mRetrofitProvider;
    IDBProvider mDbProvider;
    ISPProvider mSpProvider;

    /**
     * The arguments are stored without null checks, so a null HTTP delegate fails only when a
     * request method is called.
     */
    public DataManager(IHttpProvider retrofitProvider, IDBProvider dbProvider, ISPProvider spProvider) {
        this.mRetrofitProvider = retrofitProvider;
        this.mDbProvider = dbProvider;
        this.mSpProvider = spProvider;
    }

    @Override
    public Flowable<Response<Object>> doLogin(String requestParams) {
        // Adds no scheduling, mapping or caching; the returned Flowable is exactly the delegate's.
        return mRetrofitProvider.doLogin(requestParams);
    }

    @Override
    public Flowable<Response<Object>> weatherApi(String cityName) {
        return mRetrofitProvider.weatherApi(cityName);
    }

    @Override
    public Flowable<Response<Object>> loadCalendarScheme(String requestParams) {
        return mRetrofitProvider.loadCalendarScheme(requestParams);
    }

    @Override
    public Flowable<Response<Object>> loadMessage(String paramData) {
        return mRetrofitProvider.loadMessage(paramData);
    }

    @Override
    public Flowable<Response<Object>> dealMessage(String paramData) {
        return mRetrofitProvider.dealMessage(paramData);
    }

    @Override
    public Flowable<Response<Object>> doVote(String message) {
        // The string is forwarded unchanged; DataManager neither builds nor parses request
        // payloads.
        return mRetrofitProvider.doVote(message);
    }

    @Override
    public Flowable<Response<Object>> loadOfflineDesertData(String requestParams) {
        return mRetrofitProvider.loadOfflineDesertData(requestParams);
    }

    @Override
    public Flowable<Response<Object>> loadScheduleData(String message) {
        return mRetrofitProvider.loadScheduleData(message);
    }

    @Override
    public Flowable<Response<Object>> loadUsersData(String message) {
        return mRetrofitProvider.loadUsersData(message);
    }

    @Override
    public Flowable<Response<Object>> loadUsersInfo(String message) {
        return mRetrofitProvider.loadUsersInfo(message);
    }

    @Override
    public Flowable<Response<Object>> loadAllPostData(String message) {
        return mRetrofitProvider.loadAllPostData(message);
    }

    @Override
    public Flowable<Response<Object>> saveSchedule(String message) {
        return mRetrofitProvider.saveSchedule(message);
    }

    @Override
    public Flowable<Response<Object>> updateGcSales(String message) {
        return mRetrofitProvider.updateGcSales(message);
    }

    @Override
    public Flowable<Response<Object>> loadSalesGCData(String message) {
        return mRetrofitProvider.loadSalesGCData(message);
    }

    @Override
    public Flowable<Response<Object>> loadHelpData(String message) {
        return mRetrofitProvider.loadHelpData(message);
    }

    @Override
    public Flowable<Response<Object>> saveSalesGCData(String param) {
        return mRetrofitProvider.saveSalesGCData(param);
    }


}
