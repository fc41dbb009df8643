package interstitial;

import android.app.Activity;
import android.content.Context;

import adcore.AdLoadError;
import adcore.AdRequest;
import fullscreen.FullScreenCallback;

/**
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd. A load never fills: the callback gets
 * onAdFailedToLoad(NO_FILL) on the main looper, so no instance is ever handed out.
 */
public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialLoadCallback callback) {
        AdLoadError.post(() -> callback.onAdFailedToLoad(AdLoadError.noFill()));
    }

    public abstract void setCallback(FullScreenCallback callback);

    public abstract void show(Activity activity);
}
