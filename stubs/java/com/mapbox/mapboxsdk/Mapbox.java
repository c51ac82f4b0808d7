// Stand-in for com.mapbox.mapboxsdk.Mapbox (Mapbox Maps SDK for Android 9.x): holds the access token
// the map screens set before inflating a MapView.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {

    private static Mapbox INSTANCE;

    private String accessToken;

    private Mapbox(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Context is ignored here; the library keeps the application context.
     */
    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (INSTANCE == null) {
            INSTANCE = new Mapbox(accessToken);
        } else {
            INSTANCE.accessToken = accessToken;
        }
        return INSTANCE;
    }
}
