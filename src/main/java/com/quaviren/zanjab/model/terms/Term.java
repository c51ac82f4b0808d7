/*
 * One term with its id and display name, as Gson reads it from a group's "terms" array.
 */
package com.quaviren.zanjab.model.terms;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Term {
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
