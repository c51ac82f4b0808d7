// Stand-in for com.mapbox.mapboxsdk.annotations.Icon (Mapbox Maps SDK for Android 9.x): a marker's
// image.
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Bitmap;

public class Icon {

    private final Bitmap bitmap;

    Icon(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
