/*
 * Loads and shows interstitial ads through one lazily created shared instance. loadInterstitial
 * limits requests with a stored counter, loads only when no ad is held, and attaches adCallback to
 * each loaded ad. showInterstitial checks the ad-free, premium, "isAdShow" and user-action gates
 * before showing the held ad behind a short progress dialog. The caller's ResultCallback is kept
 * in a field, so adCallback can report the outcome after the ad closes. A dismissal starts the
 * next load.
 */
package ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.evvirio.amharic.keyboard.typing.ethiopia.MyApplication;
import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import utils.PrefManager;

public final class InterstitialManager {
    public static InterstitialManager instance;
    public static int loadState;
    public InterstitialAd interstitialAd;
    public boolean loadRequested = false;
    public int loadCount = 0;
    public ProgressDialog loadingDialog;
    public LoadListener loadListener;

    public ResultCallback resultCallback;

    public PrefManager prefs;

    /**
     * Receives true only when a shown ad is dismissed, and false on every early exit or failure.
     */
    public interface ResultCallback {
        void onResult(boolean success);
    }

    /**
     * Called with true when a load succeeds and with false when it fails.
     */
    public interface LoadListener {
        void onAdResult(boolean loaded);
    }

    /**
     * Every path clears interstitialAd, so an ad is used at most once. Only dismissal reports
     * success and starts loading the next ad. Dismissal and a failed show clear loadRequested.
     */
    public final FullScreenContentCallback adCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            interstitialAd = null;
            loadState = 0;
            loadRequested = false;
            if (resultCallback != null) resultCallback.onResult(true);
            // A dialog left open by the show path is closed here when the ad is dismissed.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            // The next ad is loaded with the application instance rather than the activity that
            // showed this one.
            loadInterstitial(MyApplication.instance);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            interstitialAd = null;
            loadState = 0;
            loadRequested = false;
            if (resultCallback != null) resultCallback.onResult(false);
        }

        @Override
        public void onAdShowedFullScreenContent() {
            interstitialAd = null;
            // loadState is 1 while an ad is on screen; the load, dismiss and failure paths set it
            // back to 0.
            loadState = 1;
        }

        @Override
        public void onAdImpression() {
        }
    };


    public static InterstitialManager getInstance() {
        if (instance == null) instance = new InterstitialManager();
        return instance;
    }


    // ================= LOAD =================

    public void loadInterstitial(Context context) {
        Log.d("interAdTest", "load called");
        // The returned instance is discarded; the call runs before the static preferences field is
        // read.
        PrefManager.getInstance(context);
        // loadCount goes up by one per request and is not reset in this class, so once it reaches
        // the stored limit (10 by default) every later call returns here.
        if (loadCount >= PrefManager.preferences.getInt("firebaseAdCounter", 10)) {
            Log.d("TAG", "loadInterstitial:  request Counter ended ");
            return;
        }

        // A held ad is not replaced by a new request.
        if (interstitialAd != null) return;

        Log.d("TAG", "MYIntCon: new req gone");

        // The flag is set before the asynchronous load so that showInterstitial does not start a
        // second request while this one is pending. A failure clears it, and a success leaves it
        // set until the ad is dismissed or fails to show.
        loadRequested = true;
        loadCount++;
        InterstitialAd.load(context,
                context.getString(R.string.interstital_id),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        // The callback goes on before the ad is stored for showing, so every show
                        // reports back through adCallback.
                        interstitialAd.setFullScreenContentCallback(adCallback);

                        if (loadListener != null) loadListener.onAdResult(true);
                        Log.d("interAdTest", "Ad Loaded...");
                        loadState = 0;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                        loadRequested = false;

                        if (loadListener != null) loadListener.onAdResult(false);
                        Log.d("interAdTest", "Failed to Load..." + loadAdError);
                        loadState = 0;
                    }
                });
    }
    // ================= SHOW =================

    public void showInterstitial(Context context, ResultCallback callback) {
        this.resultCallback = callback;

        if (prefs == null) {
            prefs = PrefManager.getInstance(context);
        }
        // Users who are ad-free or premium get false at once, and no load is started.
        if (PrefManager.getAdFreeState() == 1 || PrefManager.getPremiumState() == 1) {
            callback.onResult(false);
            return;
        }
        if (!PrefManager.preferences.getBoolean("isAdShow", true)) {
            resultCallback.onResult(false);
            Log.d("TAG", "MYIntCon: app purchased");
            return;
        }


        Log.d("interTest", "actionCounter : " + PrefManager.preferences.getInt("userActionCounter", 1));
        Log.d("interTest", "firebase actionCounter : " + PrefManager.preferences.getInt("firebaseUserActionCounter", 1));
        // With userActionCounter 1 and the threshold 3, the first call stores 2 and returns false,
        // the second stores 3 and returns false, and the third passes on. The counter is not reset
        // here, so later calls also pass.
        if (PrefManager.preferences.getInt("userActionCounter", 1) < PrefManager.preferences.getInt("firebaseUserActionCounter", 1)) {
            PrefManager.setUserActionCounter(PrefManager.preferences.getInt("userActionCounter", 1) + 1);
            resultCallback.onResult(false);
            Log.d("TAG", "MYIntCon: user action counter not reached");
            return;
        }
        if (interstitialAd != null) {
            try {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Any earlier dialog is closed first, so only one is ever on screen.
                loadingDialog = new ProgressDialog(context);
                loadingDialog.setMessage("Loading AD, Please wait.");
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
                // The no-argument Handler posts to the calling thread's looper, so the show
                // happens 500 ms later on that thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            Log.d("TAG", "MYIntCon: ad shown");

                            // Any exception here reports false. That includes a context that is
                            // not an Activity, or an ad that was cleared during the delay.
                            interstitialAd.show((Activity) context);
                        } catch (Exception e) {
                            resultCallback.onResult(false);
                        }
                    }
                }, 500);
            } catch (Exception e) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (resultCallback != null) resultCallback.onResult(false);

            }
        } else {
            // With no ad ready the caller is told false at once, and a load is started unless one
            // is already pending.
            callback.onResult(false);
            if (!loadRequested) {
                Log.d("TAG", "MYIntCon: load req from showMethod");

                loadInterstitial(context);
            }
        }
    }

}
