/*
 * Gson model for the reply to a file upload: a status code, a message and a DataUploadFile
 * payload, each mapped to its JSON key through @SerializedName.
 */
package com.quaviren.zanjab.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.quaviren.zanjab.model.uploadFile.DataUploadFile;

@Keep
public class CallFileUpload {
    /**
     * code is a String, so checks against it must compare strings.
     */
    @SerializedName("code")
    String code;
    @SerializedName("data")
    DataUploadFile data;
    @SerializedName("msg")
    String msg;

    public String getCode() {
        return code;
    }

    public DataUploadFile getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataUploadFile data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
