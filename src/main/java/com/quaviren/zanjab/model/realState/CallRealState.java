/*
 * Wraps the "data" array of a response as a list of DataRealState entries. getData returns null
 * when the key is absent and an empty list when the array is empty.
 */
package com.quaviren.zanjab.model.realState;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.util.List;

@Keep
public class CallRealState {

    @Expose
    private List<DataRealState> data;

    public List<DataRealState> getData() {
        return data;
    }

    public void setData(List<DataRealState> data) {
        this.data = data;
    }
}
