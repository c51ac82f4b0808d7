/*
 * Holds the category list Gson reads from a reply's "data" array; getData returns null when the
 * key is absent.
 */
package com.quaviren.zanjab.model.categoryState;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class CallCategory {
    @SerializedName("data")
    List<DataCategory> data;

    public List<DataCategory> getData() {
        return data;
    }
}
