/*
 * Static holder for a download id and a typeface, reachable directly or through the companion
 * object.
 */
package app.update;

import android.graphics.Typeface;

public final class AppState {
   /**
    * Holds -10 until setDownloadId is first called.
    */
   private static long downloadId = -10L;
   /**
    * No method in this class assigns it, so MessageDialogFragment skips its typeface step while it
    * is null.
    */
   private static Typeface typeface;
   public static final AppState.Companion companion = new AppState.Companion();

   public static final long getDownloadId() {
      return downloadId;
   }

   public static final Typeface getTypeface() {
      return typeface;
   }

   public static final void setDownloadId(long downloadId) {
      AppState.downloadId = downloadId;
   }

   public static final class Companion {
      private Companion() {
      }

      public final long getDownloadId() {
         return AppState.getDownloadId();
      }

      public final Typeface getTypeface() {
         return AppState.getTypeface();
      }

      public final void setDownloadId(long downloadId) {
         AppState.setDownloadId(downloadId);
      }
   }
}
