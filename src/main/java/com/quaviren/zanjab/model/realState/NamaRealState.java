package com.quaviren.zanjab.model.realState;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A general term of a listing (terms group 0). icon is an image URL, or "0" when there is none.
 */
@Keep
public class NamaRealState {
    @SerializedName("id")
    int id;
    @SerializedName("name")
    String name;
    /**
     * Kept as a string, so the "0" marker for no icon must be compared as text.
     */
    @SerializedName("icon")
    String icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
