/*
 * Gson maps one element of the term groups' "data" array here; getTerms returns that group's
 * entries.
 */
package com.quaviren.zanjab.model.terms;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of terms.
 */
@Keep
public class DataTerms {
    @SerializedName("terms")
    List<Term> terms;

    public List<Term> getTerms() {
        return terms;
    }
}
