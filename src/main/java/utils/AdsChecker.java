package utils;

import android.content.Context;

public final class AdsChecker {

    private AdsChecker() {
    }

    /** Ads are shown only online and only to users who have not paid. */
    public static boolean isAdsAllowed(Context context) {
        PrefManager.getInstance(context);
        return ToastHelper.isNetworkAvailable(context)
                && PrefManager.getAdFreeState() != 1 && PrefManager.getPremiumState() != 1
                && !PrefManager.preferences.getBoolean("appPurchasedForever", false);
    }
}
