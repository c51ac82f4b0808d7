// Stand-in for ir.heydarii.appupdater.directlink.DirectLinkDownload (AndroidAppUpdater, published on JitPack only, so
// not served here). Its parts are the project's own: getApk checks the storage permission (PermissionHelper asks for it
// when missing), downloads the link with the system DownloadManager (request id kept in AppState), shows
// MessageDialogFragment (the library's UpdateInProgressDialog), and on the download's completion broadcast dismisses it
// and installs the file with ApkInstaller, through the activity getApk was given.
package ir.heydarii.appupdater.directlink;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.fragment.app.FragmentManager;

import java.io.File;

import app.ui.dialog.MessageDialogFragment;
import app.update.ApkInstaller;
import app.update.AppState;
import app.update.PermissionHelper;

public class DirectLinkDownload extends BroadcastReceiver {

    static final String UPDATE_DIALOG_TAG = "UpdateDialog";

    /** The activity getApk was given: the install, or the unknown-apps settings page, starts from it. */
    private Activity activity;

    /** The downloaded APK: in the app's external files, where the update FileProvider's paths point. */
    private static File destination(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "NewAPK.apk");
    }

    public void getApk(String url, Activity activity, FragmentManager fm) {
        PermissionHelper permissions = new PermissionHelper();
        if (permissions.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity)) {
            download(url, activity, fm);
        } else {
            permissions.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    private void download(String url, Activity activity, FragmentManager fm) {
        this.activity = activity;
        File apk = destination(activity);
        if (apk.exists()) apk.delete();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle("دانلود نسخه جدید")
                .setDescription("در حال دانلود نسخه جدید برنامه")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationUri(Uri.fromFile(apk));
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        AppState.setDownloadId(manager.enqueue(request));
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.getApplicationContext().registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.getApplicationContext().registerReceiver(this, filter);
        }
        MessageDialogFragment.getInstance().show(fm, UPDATE_DIALOG_TAG);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())
                || intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != AppState.getDownloadId()) return;
        context.getApplicationContext().unregisterReceiver(this);
        if (MessageDialogFragment.getInstance().isAdded()) MessageDialogFragment.getInstance().dismiss();
        new ApkInstaller().install(activity, destination(context).getPath(), Build.VERSION.SDK_INT);
    }
}
