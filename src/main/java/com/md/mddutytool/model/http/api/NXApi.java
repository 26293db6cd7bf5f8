package com.md.mddutytool.model.http.api;

import com.md.mddutytool.model.entity.Response;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 数据
 */
public interface NXApi {

    /**
     * 天气查询
     */
    @GET("weatherApi")
    Flowable<Response<Object>> weatherApi(@Query("city") String city);

    /**
     * login
     */
    @FormUrlEncoded
    @POST("app/doLogin")
    Flowable<Response<Object>> doLogin(@Field("requestParams") String requestParams);

    /**
     * 获取日程方案
     * workCalendar
     */
    @FormUrlEncoded
    @POST("app/workCalendar")
    Flowable<Response<Object>> loadCalendarScheme(@Field("requestParams") String requestParams);


   /**
     * 查询未处理消息
     *  loadMessageData
     */
    @FormUrlEncoded
    @POST("app/loadMessageData")
    Flowable<Response<Object>> loadMessage(@Field("requestParams") String requestParams);

    /**
     * 消息处理动作
     *  dealMessage
     */
    @FormUrlEncoded
    @POST("app/dealMessage")
    Flowable<Response<Object>> dealMessage(@Field("requestParams") String requestParams);

    /**
     *  投票 action
     */
    @FormUrlEncoded
    @POST("app/doVote")
    Flowable<Response<Object>> doVote(@Field("requestParams") String requestParams);


    /**
     * 查询order
     *  loadOfflineDesertData
     */
    @FormUrlEncoded
    @POST("app/loadOfflineDesertData")
    Flowable<Response<Object>> loadOfflineDesertData(@Field("requestParams") String requestParams);


    /**
     * 查询工作表
     *  loadSchedule
     */
    @FormUrlEncoded
    @POST("app/loadSchedule")
    Flowable<Response<Object>> loadScheduleData(@Field("requestParams") String requestParams);

    /**
     * 查询摆伙部原料表
     * loadUsers
     */
    @FormUrlEncoded
    @POST("app/loadUsers")
    Flowable<Response<Object>> loadUsersData(@Field("requestParams") String requestParams);

    /**
     * 查询摆伙部信息原料表
     * loadUsersInfo
     */
    @FormUrlEncoded
    @POST("app/loadUsersInfo")
    Flowable<Response<Object>> loadUsersInfo(@Field("requestParams") String requestParams);

    /**
     * 查询离线post all data
     * loadAllPostData
     */
    @FormUrlEncoded
    @POST("app/loadAllPostData")
    Flowable<Response<Object>> loadAllPostData(@Field("requestParams") String requestParams);


    /**
     * save 离线工作表
     * saveSchedule
     */
    @FormUrlEncoded
    @POST("app/saveSchedule")
    Flowable<Response<Object>> saveSchedule(@Field("requestParams") String requestParams);

    /**
     * save sales
     * updateGcSales
     */
    @FormUrlEncoded
    @POST("app/updateGcSales")
    Flowable<Response<Object>> updateGcSales(@Field("requestParams") String requestParams);

    /**
     * 查询gc sales列表
     * loadSalesGCData
     */
    @FormUrlEncoded
    @POST("app/loadSalesGCData")
    Flowable<Response<Object>> loadSalesGCData(@Field("requestParams") String requestParams);

    /**
     * 查询问题
     * loadHelpData
     */
    @FormUrlEncoded
    @POST("app/loadHelpData")
    Flowable<Response<Object>> loadHelpData(@Field("requestParams") String requestParams);

    /**
     * 获取验证码接口
     * getcode.do
     */
    @FormUrlEncoded
    @POST("center/getcode.do")
    Flowable<Response<Object>> getCode(@Field("requestParams") String requestParams);


}
