/*
 * Builds toasts from text or from string resource ids, and checks for a connected network. Several
 * names share one body: show and showToast build a short text toast and display it at once, while
 * the other builders return the Toast unshown for the caller to show. makeLongToast and
 * makeStyledToast both use LENGTH_LONG; every other builder here uses LENGTH_SHORT.
 */
package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/** Toasts and the network check shared by the screens and the keyboard. */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(Context context, String message) {
        makeToast(context, message).show();
    }

    public static void showToast(Context context, String message) {
        makeToast(context, message).show();
    }

    public static Toast makeToast(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast makeToast(Context context, int resId) {
        return Toast.makeText(context, resId, Toast.LENGTH_SHORT);
    }

    public static Toast makeShortToast(Context context, int resId) {
        return Toast.makeText(context, resId, Toast.LENGTH_SHORT);
    }

    public static Toast makeLongToast(Context context, int resId) {
        return Toast.makeText(context, resId, Toast.LENGTH_LONG);
    }

    public static Toast makeStyledToast(Context context, int resId) {
        return Toast.makeText(context, resId, Toast.LENGTH_LONG);
    }

    public static Toast create(Context context, CharSequence message) {
        return makeToast(context, message);
    }

    public static Toast warning(Context context, CharSequence message) {
        return makeToast(context, message);
    }

    public static Toast success(Context context, CharSequence message) {
        return makeToast(context, message);
    }

    public static Toast info(Context context, CharSequence message) {
        return makeToast(context, message);
    }

    /**
     * Offline means a null active NetworkInfo or one that is not connected. A null manager or a
     * refused network-state permission throws instead, and the catch turns that into false too, so
     * callers get a plain answer rather than an exception.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }
}
