/*
 * Gson data model for one property listing. Each field is paired with a JSON key through
 * @SerializedName and exposed through plain getters and setters. @Keep tells the Android shrinker
 * to keep the class, so reflection-based mapping still finds its fields. When parsed JSON lacks a
 * key, int fields stay 0 and object fields stay null.
 */
package com.quaviren.zanjab.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class AddStateModel {
    @SerializedName("id")
    int id;
    @SerializedName("title")
    String title;
    @SerializedName("content")
    String content;
    @SerializedName("category_id")
    int categoryId;
    /**
     * create_user, user_id and year_built keep JSON-style names, while the other mapped fields use
     * camel case with the key given in the annotation.
     */
    @SerializedName("create_user")
    int create_user;
    @SerializedName("image_id")
    int imageId;
    @SerializedName("is_featured")
    int isFeatured;
    /**
     * gallery is a JSON array of strings, while galleryId below is a single string.
     */
    @SerializedName("gallery")
    List<String> gallery;
    @SerializedName("gallery_id")
    String galleryId;
    @SerializedName("location_id")
    int locationId;
    @SerializedName("address")
    String address;
    /**
     * The coordinates are held as strings, and this class does no numeric parsing of them.
     */
    @SerializedName("map_lat")
    String mapLatitude;
    @SerializedName("map_lng")
    String mapLongitude;
    @SerializedName("user_id")
    int user_id;
    @SerializedName("property_type")
    int propertyType;
    @SerializedName("area")
    int area;
    @SerializedName("square")
    int square;
    @SerializedName("bed")
    int bed;
    @SerializedName("bathroom")
    int bathroom;
    @SerializedName("year_built")
    int year_built;
    @SerializedName("garages")
    int garages;
    /**
     * The JSON key includes the literal brackets, "terms[]", so a payload must use that exact key
     * for the list to be filled.
     */
    @SerializedName("terms[]")
    ArrayList<String> terms;
    @SerializedName("video_url")
    String videoUrl;

    /**
     * This is the only private mapped field. Gson reads and writes private fields by reflection,
     * so the access level does not change the mapping.
     */
    @SerializedName("original_image")
    private String originalImage;

    /**
     * Held as a string, unlike the int fields, and no conversion is done here.
     */
    @SerializedName("deposit")
    String deposit;

    @SerializedName("price")
    String price;

    /**
     * Has no annotation, so Gson maps it under the name "isEdited" because it is not transient. It
     * starts false and stays false after parsing a payload without that key.
     */
    boolean isEdited = false;

    public String getAddress() {
        return address;
    }

    public int getArea() {
        return area;
    }

    public int getBathroom() {
        return bathroom;
    }

    public int getBed() {
        return bed;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getContent() {
        return content;
    }

    public int getCreate_user() {
        return create_user;
    }

    public String getDeposit() {
        return deposit;
    }

    public List<String> getGallery() {
        return gallery;
    }

    public String getGalleryId() {
        return galleryId;
    }

    public int getGarages() {
        return garages;
    }

    public int getId() {
        return id;
    }

    public int getImageId() {
        return imageId;
    }

    public int getIsFeatured() {
        return isFeatured;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getMapLatitude() {
        return mapLatitude;
    }

    public String getMapLongitude() {
        return mapLongitude;
    }

    public String getOriginalImage() {
        return originalImage;
    }

    public String getPrice() {
        return price;
    }

    public int getPropertyType() {
        return propertyType;
    }

    public int getSquare() {
        return square;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this model.
     */
    public ArrayList<String> getTerms() {
        return terms;
    }

    public String getTitle() {
        return title;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getYear_built() {
        return year_built;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setBathroom(int bathroom) {
        this.bathroom = bathroom;
    }

    public void setBed(int bed) {
        this.bed = bed;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setEdited(boolean edited) {
        isEdited = edited;
    }

    public void setGallery(List<String> gallery) {
        this.gallery = gallery;
    }

    public void setGalleryId(String galleryId) {
        this.galleryId = galleryId;
    }

    public void setGarages(int garages) {
        this.garages = garages;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setIsFeatured(int isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setMapLatitude(String mapLatitude) {
        this.mapLatitude = mapLatitude;
    }

    public void setMapLongitude(String mapLongitude) {
        this.mapLongitude = mapLongitude;
    }

    public void setOriginalImage(String originalImage) {
        this.originalImage = originalImage;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPropertyType(int propertyType) {
        this.propertyType = propertyType;
    }

    public void setSquare(int square) {
        this.square = square;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are seen here.
     */
    public void setTerms(ArrayList<String> terms) {
        this.terms = terms;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setYear_built(int year_built) {
        this.year_built = year_built;
    }
}
