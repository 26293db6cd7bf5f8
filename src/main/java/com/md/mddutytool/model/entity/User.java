/*
 * Employee entry that exposes only its number and display name, through getters.
 */
package com.md.mddutytool.model.entity;

/**
 * 可排班员工（app/loadUsers 返回）。
 */
public class User {
    private String userNo;
    private String userName;

    public String getUserNo() {
        return userNo;
    }

    public String getUserName() {
        return userName;
    }
}
