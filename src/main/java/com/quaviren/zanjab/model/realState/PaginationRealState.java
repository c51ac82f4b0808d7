/*
 * Groups a response's links object and meta object, parsed into LinksRealState and MetaRealState.
 * Either getter returns null when its key is absent from the JSON.
 */
package com.quaviren.zanjab.model.realState;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

@Keep
public class PaginationRealState {

    @Expose
    private LinksRealState links;
    @Expose
    private MetaRealState meta;

    public LinksRealState getLinks() {
        return links;
    }

    public MetaRealState getMeta() {
        return meta;
    }

    public void setLinks(LinksRealState links) {
        this.links = links;
    }

    public void setMeta(MetaRealState meta) {
        this.meta = meta;
    }
}
