package com.quaviren.zanjab.model.user;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class DataUser {
    @SerializedName("id")
    int id;
    @SerializedName("name")
    String name;
    @SerializedName("first_name")
    String firstName;
    @SerializedName("last_name")
    String lastName;
    @SerializedName("email")
    String email;
    @SerializedName("phone")
    String phone;
    @SerializedName("bio")
    String bio;
    /**
     * URL of the avatar image; avatar_id is the uploaded file's id sent back on updates.
     */
    @SerializedName("avatar")
    String avatar;
    /**
     * A missing avatar_id reads as 0.
     */
    @SerializedName("avatar_id")
    int avatarId;
    /**
     * Local flag, never sent by the server: set when the user is saved as the logged-in one.
     */
    boolean login;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getBio() {
        return bio;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAvatarId() {
        return avatarId;
    }

    /**
     * False for any user parsed from a server reply, until saveUser sets it.
     */
    public boolean isLogin() {
        return login;
    }

    /**
     * login is a plain field, so Gson writes it into the saved JSON and reads it back, and that is
     * how checkLoggedIn tells a saved user apart.
     */
    public void setLogin(boolean login) {
        this.login = login;
    }
}
