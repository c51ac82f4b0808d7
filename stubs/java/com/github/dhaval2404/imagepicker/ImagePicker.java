// Stand-in for com.github.dhaval2404.imagepicker.ImagePicker (Dhaval2404 ImagePicker 1.7): the
// builder starts the system image picker, whose chosen image Uri comes back to the activity's
// onActivityResult with REQUEST_CODE. Crop, compression and size limits travel as extras; the
// system picker returns the image as it is.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {

    public static final int REQUEST_CODE = 2404;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    public static class Builder {
        private final Activity activity;
        private final Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder crop() {
            intent.putExtra("extra.crop", true);
            return this;
        }

        public Builder compress(int maxSize) {
            intent.putExtra("extra.image_max_size", maxSize * 1024L);
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            intent.putExtra("extra.max_width", width);
            intent.putExtra("extra.max_height", height);
            return this;
        }

        /**
         * Opens the system picker directly, unlike the library, which shows its own picker
         * activity.
         */
        public void start() {
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
