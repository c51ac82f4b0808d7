/*
 * Wraps a single "meta" object from JSON as a MetaRealState; getMeta returns null when the key is
 * missing.
 */
package com.quaviren.zanjab.model.realState;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

@Keep
public class ExtraRealState {

    @Expose
    private MetaRealState meta;

    public MetaRealState getMeta() {
        return meta;
    }

    public void setMeta(MetaRealState meta) {
        this.meta = meta;
    }
}
