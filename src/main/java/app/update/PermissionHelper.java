/*
 * Wraps the runtime permission request and check calls, with null handling for the activity and
 * the context.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Objects;

public final class PermissionHelper {
   public final void requestPermissions(Activity activity, String[] permissions) {
      // A null activity fails here with a NullPointerException carrying this message.
      Objects.requireNonNull(activity, "Provided activity is null");
      // Results come back to the activity's onRequestPermissionsResult with request code 2000,
      // which is how callers recognize them.
      ActivityCompat.requestPermissions(activity, permissions, 2000);
   }

   public final boolean hasPermission(String permission, Context context) {
      // A null context counts as not granted. Only PERMISSION_GRANTED counts as granted.
      boolean granted;
      if (context != null) {
         int result = ContextCompat.checkSelfPermission(context, permission);
         boolean isGranted = false;
         if (result == PackageManager.PERMISSION_GRANTED) {
            isGranted = true;
         }

         granted = isGranted;
      } else {
         granted = false;
      }

      return granted;
   }
}
