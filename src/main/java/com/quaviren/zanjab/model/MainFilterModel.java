/*
 * Gson model that holds search filter criteria alongside listing fields. Shared fields use the
 * same JSON keys as AddStateModel, and the class adds min/max bounds for price, deposit and
 * square, plus price_type and isPicture. @Keep keeps the class for reflection-based mapping after
 * shrinking. Fields without @SerializedName are mapped by Gson under their own field names, so
 * spellings such as min_squre are the wire keys.
 */
package com.quaviren.zanjab.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MainFilterModel {
    @SerializedName("id")
    int id;
    @SerializedName("title")
    String title;
    @SerializedName("content")
    String content;
    @SerializedName("category_id")
    int categoryId;
    @SerializedName("create_user")
    int create_user;
    @SerializedName("is_featured")
    int isFeatured;
    /**
     * Unlike AddStateModel, there is no gallery_id, image_id, video_url or original_image field,
     * so Gson ignores those keys when parsing into this class.
     */
    @SerializedName("gallery")
    List<String> gallery;
    @SerializedName("location_id")
    int locationId;
    @SerializedName("address")
    String address;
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
     * The key holds literal brackets, "terms[]".
     */
    @SerializedName("terms[]")
    ArrayList<String> terms;
    /**
     * The six bounds are unannotated strings that Gson maps as "min_price", "max_price",
     * "min_deposit", "max_deposit", "min_squre" and "max_squre". An unset bound stays null, and
     * Gson omits null fields when serializing unless configured otherwise.
     */
    String min_price;
    String max_price;
    String min_deposit;
    String max_deposit;
    String min_squre;
    String max_squre;
    /**
     * The single value mapped to "price", separate from the min/max bounds above.
     */
    @SerializedName("price")
    String price;
    /**
     * price_type and isPicture are unannotated ints, so they map to their field names and stay 0
     * when absent.
     */
    int price_type;
    int isPicture;
    @SerializedName("deposit")
    String deposit;

    /**
     * Has no annotation and starts false; Gson still maps it as "isEdited" because it is not
     * transient.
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

    public int getGarages() {
        return garages;
    }

    public int getId() {
        return id;
    }

    public int getIsFeatured() {
        return isFeatured;
    }

    /**
     * Returns the raw int; this class gives its values no meaning.
     */
    public int getIsPicture() {
        return isPicture;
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

    public String getMax_deposit() {
        return max_deposit;
    }

    public String getMax_price() {
        return max_price;
    }

    /**
     * Returns the string as stored, with no numeric check or comma removal.
     */
    public String getMax_squre() {
        return max_squre;
    }

    public String getMin_deposit() {
        return min_deposit;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getMin_squre() {
        return min_squre;
    }

    public String getPrice() {
        return price;
    }

    public int getPrice_type() {
        return price_type;
    }

    public int getPropertyType() {
        return propertyType;
    }

    public int getSquare() {
        return square;
    }

    /**
     * Returns the stored list reference, not a copy.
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

    public void setGarages(int garages) {
        this.garages = garages;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFeatured(int isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsPicture(int isPicture) {
        this.isPicture = isPicture;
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

    public void setMax_deposit(String max_deposit) {
        this.max_deposit = max_deposit;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public void setMax_squre(String max_squre) {
        this.max_squre = max_squre;
    }

    public void setMin_deposit(String min_deposit) {
        this.min_deposit = min_deposit;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public void setMin_squre(String min_squre) {
        this.min_squre = min_squre;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Accepts any int, with no range check.
     */
    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public void setPropertyType(int propertyType) {
        this.propertyType = propertyType;
    }

    public void setSquare(int square) {
        this.square = square;
    }

    /**
     * Keeps the given list reference, so later changes by the caller are visible through getTerms.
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

    public void setYear_built(int year_built) {
        this.year_built = year_built;
    }
}
