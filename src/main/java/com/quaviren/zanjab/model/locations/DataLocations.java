/*
 * Holds one location record read from JSON by Gson: map position and zoom, name, slug, content,
 * image names, parent link and timestamps. Each field has one getter and one setter, and nothing
 * is checked or derived. Fields start at Java defaults, so a key missing from the JSON leaves a
 * String null and an int zero. That means getId returning 0 cannot be told apart from a record
 * whose id really is 0.
 */
package com.quaviren.zanjab.model.locations;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class DataLocations {
    @Expose
    private int id;
    /**
     * Latitude and longitude are stored as text. Gson turns a JSON string or a JSON number into a
     * String, so 35.7 arrives as "35.7" and must be parsed before any map use.
     */
    @SerializedName("map_lat")
    private String map_lat;
    @SerializedName("map_lng")
    private String map_lng;
    /**
     * The zoom is an int. A value like 12 parses directly, but a fractional one such as 12.5 makes
     * the whole Gson parse fail.
     */
    @SerializedName("map_zoom")
    private int map_zoom;
    @Expose
    private String name;
    @Expose
    private String slug;
    @Expose
    private String content;
    @SerializedName("original_image")
    private String originalImage;
    @SerializedName("file_name")
    private String fileName;
    /**
     * The parent reference is text, so a parent sent as the number 4 is stored as "4". It has to
     * be compared as a string, not against an int id.
     */
    @SerializedName("parent_id")
    private String parentId;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public int getId() {
        return id;
    }

    public String getMap_lat() {
        return map_lat;
    }

    public String getMap_lng() {
        return map_lng;
    }

    public int getMap_zoom() {
        return map_zoom;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getContent() {
        return content;
    }

    public String getOriginalImage() {
        return originalImage;
    }

    public String getFileName() {
        return fileName;
    }

    public String getParentId() {
        return parentId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMap_lat(String map_lat) {
        this.map_lat = map_lat;
    }

    public void setMap_lng(String map_lng) {
        this.map_lng = map_lng;
    }

    public void setMap_zoom(int map_zoom) {
        this.map_zoom = map_zoom;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOriginalImage(String originalImage) {
        this.originalImage = originalImage;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
