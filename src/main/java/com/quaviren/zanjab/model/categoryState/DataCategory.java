/*
 * One category entry from that "data" list, with Gson filling id and name from the matching JSON
 * keys.
 */
package com.quaviren.zanjab.model.categoryState;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class DataCategory {
    @SerializedName("id")
    int id;
    @SerializedName("name")
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
