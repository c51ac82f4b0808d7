package com.quaviren.zanjab.model.uploadFile;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * An uploaded file: its id and its download address.
 */
@Keep
public class DataUploadFile {
    /**
     * This id is what a user update sends back as avatar_id.
     */
    @SerializedName("id")
    int id;
    @SerializedName("download")
    String download;

    public int getId() {
        return id;
    }

    public String getDownload() {
        return download;
    }
}
