package com.quaviren.zanjab.model.user;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * User reply (login, register, fetch, update): a code ("1" = success), a message and the users
 * under "data". code is a string, so compare it as text.
 */
@Keep
public class CallGetUser {
    @SerializedName("code")
    String code;
    @SerializedName("data")
    List<DataUser> data;
    @SerializedName("msg")
    String msg;

    public String getCode() {
        return code;
    }

    public List<DataUser> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
