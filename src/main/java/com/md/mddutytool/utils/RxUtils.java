package com.md.mddutytool.utils;

import com.md.mddutytool.model.entity.Response;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx 工具：线程调度与接口返回体解包。
 */
public class RxUtils {

    /**
     * 统一线程处理：io 线程请求，主线程回调
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 解包 Response：code 为 Response.SUCCESS 时发射 data，否则以 msg 为信息的异常结束。
     * The input is typed Object so that callers may name the data type (RxUtils.&lt;Object&gt;...)
     * after an equally explicit rxSchedulerHelper; every item must be a Response.
     */
    @SuppressWarnings("unchecked")
    public static <T> FlowableTransformer<Object, T> handleLoginResult() {
        return upstream -> upstream.flatMap(o -> {
            Response<T> response = (Response<T>) o;
            if (response.getCode() == Response.SUCCESS) {
                return Flowable.just(response.getData());
            }
            return Flowable.error(new Exception(response.getMsg()));
        });
    }
}
