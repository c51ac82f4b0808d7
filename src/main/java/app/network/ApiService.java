/*
 * Declares the REST calls of the app as a Retrofit interface whose paths are resolved against the
 * base URL of ApiClient or LongTimeoutApiClient. Each method returns a Call that can be run once
 * with execute or enqueue, and the Gson converter turns the response body into the named model
 * class. Form methods send their @Field values as a URL-encoded body, while @Query values go into
 * the URL. Retrofit leaves out null String values, but int parameters are always sent.
 */
package app.network;

import com.quaviren.zanjab.model.CallDataNull;
import com.quaviren.zanjab.model.CallFileUpload;
import com.quaviren.zanjab.model.categoryState.CallCategory;
import com.quaviren.zanjab.model.favorites.CallAddToFavorites;
import com.quaviren.zanjab.model.locations.CallLocations;
import com.quaviren.zanjab.model.realState.CallRealState;
import com.quaviren.zanjab.model.terms.CallTerms;
import com.quaviren.zanjab.model.update.Update;
import com.quaviren.zanjab.model.user.CallGetUser;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import java.util.List;

public interface ApiService {

    /**
     * location_id travels in the query string while every other value is a form field. The terms
     * list becomes one terms[] pair per element, so ["2","7"] is sent as terms[]=2&terms[]=7, and
     * an empty list sends no terms at all.
     */
    @POST("properties")
    @FormUrlEncoded
    Call<CallDataNull> createProperty(
            @Field("title") String title,
            @Field("content") String content,
            @Field("property_type") int type,
            @Field("user_id") int userId,
            @Field("create_user") int createUser,
            @Query("location_id") int locationId,
            @Field("address") String address,
            @Field("map_zoom") int mapZoom,
            @Field("map_lat") String lat,
            @Field("map_lng") String lng,
            @Field("video") String video,
            @Field("image_id") String imageId,
            @Field("gallery") String gallery,
            @Field("terms[]") List<String> terms,
            @Field("category_id") int category,
            @Field("bathroom") int bathroom,
            @Field("garages") int parking,
            @Field("bed") int bedroom,
            @Field("square") int squareMetreBuild,
            @Field("area") int squareMetreLand,
            @Field("deposit") String deposit,
            @Field("price") String price,
            @Field("year_built") int yearBuilt
    );

    /**
     * A multipart upload with a single part. The annotation names no part, so the
     * MultipartBody.Part passed in must carry its own form name and body; create_user goes in the
     * query string.
     */
    @Multipart()
    @POST("file-upload")
    Call<CallFileUpload> uploadFile(
            @Query("create_user") int createUser,
            @Part MultipartBody.Part filePart
    );

    /**
     * Sends every registration value in a form body, and the reply is parsed as CallGetUser, the
     * same type that login, getUser and the user update calls return.
     */
    @POST("user")
    @FormUrlEncoded
    Call<CallGetUser> registerUser(
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("first_name") String firstName,
            @Field("last_name") String lastName,
            @Field("bio") String bio,
            @Field("avatar_id") int avatarId
    );

    @GET("categories")
    Call<CallCategory> getCategories(@Query("per_page") int perPage);

    @GET("terms")
    Call<CallTerms> getTerms(@Query("per_page") int perPage);

    /**
     * Email and password go in a form body rather than the URL.
     */
    @POST("login")
    @FormUrlEncoded
    Call<CallGetUser> login(
            @Field("email") String email,
            @Field("password") String password
    );

    @POST("contacts")
    @FormUrlEncoded
    Call<CallDataNull> createContact(
            @Field("create_user") int createUser,
            @Field("name") String firstName,
            @Field("phone") String phone,
            @Field("email") String email,
            @Field("subject") String titleMsg,
            @Field("message") String message
    );

    @POST("dateUpdate")
    @FormUrlEncoded
    Call<CallDataNull> updateDate(@Field("id") int id);

    /**
     * The id fills the {id} segment, so id 42 sends a PUT to user/42 with the remaining values as
     * form fields.
     */
    @PUT("user/{id}")
    @FormUrlEncoded
    Call<CallGetUser> updateUser(
            @Path("id") int id,
            @Field("email") String email,
            @Field("password") String password,
            @Field("first_name") String firstName,
            @Field("last_name") String lastName,
            @Field("phone") String phone,
            @Field("bio") String bio,
            @Field("avatar_id") int avatarId
    );

    @POST("favorites")
    @FormUrlEncoded
    Call<CallAddToFavorites> addFavorite(
            @Field("property_id") int propertyId,
            @Field("user_id") int userId
    );

    /**
     * Several methods share the properties path and differ only in their query parameters. For
     * example, getProperties(s, 3, 0, 2) requests
     * properties?status=s&category_id=3&fav_id=0&page=2, with s left out when it is null.
     */
    @GET("properties")
    Call<CallRealState> getProperties(
            @Query("status") String status,
            @Query("category_id") int category,
            @Query("fav_id") int favId,
            @Query("page") int page
    );

    /**
     * orderby and order are passed through exactly as the caller gives them.
     */
    @GET("locations")
    Call<CallLocations> getLocations(
            @Query("per_page") int perPage,
            @Query("orderby") String orderBy,
            @Query("order") String order
    );

    @GET("properties")
    Call<CallRealState> getFeaturedProperties(
            @Query("status") String status,
            @Query("fav_id") int favId,
            @Query("is_featured") int featured,
            @Query("page") int page
    );

    /**
     * Takes a page size where getFavoritesPage takes a page number; both parse their replies as
     * CallRealState, the same shape as the property lists.
     */
    @GET("favorites")
    Call<CallRealState> listFavorites(
            @Query("per_page") int perPage,
            @Query("user_id") int userId,
            @Query("fav_id") int favId
    );

    @GET("favorites")
    Call<CallRealState> getFavoritesPage(
            @Query("user_id") int userId,
            @Query("fav_id") int favId,
            @Query("page") int page
    );

    @DELETE
    Call<CallAddToFavorites> deleteFavoriteByUrl(@Url String url);

    @GET("update")
    Call<Update> getUpdate();

    @POST("forget")
    @FormUrlEncoded
    Call<CallDataNull> forgetPassword(
            @Field("email") String email
    );

    /**
     * Retrofit sends this PUT with an empty body, so everything the server needs must be in the
     * URL passed in.
     */
    @PUT
    Call<CallGetUser> updateUserByUrl(@Url String url);

    /**
     * The user id goes in the query string here, while updateUser puts it in the path.
     */
    @GET("user")
    Call<CallGetUser> getUser(@Query("id") int id);

    @GET("properties")
    Call<CallRealState> listProperties(
            @Query("per_page") int number,
            @Query("user_id") int userId,
            @Query("fav_id") int favId
    );

    @GET("properties")
    Call<CallRealState> getUserProperties(
            @Query("user_id") int userId,
            @Query("fav_id") int favId,
            @Query("page") int page
    );

    /**
     * lat and lng are Strings, so their number format is set by the caller; distance is sent as an
     * int.
     */
    @GET("properties")
    Call<CallRealState> searchNearbyProperties(
            @Query("fav_id") int favId,
            @Query("lat") String lat,
            @Query("lng") String lng,
            @Query("distance") int distance
    );

    @GET("properties")
    Call<CallRealState> getFavoriteProperty(
            @Query("fav_id") int favId,
            @Query("id") int id
    );

    /**
     * Sends the same values as createProperty, including location_id in the query string, but as a
     * PUT to the address given in url.
     */
    @FormUrlEncoded
    @PUT
    Call<CallDataNull> updatePropertyByUrl(
            @Url String url,
            @Field("title") String title,
            @Field("content") String content,
            @Field("property_type") int type,
            @Field("user_id") int userId,
            @Field("create_user") int createUser,
            @Query("location_id") int locationId,
            @Field("address") String address,
            @Field("map_zoom") int mapZoom,
            @Field("map_lat") String lat,
            @Field("map_lng") String lng,
            @Field("video") String video,
            @Field("image_id") String imageId,
            @Field("gallery") String gallery,
            @Field("terms[]") List<String> terms,
            @Field("category_id") int category,
            @Field("bathroom") int bathroom,
            @Field("garages") int parking,
            @Field("bed") int bedroom,
            @Field("square") int squareMetreBuild,
            @Field("area") int squareMetreLand,
            @Field("deposit") String deposit,
            @Field("price") String price,
            @Field("year_built") int yearBuilt
    );

    /**
     * A DELETE to any address the caller builds, parsed as CallDataNull.
     */
    @DELETE
    Call<CallDataNull> deleteResourceByUrl(@Url String url);

    /**
     * A GET to any address the caller builds, parsed as a property list.
     */
    @GET
    Call<CallRealState> getByUrl(@Url String url);
}
