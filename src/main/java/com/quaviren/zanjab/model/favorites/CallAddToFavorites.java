package com.quaviren.zanjab.model.favorites;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to adding or removing a favourite: a code ("1" = success) and a message.
 */
@Keep
public class CallAddToFavorites {
    @SerializedName("code")
    String code;
    @SerializedName("msg")
    String msg;

    /**
     * Gson leaves this null when the reply carries no code field.
     */
    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
