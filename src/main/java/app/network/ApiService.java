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

import h.c0;

import j.a0.b_2;
import j.a0.c_2;
import j.a0.e_2;
import j.a0.f_2;
import j.a0.l;
import j.a0.o;
import j.a0.p;
import j.a0.q;
import j.a0.s;
import j.a0.t;
import j.a0.y;

import java.util.List;

/**
 * Endpoints are relative to the base URL set in the clients. The methods that take a String url
 * get their full target at call time.
 */
public interface ApiService {

    /**
     * location_id uses a different annotation from the other fields, so it is sent apart from the
     * form body.
     */
    @o("properties")
    @e_2
    j.d_2<CallDataNull> createProperty(
            @c_2("title") String title,
            @c_2("content") String content,
            @c_2("property_type") int type,
            @c_2("user_id") int userId,
            @c_2("create_user") int createUser,
            @t("location_id") int locationId,
            @c_2("address") String address,
            @c_2("map_zoom") int mapZoom,
            @c_2("map_lat") String lat,
            @c_2("map_lng") String lng,
            @c_2("video") String video,
            @c_2("image_id") String imageId,
            @c_2("gallery") String gallery,
            @c_2("terms[]") List<String> terms,
            @c_2("category_id") int category,
            @c_2("bathroom") int bathroom,
            @c_2("garages") int parking,
            @c_2("bed") int bedroom,
            @c_2("square") int squareMetreBuild,
            @c_2("area") int squareMetreLand,
            @c_2("deposit") String deposit,
            @c_2("price") String price,
            @c_2("year_built") int yearBuilt
    );

    /**
     * Sends create_user beside the file part, using the same annotation as location_id.
     */
    @l()
    @o("file-upload")
    j.d_2<CallFileUpload> uploadFile(
            @t("create_user") int valetId,
            @q c0.b_2 filePart
    );

    @o("user")
    @e_2
    j.d_2<CallGetUser> registerUser(
            @c_2("email") String email,
            @c_2("phone") String phone,
            @c_2("password") String password,
            @c_2("first_name") String firstName,
            @c_2("last_name") String lastName,
            @c_2("bio") String bio,
            @c_2("avatar_id") int avatarId
    );

    @f_2("categories")
    j.d_2<CallCategory> getCategories(@t("per_page") int valetId);

    @f_2("terms")
    j.d_2<CallTerms> getTerms(@t("per_page") int valetId);

    @o("login")
    @e_2
    j.d_2<CallGetUser> login(
            @c_2("email") String email,
            @c_2("password") String password
    );

    @o("contacts")
    @e_2
    j.d_2<CallDataNull> createContact(
            @c_2("create_user") int valetId,
            @c_2("name") String firstName,
            @c_2("phone") String phone,
            @c_2("email") String email,
            @c_2("subject") String titleMsg,
            @c_2("message") String message
    );

    @o("dateUpdate")
    @e_2
    j.d_2<CallDataNull> updateDate(@c_2("id") int is);

    /**
     * The id fills the {id} segment of the path, while the other values go in the form.
     */
    @p("user/{id}")
    @e_2
    j.d_2<CallGetUser> updateUser(
            @s("id") int valetId,
            @c_2("email") String email,
            @c_2("password") String password,
            @c_2("first_name") String firstName,
            @c_2("last_name") String lastName,
            @c_2("phone") String phone,
            @c_2("bio") String bio,
            @c_2("avatar_id") int avatarId
    );

    @o("favorites")
    @e_2
    j.d_2<CallAddToFavorites> addFavorite(
            @c_2("property_id") int valetId,
            @c_2("user_id") int valetId2
    );

    @f_2("properties")
    j.d_2<CallRealState> getProperties(
            @t("status") String status,
            @t("category_id") int category,
            @t("fav_id") int valetId,
            @t("page") int page
    );

    @f_2("locations")
    j.d_2<CallLocations> getLocations(
            @t("per_page") int valetId,
            @t("orderby") String orderBy,
            @t("order") String order
    );

    @f_2("properties")
    j.d_2<CallRealState> getFeaturedProperties(
            @t("status") String status,
            @t("fav_id") int valetId,
            @t("is_featured") int featured,
            @t("page") int page
    );

    @f_2("favorites")
    j.d_2<CallRealState> listFavorites(
            @t("per_page") int valetId,
            @t("user_id") int valetId2,
            @t("fav_id") int valetId3
    );

    @f_2("favorites")
    j.d_2<CallRealState> getFavoritesPage(
            @t("user_id") int valetId,
            @t("fav_id") int valetId3,
            @t("page") int page
    );

    /**
     * No path is given here, so the whole address comes from the url argument.
     */
    @b_2
    j.d_2<CallAddToFavorites> deleteFavoriteByUrl(@y String url);

    @f_2("update")
    j.d_2<Update> getUpdate();

    @o("forget")
    @e_2
    j.d_2<CallDataNull> forgetPassword(
            @c_2("email") String email
    );

    /**
     * Carries no body fields, so everything must be encoded in the url argument.
     */
    @p
    j.d_2<CallGetUser> updateUserByUrl(@y String url);

    @f_2("user")
    j.d_2<CallGetUser> getUser(@t("id") int valetId);

    @f_2("properties")
    j.d_2<CallRealState> listProperties(
            @t("per_page") int number,
            @t("user_id") int valetId,
            @t("fav_id") int valetId2
    );

    @f_2("properties")
    j.d_2<CallRealState> getUserProperties(
            @t("user_id") int valetId,
            @t("fav_id") int valetId2,
            @t("page") int page
    );

    @f_2("properties")
    j.d_2<CallRealState> searchNearbyProperties(
            @t("fav_id") int valetId,
            @t("lat") String lat,
            @t("lng") String lng,
            @t("distance") int distance
    );

    @f_2("properties")
    j.d_2<CallRealState> getFavoriteProperty(
            @t("fav_id") int valetId,
            @t("id") int id
    );

    /**
     * Takes the same fields as createProperty, but the target comes from url and the method
     * differs.
     */
    @e_2
    @p
    j.d_2<CallDataNull> updatePropertyByUrl(
            @y String url,
            @c_2("title") String title,
            @c_2("content") String content,
            @c_2("property_type") int type,
            @c_2("user_id") int userId,
            @c_2("create_user") int createUser,
            @t("location_id") int locationId,
            @c_2("address") String address,
            @c_2("map_zoom") int mapZoom,
            @c_2("map_lat") String lat,
            @c_2("map_lng") String lng,
            @c_2("video") String video,
            @c_2("image_id") String imageId,
            @c_2("gallery") String gallery,
            @c_2("terms[]") List<String> terms,
            @c_2("category_id") int category,
            @c_2("bathroom") int bathroom,
            @c_2("garages") int parking,
            @c_2("bed") int bedroom,
            @c_2("square") int squareMetreBuild,
            @c_2("area") int squareMetreLand,
            @c_2("deposit") String deposit,
            @c_2("price") String price,
            @c_2("year_built") int yearBuilt
    );

    @b_2
    j.d_2<CallDataNull> deleteResourceByUrl(@y String url);

    /**
     * Fetches property results from any address, for example a next-page link.
     */
    @f_2
    j.d_2<CallRealState> getByUrl(@y String url);
}
