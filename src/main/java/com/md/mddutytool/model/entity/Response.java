package com.md.mddutytool.model.entity;

/**
 * 所有接口的统一返回体：code 为 SUCCESS 时 data 有效，否则 msg 为错误信息。
 */
public class Response<T> {

    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
