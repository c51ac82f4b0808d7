/*
 * Holds the paging and API details from a response's meta object: version, platform, return type,
 * current page, total pages, page size and item count. The counts are boxed Long, so a missing key
 * gives null rather than zero. Unboxing that null, for example in arithmetic, throws a
 * NullPointerException.
 */
package com.quaviren.zanjab.model.realState;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class MetaRealState {

    @SerializedName("api_version")
    private String apiVersion;
    @Expose
    private String platform;
    /**
     * The JSON key contains a space, "return type", so it must be written exactly like that here
     * or the field stays null.
     */
    @SerializedName("return type")
    private String returnType;
    /**
     * For example, current_page 2 with total_pages 5 leaves 3 pages to load. Both values must be
     * checked for null before subtracting.
     */
    @SerializedName("current_page")
    private Long currentPage;
    @SerializedName("total_pages")
    private Long totalPages;
    @SerializedName("per_page")
    private Long perPage;
    /**
     * count and per_page are separate values: a last page can hold fewer than per_page items.
     */
    @Expose
    private Long count;

    public String getApiVersion() {
        return apiVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public String getReturnType() {
        return returnType;
    }

    public Long getCurrentPage() {
        return currentPage;
    }

    public Long getTotalPages() {
        return totalPages;
    }

    public Long getPerPage() {
        return perPage;
    }

    public Long getCount() {
        return count;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public void setCurrentPage(Long currentPage) {
        this.currentPage = currentPage;
    }

    public void setTotalPages(Long totalPages) {
        this.totalPages = totalPages;
    }

    public void setPerPage(Long perPage) {
        this.perPage = perPage;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
