/*
 * A user reply: a code, a message and the matching users as a list, filled by Gson from the JSON
 * keys.
 */
package com.quaviren.zanjab.model.user;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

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

    /**
     * Gson fills the fields directly, so these setters are only for code that builds or changes a
     * reply itself.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataUser> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
