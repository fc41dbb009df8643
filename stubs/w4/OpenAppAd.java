package w4;

import android.app.Activity;
import android.content.Context;

import adcore.AdLoadError;
import adcore.AdRequest;
import fullscreen.FullScreenCallback;

/**
 * Stand-in for the Google Mobile Ads SDK's AppOpenAd. A load never fills: the callback gets
 * onAdFailedToLoad(NO_FILL) on the main looper, so no instance is ever handed out.
 */
public abstract class OpenAppAd {
    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        AdLoadError.post(() -> callback.onAdFailedToLoad(AdLoadError.noFill()));
    }

    public abstract void setFullScreenCallback(FullScreenCallback callback);

    public abstract void show(Activity activity);

    public abstract static class LoadCallback {
        public void onAdLoaded(Object ad) {
        }

        public void onAdFailedToLoad(AdLoadError error) {
        }
    }
}
