package com.quaviren.zanjab.model.terms;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The term groups: index 0 holds the general terms (nama), index 1 the facilities (emkanat).
 */
@Keep
public class CallTerms {
    /**
     * Gson leaves this null when the reply has no "data" key, so check for null before reading
     * index 0 or 1.
     */
    @SerializedName("data")
    List<DataTerms> data;

    public List<DataTerms> getData() {
        return data;
    }
}
