/*
 * Sharing and download helpers that all use one address. That address is the cached login config's
 * app_download_url, or the package's store page when that value is empty. shareApp sends the app
 * label plus the address as plain text through a chooser. openDownloadPage opens the address in a
 * viewer and falls back to the share sheet when no app can handle it.
 */
package app.map.core.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dorrinex.daohang172.net.CacheUtils;

import app.common.util.AppUtils;

/**
 * Sharing the app and opening its download page.
 */
public class ShareHelper {

    /** The backend's "app_download_url", or the default store page. */
    public static String getDownloadUrl(Activity activity) {
        String url = CacheUtils.getLoginData().getConfig("app_download_url", "");
        // TextUtils.isEmpty sends both null and empty values to the store page.
        return TextUtils.isEmpty(url) ? AppUtils.getDefaultDownloadUrl(activity) : url;
    }

    /** Opens the system share sheet with the app name and its download address. */
    public static void shareApp(Activity activity) {
        String name = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        // The subject is the bare app name. The text is the name, a full-width colon, then the
        // address.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, name)
                .putExtra(Intent.EXTRA_TEXT, name + "：" + getDownloadUrl(activity));
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }

    /** Opens the download address in a browser. */
    public static void openDownloadPage(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getDownloadUrl(activity))));
        } catch (ActivityNotFoundException e) {
            // Sharing is the fallback when nothing can view the address, so the user still gets
            // the link.
            shareApp(activity);
        }
    }
}
