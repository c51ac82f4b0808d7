package com.quaviren.zanjab.model.update;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * The latest published version. type 1 is a forced update, 0 may be dismissed; link is the direct
 * APK address and data holds the store links (empty text = no such store).
 */
@Keep
public class Update {
    @SerializedName("version")
    int version;
    /**
     * A missing "type" reads as 0, the kind that may be dismissed; only 1 forces the update.
     */
    @SerializedName("type")
    int type;
    @SerializedName("message")
    String message;
    @SerializedName("link")
    String link;
    /**
     * Null when the reply has no "data"; even when present, each store link may be empty text.
     */
    @SerializedName("data")
    StoreLinks data;

    public int getVersion() {
        return version;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getLink() {
        return link;
    }

    public StoreLinks getData() {
        return data;
    }

    @Keep
    public static class StoreLinks {
        @SerializedName("googleplay")
        String googleplay;
        @SerializedName("bazar")
        String bazar;

        public String getGoogleplay() {
            return googleplay;
        }

        public String getBazar() {
            return bazar;
        }
    }
}
