/*
 * Holds the array under a response's "data" key, with each entry parsed by Gson into a
 * DataLocations object.
 */
package com.quaviren.zanjab.model.locations;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.util.List;

@Keep
public class CallLocations {

    @Expose
    private List<DataLocations> data;

    public List<DataLocations> getData() {
        return data;
    }

    public void setData(List<DataLocations> data) {
        this.data = data;
    }
}
