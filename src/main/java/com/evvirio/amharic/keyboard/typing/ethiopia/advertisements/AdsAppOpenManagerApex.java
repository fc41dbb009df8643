package com.evvirio.amharic.keyboard.typing.ethiopia.advertisements;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.InterstitialManager;

import com.evvirio.amharic.keyboard.typing.ethiopia.MyApplication;
import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityPermissions;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivitySplashApex;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import utils.PrefManager;

/**
 * Central app open ad controller that handles loading, displaying, and lifecycle management
 * of {@link AppOpenAd} instances across the application.
 * <p>The ad is no longer valid after 4 hours and the ad will not be shown.
 * <p>
 * Each instance registers itself for activity callbacks and app foreground events in the
 * constructor, so every extra instance would react to the same events and load or show on its own.
 */
public class AdsAppOpenManagerApex implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Full-screen cover shown while waiting for the ad. It is null whenever no cover is up, which
     * is what onMoveToForeground tests to avoid stacking a second one.
     */
    public Dialog loadingDialog;
    /**
     * Wall-clock millis of the last successful load. With no ad loaded its value does not matter,
     * because isAdAvailable also requires appOpenAd.
     */
    public long adLoadTime = 0L;
    public AppOpenAd appOpenAd = null;
    public boolean isLoadingAd = false;
    /**
     * Set just before show and cleared by AppOpenFullScreenCallback on dismiss or show failure.
     * While it is true, onActivityStarted keeps the previous currentActivity.
     */
    public boolean isShowingAd = false;
    /**
     * Counts load attempts for the life of this instance. Nothing here resets it, so once it
     * reaches the "firebaseOpenAppAdCounter" limit (default 10), loadAd stops requesting.
     */
    public int requestCount = 0;
    public Activity currentActivity;
    public final PrefManager prefs;

    /**
     * Creates an instance of AppOpenAdManager.
     *
     * @param myApplication application instance for lifecycle callbacks and registration.
     */

    public AdsAppOpenManagerApex(MyApplication myApplication) {
        this.prefs = PrefManager.from(myApplication);
        myApplication.registerActivityLifecycleCallbacks(AdsAppOpenManagerApex.this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(AdsAppOpenManagerApex.this);
    }

    public final boolean isAdAvailable() {
        boolean hasLoadedAd = appOpenAd != null;
        // 4 * 3600000 = 14,400,000 ms, which fits in an int. An ad loaded at 10:00 is stale from
        // 14:00 on. A clock moved backwards gives a negative age, which still counts as fresh.
        boolean isWithinExpiry = (new Date().getTime() - adLoadTime) < (4 * 3600000); // 4 hours
        return hasLoadedAd && isWithinExpiry;
    }

    /**
     * Loads a new app open ad if none is currently available.
     */

    public final void loadAd(Context context) {
        Log.d("AppOpenAdManager", "loadAd");
        // Verify that there is no currently loaded ad,
        // or an ad that is already loading.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        // The "isOpenAppShowAd" switch defaults to true, so an unset preference allows loading.
        if (PrefManager.sharedPreferences.getBoolean("isOpenAppShowAd", true)) {
            PrefManager.from(context);
            if (requestCount >= PrefManager.sharedPreferences.getInt("firebaseOpenAppAdCounter", 10)) {
                Log.d("AppOpenAdManager", "Req. counter ended.");
                return;
            }
            Log.d("AppOpenAdManager", "new Req. gone.");
            // Set before the request so overlapping calls return at the guard above; only the load
            // callbacks clear it. The attempt is counted up front, so failed loads also use up the
            // budget.
            isLoadingAd = true;
            requestCount++;
            // Load new ad
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            String adUnitId = context.getResources().getString(R.string.open_app_id);
            AppOpenAd.AppOpenAdLoadCallback callback = new AppOpenAd.AppOpenAdLoadCallback() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error.
                    isLoadingAd = false;
                    String errorMessage = loadAdError.getMessage();
                    Log.d("AppOpenAdManager", "ad failed: " + errorMessage);
                }

                @Override
                public void onAdLoaded(AppOpenAd loadedAd) {
                    appOpenAd = loadedAd;
                    isLoadingAd = false;
                    adLoadTime = (new Date()).getTime();
                    Log.d("AppOpenAdManager", "ad loaded.");
                }
            };
            AppOpenAd.load(context, adUnitId, request, callback);
        }
    }

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */

    public interface AdDismissListener {
        void onDismiss();
    }

    /**
     * Shows the ad if one isn't already showing.
     *
     * @param activity instance of current activity
     */
    public final void showAdIfAvailable(Activity activity) {
        // Removes the loading cover. It is called both when no ad is ready and after the ad
        // closes, and it tolerates the dialog already being gone.
        AdDismissListener dismissListener = () -> {
            try {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        };

        // No ad is shown over the splash or permission screens, while any of those flows or an
        // interstitial load is in a non-zero state, or when ads are switched off.
        if (PrefManager.getSplashState() != 0 || PrefManager.getPermissionState() != 0 || InterstitialManager.loadState != 0
                || activity instanceof ActivitySplashApex
                || activity instanceof ActivityPermissions
                || !PrefManager.sharedPreferences.getBoolean("isOpenAppShowAd", true)) {
            return;
        }
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }
        if (PrefManager.getSplashState() == 1 || PrefManager.getPermissionState() == 1 || InterstitialManager.loadState == 1) {
            return;
        }
        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            dismissListener.onDismiss();
            loadAd(activity);
            return;
        }
        Log.d("AppOpenAdManager", "Will show ad.");
        // With this callback, we invoke the dismiss listener passed in
        // the parameter of this function, then immediately try to load the next ad.
        AppOpenFullScreenCallback fullScreenCallback = new AppOpenFullScreenCallback(AdsAppOpenManagerApex.this, dismissListener, activity);
        appOpenAd.setFullScreenContentCallback(fullScreenCallback);
        // Set before show so the start of the ad's own activity does not replace currentActivity.
        isShowingAd = true;
        appOpenAd.show(activity);
    }


    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Runs each time the app comes to the foreground, on the main thread, with the same
        // exclusions as showAdIfAvailable.
        if (PrefManager.getSplashState() != 0 || PrefManager.getPermissionState() != 0 || InterstitialManager.loadState != 0
                || currentActivity instanceof ActivitySplashApex
                || currentActivity instanceof ActivityPermissions
                || !PrefManager.sharedPreferences.getBoolean("isOpenAppShowAd", true)) {
            return;
        }
        try {
            // Cover only when an ad can actually be shown and no cover exists yet.
            if (isAdAvailable() && loadingDialog == null) {
                showLoadingDialog(currentActivity);
            }
            // The one-second delay keeps the cover on screen before the ad appears. The app-open
            // state is reset to 0 only when the show does not throw.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        showAdIfAvailable(currentActivity);
                        PrefManager.setAppOpenState(0);
                    } catch (Exception e) {
                        // On failure, drop the cover, then try once more to show.
                        try {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        showAdIfAvailable(currentActivity);
                    }
                }
            }, 1000);

        } catch (Exception e) {
            try {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            showAdIfAvailable(currentActivity);
        }
    }


    /**
     * Black, full-screen, and not cancelable by back or an outside touch. It goes away only
     * through the dismiss listener or the ad callbacks.
     */
    public final void showLoadingDialog(Activity activity) {
        loadingDialog = new Dialog(activity);
        try {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.BLACK));
        } catch (Exception e) {

        }
        // requestWindowFeature must come before setContentView, or the platform throws.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.app_open_loading);
        try {
            loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {

        }
        ImageView imageView = (ImageView) loadingDialog.findViewById(R.id.img);
        Animation zoomInAnimation = AnimationUtils.loadAnimation(activity, R.anim.zoom_in);
        imageView.startAnimation(zoomInAnimation);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * ActivityLifecycleCallback methods.
     */

    @Override
    public final void onActivityStarted(Activity activity) {
        // While an ad is showing, the ad's own activity starts. Keeping the old reference lets
        // later shows and reloads target the app's activity.
        if (!isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
