/*
 * Opens the system screen where the user lets this app install other apps.
 */
package app.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UnknownSourcesSettings {
   public final void openUnknownSourcesSettings(Context context) {
      Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
      // For package name a.b, the data URI is "package:a.b", which points the settings screen at
      // this app's entry.
      String packageUri = String.format("package:%s", context.getPackageName());
      intent.setData(Uri.parse(packageUri));
      context.startActivity(intent);
   }
}
