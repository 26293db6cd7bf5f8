package com.md.mddutytool.model.http;

import com.md.mddutytool.model.entity.Response;

import io.reactivex.Flowable;

import retrofit2.http.Field;

/**
 * Data type
 */
public interface IHttpProvider {

    /**
     * login
     */
    Flowable<Response<Object>> doLogin(@Field("requestParams") String requestParams);

    /**
     * 天气查询
     */
   Flowable<Response<Object>> weatherApi(String city);

    /**
     * 获取日程方案
     * workCalendar
     */
    Flowable<Response<Object>> loadCalendarScheme(@Field("requestParams") String requestParams);

    /**
     * 查询未处理消息
     * loadMessageData
     */
    Flowable<Response<Object>> loadMessage(@Field("requestParams") String requestParams);

    /**
     * 消息处理动作
     * dealMessage
     */
    Flowable<Response<Object>> dealMessage(@Field("requestParams") String requestParams);

    /**
     * 投票 action
     */
    Flowable<Response<Object>> doVote(@Field("requestParams") String requestParams);

    /**
     * 查询离线order
     * loadOfflineDesertData
     */
    Flowable<Response<Object>> loadOfflineDesertData(@Field("requestParams") String requestParams);

    /**
     * 查询离线工作表
     * loadSchedule
     */
    Flowable<Response<Object>> loadScheduleData(@Field("requestParams") String requestParams);

    /**
     * 查询摆伙部原料表
     * loadUsers
     */
    Flowable<Response<Object>> loadUsersData(@Field("requestParams") String requestParams);

    /**
     * 查询摆伙部信息原料表
     * loadUsersInfo
     */
    Flowable<Response<Object>> loadUsersInfo(@Field("requestParams") String requestParams);

    /**
     * 查询离线post all data
     * loadAllPostData
     */
    Flowable<Response<Object>> loadAllPostData(@Field("requestParams") String requestParams);

    /**
     * save离线工作表
     * saveSchedule
     */
    Flowable<Response<Object>> saveSchedule(@Field("requestParams") String requestParams);

    /**
     * save离sales
     * updateGcSales
     */
    Flowable<Response<Object>> updateGcSales(@Field("requestParams") String requestParams);

    /**
     * 查询GC Sales
     * loadSalesGCData
     */
    Flowable<Response<Object>> loadSalesGCData(@Field("requestParams") String requestParams);

    /**
     * 查询问题
     * loadHelpData
     */
    Flowable<Response<Object>> loadHelpData(@Field("requestParams") String requestParams);

    /**
     * 保存GC Sales
     */
    Flowable<Response<Object>> saveSalesGCData(@Field("requestParams") String requestParams);


}
