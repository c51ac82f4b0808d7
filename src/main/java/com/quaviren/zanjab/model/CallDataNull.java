package com.quaviren.zanjab.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Reply that carries only a code ("1" = success) and a message.
 */
@Keep
public class CallDataNull {
    @SerializedName("code")
    String code;
    @SerializedName("msg")
    String msg;

    /**
     * Gson leaves this null when the reply has no code field.
     */
    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
