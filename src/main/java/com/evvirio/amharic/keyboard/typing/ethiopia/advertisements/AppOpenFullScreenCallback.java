package com.evvirio.amharic.keyboard.typing.ethiopia.advertisements;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full screen content callback for the app open ad.
 * <p>
 * Both outcomes leave the manager able to show again: the ad is cleared, the showing flag is off,
 * the cover is removed, the listener is told, and the next ad is requested.
 */
public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    // Hold a reference to the app open ad manager to update its state.
    public final AdsAppOpenManagerApex appOpenManager;

    // The dismiss listener will be called once the ad is dismissed or fails to show.
    public final AdsAppOpenManagerApex.AdDismissListener dismissListener;

    // The activity that is displaying the ad.
    public final Activity activity;

    public AppOpenFullScreenCallback(
            AdsAppOpenManagerApex appOpenManager, AdsAppOpenManagerApex.AdDismissListener dismissListener, Activity activity) {
        super();
        this.appOpenManager = appOpenManager;
        this.dismissListener = dismissListener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content has been dismissed.
        // Set the reference to null so isAdAvailable() returns false.
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowingAd = false;
        try {
            if (appOpenManager.loadingDialog != null) {
                appOpenManager.loadingDialog.dismiss();
                appOpenManager.loadingDialog = null;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("AppOpenAdManager", "ad dismissed.");
        dismissListener.onDismiss();
        // Must follow clearing appOpenAd. With the old ad still set, loadAd would return at its
        // availability guard. The reload still respects loadAd's own request limit.
        appOpenManager.loadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        // Set the reference to null so isAdAvailable() returns false.
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowingAd = false;
        try {
            if (appOpenManager.loadingDialog != null) {
                appOpenManager.loadingDialog.dismiss();
                appOpenManager.loadingDialog = null;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("AppOpenAdManager", "ad failed to show: " + adError.getMessage());
        dismissListener.onDismiss();
        // Same order as on dismiss, so a failed show also leads to a fresh request.
        appOpenManager.loadAd(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "ad showed on full screen.");
    }
}
