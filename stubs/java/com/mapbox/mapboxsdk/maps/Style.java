// Stand-in for com.mapbox.mapboxsdk.maps.Style (Mapbox Maps SDK for Android 9.x): the map's loaded
// style, with the images added to it by name.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class Style {

    private final String uri;
    private final Map<String, Bitmap> images = new HashMap<>();

    Style(String uri) {
        this.uri = uri;
    }

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
