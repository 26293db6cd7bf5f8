/*
 * Implements the HTTP provider contract by handing each call to the injected Retrofit interface
 * NXApi, which maps it to an endpoint and sends requestParams as a form field (the weather call
 * sends city as a query parameter). Every method passes its argument to the NXApi method of the
 * same name, except saveSalesGCData, which reuses updateGcSales. Nothing here builds requests,
 * caches or handles errors. Each method returns the Flowable from NXApi as is, so the request and
 * its failures reach only whoever subscribes.
 */
package com.md.mddutytool.model.http;

import com.md.mddutytool.model.entity.Response;
import com.md.mddutytool.model.http.api.NXApi;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * 数据类型
 */
public class RetrofitProvider implements IHttpProvider {

    /**
     * Retrofit-generated client supplied through the constructor, and the only dependency every
     * method uses.
     */
    private NXApi apiService;

    /**
     * Injection point used by RetrofitProvider_Factory, which passes in the NXApi obtained from
     * its Provider.
     */
    @Inject
    public RetrofitProvider(NXApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public Flowable<Response<Object>> doLogin(String requestParams) {
        return apiService.doLogin(requestParams);
    }

    /**
     * 天气查询
     */
    @Override
    public Flowable<Response<Object>> weatherApi(String city) {
        // Unlike the other calls this goes out as a GET with city as the query parameter, not a
        // form-encoded POST.
        return apiService.weatherApi(city);
    }

    /**
     * 获取日程方案
     * workCalendar
     */
    @Override
    public Flowable<Response<Object>> loadCalendarScheme(String requestParams) {
        return apiService.loadCalendarScheme(requestParams);
    }

    /**
     * 查询未处理消息
     * loadMessageData
     */
    @Override
    public Flowable<Response<Object>> loadMessage(String requestParams) {
        return apiService.loadMessage(requestParams);
    }
    /**
     * 消息处理action
     * dealMessage
     */
    @Override
    public Flowable<Response<Object>> dealMessage(String requestParams) {
        return apiService.dealMessage(requestParams);
    }

    /**
     * 投票 action
     * doVote
     */
    @Override
    public Flowable<Response<Object>> doVote(String requestParams) {
        return apiService.doVote(requestParams);
    }


    /**
     * 查询离线order
     * loadOfflineDesertData
     */
    @Override
    public Flowable<Response<Object>> loadOfflineDesertData(String requestParams) {
        return apiService.loadOfflineDesertData(requestParams);
    }


    /**
     * 查询离线工作表
     * loadSchedule
     */
    @Override
    public Flowable<Response<Object>> loadScheduleData(String requestParams) {
        return apiService.loadScheduleData(requestParams);
    }

    /**
     * 查询摆伙部原料表
     * loadUsers
     */
    @Override
    public Flowable<Response<Object>> loadUsersData(String requestParams) {
        return apiService.loadUsersData(requestParams);
    }


    /**
     * 查询摆伙部信息原料表
     * loadUsersInfo
     */
    @Override
    public Flowable<Response<Object>> loadUsersInfo(String requestParams) {
        return apiService.loadUsersInfo(requestParams);
    }

    /**
     * 查询离线post all data
     * loadAllPostData
     */
    @Override
    public Flowable<Response<Object>> loadAllPostData(String requestParams) {
        return apiService.loadAllPostData(requestParams);
    }

    /**
     * save离线工作表
     * saveSchedule
     */
    @Override
    public Flowable<Response<Object>> saveSchedule(String requestParams) {
        return apiService.saveSchedule(requestParams);
    }

    /**
     * save Sales
     * updateGcSales
     */
    @Override
    public Flowable<Response<Object>> updateGcSales(String requestParams) {
        return apiService.updateGcSales(requestParams);
    }

    /**
     * 查询GC Sales
     * loadSalesGCData
     */
    @Override
    public Flowable<Response<Object>> loadSalesGCData(String requestParams) {
        return apiService.loadSalesGCData(requestParams);
    }

    /**
     * 查询问题
     * loadHelpData
     */
    @Override
    public Flowable<Response<Object>> loadHelpData(String requestParams) {
        return apiService.loadHelpData(requestParams);
    }

    /**
     * 保存GC Sales
     * updateGcSales
     */
    @Override
    public Flowable<Response<Object>> saveSalesGCData(String requestParams) {
        // Posts to app/updateGcSales through the same NXApi method as updateGcSales, so saving and
        // updating GC sales share one endpoint and one response shape.
        return apiService.updateGcSales(requestParams);
    }
}
