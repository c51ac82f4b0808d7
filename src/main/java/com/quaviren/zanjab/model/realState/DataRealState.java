/*
 * Maps one property listing from JSON through Gson: location, prices, size figures, media, owner
 * details, status, flags, and the list-valued gallery, emkanat and nama. Every field is filled by
 * Gson and read or replaced only through its matching getter and setter. Nothing is validated,
 * converted or computed here. Keys absent from the JSON leave Strings and lists null and ints
 * zero, so a bed count of 0 may mean none or not sent. Many number-like values, such as price,
 * coordinates and deposit, stay as text and must be parsed by the caller.
 */
package com.quaviren.zanjab.model.realState;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class DataRealState {

    /**
     * A null or missing id leaves 0, which looks the same as a real id of 0.
     */
    @Expose
    private int id;
    @Expose
    private String title;
    /**
     * Coordinates are Strings, so a JSON number like 51.4 is stored as "51.4". Double.parseDouble
     * is needed before plotting, and it throws on null or on text that is not a number.
     */
    @SerializedName("map_lat")
    private String mapLat;
    @SerializedName("map_lng")
    private String mapLng;
    /**
     * The main zoom is an int, while additional_zoom just below is kept as text. The two cannot be
     * combined without converting one of them.
     */
    @SerializedName("map_zoom")
    private int mapZoom;
    @SerializedName("additional_zoom")
    private String additionalZoom;
    /**
     * update_user and create_user are int ids. A fractional or non-numeric value for either makes
     * the whole Gson parse of the listing fail, not only this field.
     */
    @SerializedName("update_user")
    private int updateUser;
    /**
     * price and sale_price are text, so a string comparison puts "100" before "90". Convert both
     * to numbers before ordering listings or working out a discount, for example 100 minus 90
     * gives 10.
     */
    @Expose
    private String price;
    @SerializedName("sale_price")
    private String salePrice;
    /**
     * categoryId and catname are set separately, so nothing here keeps the id and its label in
     * step.
     */
    @SerializedName("category_id")
    private int categoryId;
    @Expose
    private String catname;
    @Expose
    private String slug;
    /**
     * bed, bathroom, square, area, year_built and garages are ints that default to 0 when missing.
     * An area of 120 carries no unit of its own; area_unit must be read alongside it.
     */
    @Expose
    private int bed;
    @Expose
    private int bathroom;
    @Expose
    private int square;
    @Expose
    private int area;
    @SerializedName("area_unit")
    private String areaUnit;
    @SerializedName("year_built")
    private int yearBuilt;
    @Expose
    private int garages;
    @Expose
    private String video;
    /**
     * review_score is an int, so a JSON score like 4.5 makes the parse fail rather than rounding.
     */
    @SerializedName("review_score")
    private int reviewScore;
    @Expose
    private String address;
    @Expose
    private String content;
    @Expose
    private String faqs;
    /**
     * imageId is an int, but gallery_id below is held as text, so the two are compared in
     * different ways.
     */
    @SerializedName("image_id")
    private int imageId;
    @SerializedName("gallery_id")
    private String galleryId;
    @Expose
    private int view;
    /**
     * status and reject_reason are free text. No allowed set of values is enforced here, so a
     * caller must test the exact string the server sends.
     */
    @Expose
    private String status;
    @SerializedName("reject_reason")
    private String rejectReason;
    @SerializedName("create_user")
    private int createUser;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * enable_extra_price, is_featured, is_instant and is_favorite are stored as Strings with no
     * boolean conversion. Any check of them has to work on the text itself.
     */
    @SerializedName("enable_extra_price")
    private String enableExtraPrice;
    @SerializedName("pool_size")
    private String poolSize;
    /**
     * The JSON key is spelled remodal_year, and the SerializedName must match it exactly, or the
     * field silently stays null.
     */
    @SerializedName("remodal_year")
    private String remodalYear;
    @Expose
    private String deposit;
    @SerializedName("max_guests")
    private String maxGuests;
    /**
     * The mobile number is kept as a String, which keeps leading zeros that an int would drop.
     */
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("discount_by_days")
    private String discountByDays;
    /**
     * gallery is read from a JSON array of strings. It is null when the key is missing and an
     * empty list for []. Objects in place of strings make the parse fail.
     */
    @Expose
    private List<String> gallery;
    @Expose
    private String equipment;
    @Expose
    private String amenities;
    /**
     * emkanat and nama are parsed by Gson element by element into their own types, and each is
     * null when its key is absent.
     */
    @Expose
    private List<EmkanatRealState> emkanat;
    @Expose
    private List<NamaRealState> nama;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("user_bio")
    private String userBio;
    @SerializedName("user_avatar")
    private String userAvatar;
    /**
     * time_ago, recent_view and distance are kept as received. Nothing here works them out from
     * createdAt or the coordinates.
     */
    @SerializedName("time_ago")
    private String timeAgo;
    @SerializedName("recent_view")
    private String recentView;
    /**
     * propertyType and locationId are int ids, and location_name carries the matching label as
     * text. As with the category, nothing keeps them consistent.
     */
    @SerializedName("property_type")
    private int propertyType;
    @SerializedName("default_state")
    private String defaultState;
    @SerializedName("extra_price")
    private String extraPrice;
    @SerializedName("location_id")
    private int locationId;
    @SerializedName("location_name")
    private String locationName;
    @SerializedName("is_featured")
    private String isFeatured;
    @SerializedName("is_instant")
    private String isInstant;
    @SerializedName("file_name")
    private String fileName;
    @SerializedName("original_image")
    private String originalImage;
    /**
     * allow_children and allow_infant are ints, unlike the text flags above, so they are tested
     * against numbers rather than strings.
     */
    @SerializedName("allow_children")
    private int allowChildren;
    @SerializedName("allow_infant")
    private int allowInfant;
    @SerializedName("is_favorite")
    private String isFavorite;
    @SerializedName("distance")
    private String distance;

    /**
     * Each getter returns its field exactly as Gson or a setter left it, including null Strings
     * and lists.
     */
    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMapLat() {
        return mapLat;
    }

    public String getMapLng() {
        return mapLng;
    }

    public int getMapZoom() {
        return mapZoom;
    }

    public String getAdditionalZoom() {
        return additionalZoom;
    }

    public int getUpdateUser() {
        return updateUser;
    }

    public String getPrice() {
        return price;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCatname() {
        return catname;
    }

    public String getSlug() {
        return slug;
    }

    public int getBed() {
        return bed;
    }

    public int getBathroom() {
        return bathroom;
    }

    public int getSquare() {
        return square;
    }

    public int getArea() {
        return area;
    }

    public String getAreaUnit() {
        return areaUnit;
    }

    public int getYearBuilt() {
        return yearBuilt;
    }

    public int getGarages() {
        return garages;
    }

    public String getVideo() {
        return video;
    }

    public int getReviewScore() {
        return reviewScore;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getFaqs() {
        return faqs;
    }

    public int getImageId() {
        return imageId;
    }

    public String getGalleryId() {
        return galleryId;
    }

    public int getView() {
        return view;
    }

    public String getStatus() {
        return status;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public int getCreateUser() {
        return createUser;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getEnableExtraPrice() {
        return enableExtraPrice;
    }

    public String getPoolSize() {
        return poolSize;
    }

    public String getRemodalYear() {
        return remodalYear;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getMaxGuests() {
        return maxGuests;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDiscountByDays() {
        return discountByDays;
    }

    public List<String> getGallery() {
        return gallery;
    }

    public String getEquipment() {
        return equipment;
    }

    public String getAmenities() {
        return amenities;
    }

    public List<EmkanatRealState> getEmkanat() {
        return emkanat;
    }

    public List<NamaRealState> getNama() {
        return nama;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserBio() {
        return userBio;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public String getRecentView() {
        return recentView;
    }

    public int getPropertyType() {
        return propertyType;
    }

    public String getDefaultState() {
        return defaultState;
    }

    public String getExtraPrice() {
        return extraPrice;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getIsFeatured() {
        return isFeatured;
    }

    public String getIsInstant() {
        return isInstant;
    }

    public String getFileName() {
        return fileName;
    }

    public String getOriginalImage() {
        return originalImage;
    }

    public int getAllowChildren() {
        return allowChildren;
    }

    public int getAllowInfant() {
        return allowInfant;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public String getDistance() {
        return distance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMapLat(String mapLat) {
        this.mapLat = mapLat;
    }

    public void setMapLng(String mapLng) {
        this.mapLng = mapLng;
    }

    public void setMapZoom(int mapZoom) {
        this.mapZoom = mapZoom;
    }

    public void setAdditionalZoom(String additionalZoom) {
        this.additionalZoom = additionalZoom;
    }

    public void setUpdateUser(int updateUser) {
        this.updateUser = updateUser;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setBed(int bed) {
        this.bed = bed;
    }

    public void setBathroom(int bathroom) {
        this.bathroom = bathroom;
    }

    public void setSquare(int square) {
        this.square = square;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setAreaUnit(String areaUnit) {
        this.areaUnit = areaUnit;
    }

    public void setYearBuilt(int yearBuilt) {
        this.yearBuilt = yearBuilt;
    }

    public void setGarages(int garages) {
        this.garages = garages;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setReviewScore(int reviewScore) {
        this.reviewScore = reviewScore;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFaqs(String faqs) {
        this.faqs = faqs;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setGalleryId(String galleryId) {
        this.galleryId = galleryId;
    }

    public void setView(int view) {
        this.view = view;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setEnableExtraPrice(String enableExtraPrice) {
        this.enableExtraPrice = enableExtraPrice;
    }

    public void setPoolSize(String poolSize) {
        this.poolSize = poolSize;
    }

    public void setRemodalYear(String remodalYear) {
        this.remodalYear = remodalYear;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setMaxGuests(String maxGuests) {
        this.maxGuests = maxGuests;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDiscountByDays(String discountByDays) {
        this.discountByDays = discountByDays;
    }

    /**
     * The given list is stored itself, not copied, so later changes to the caller's list show up
     * through getGallery.
     */
    public void setGallery(List<String> gallery) {
        this.gallery = gallery;
    }


    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    /**
     * As with the gallery, the emkanat and nama setters keep the caller's list reference, so later
     * edits to that list are visible here.
     */
    public void setEmkanat(List<EmkanatRealState> emkanat) {
        this.emkanat = emkanat;
    }

    public void setNama(List<NamaRealState> nama) {
        this.nama = nama;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserBio(String userBio) {
        this.userBio = userBio;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    public void setRecentView(String recentView) {
        this.recentView = recentView;
    }

    public void setPropertyType(int propertyType) {
        this.propertyType = propertyType;
    }

    public void setDefaultState(String defaultState) {
        this.defaultState = defaultState;
    }

    public void setExtraPrice(String extraPrice) {
        this.extraPrice = extraPrice;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setIsFeatured(String isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsInstant(String isInstant) {
        this.isInstant = isInstant;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setOriginalImage(String originalImage) {
        this.originalImage = originalImage;
    }

    public void setAllowChildren(int allowChildren) {
        this.allowChildren = allowChildren;
    }

    public void setAllowInfant(int allowInfant) {
        this.allowInfant = allowInfant;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
