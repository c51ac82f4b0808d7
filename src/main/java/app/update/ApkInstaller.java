/*
 * Starts installation of a downloaded APK file by choosing, from a caller-supplied API level, one
 * of three intent routes. Levels up to 23 use a plain file URI. Levels 24 to 27 use a FileProvider
 * content URI with the install-package action. Level 28 and above also check whether this app may
 * request installs and open the unknown-sources settings when it may not.
 */
package app.update;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ApkInstaller {
   private final void installFromFileUri(Context context, String filePath) {
      Uri apkUri = Uri.fromFile(new File(filePath));
      Intent intent = (new Intent("android.intent.action.VIEW")).setDataAndType(apkUri, "application/vnd.android.package-archive");
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
   }

   private final void installWithPackageInstaller(Context context, String filePath) {
      // getUriForFile throws IllegalArgumentException when no provider with this
      // package-name-based authority covers the file.
      Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider.GenericFileProvider", new File(filePath));
      Intent intent = new Intent("android.intent.action.INSTALL_PACKAGE");
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.setData(apkUri);
      // The read grant lets the installer open the content URI that this app's provider owns.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
   }

   private final void installWithContentUri(Context context, String filePath) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         // Without install permission, nothing is installed here and the user is sent to settings,
         // so the caller has to call install again after permission is granted.
         if (context.getPackageManager().canRequestPackageInstalls()) {
            try {
               Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider.GenericFileProvider", new File(filePath));
               Intent intent = new Intent("android.intent.action.VIEW", apkUri);
               intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
               String message = e.getMessage();
               String logMessage = message;
               // An exception without a message is logged as an empty string, so the log call
               // always receives a non-null string.
               if (message == null) {
                  logMessage = "";
               }

               Log.d("AndroidAppUpdater", logMessage);
            }
         } else {
            (new UnknownSourcesSettings()).openUnknownSourcesSettings(context);
         }
      } else {
         // Reached only when this method runs on a device below API 28, even if the caller passed
         // 28 or more.
         Log.d("AndroidAppUpdater", "Don't call this method on Android version bellow P (9)");
      }

   }

   // Picks the install route by API level: 0-23, 24-27 and 28 or higher
   public final void install(Context context, String filePath, int apiVersion) {
      // For example, 26 takes the second route and 30 takes the third. A negative apiVersion
      // matches no branch and nothing happens.
      if (0 <= apiVersion && apiVersion <= 23) {
         this.installFromFileUri(context, filePath);
      } else if (24 <= apiVersion && apiVersion <= 27) {
         this.installWithPackageInstaller(context, filePath);
      } else if (apiVersion >= 28) {
         this.installWithContentUri(context, filePath);
      }

   }
}
