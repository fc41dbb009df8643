package nativeads;

import android.content.Context;

import adcore.AdEventListener;
import adcore.AdLoadError;
import adcore.AdRequest;

/**
 * Stand-in for the Google Mobile Ads SDK's AdLoader (native ads). A load never fills: the ad
 * listener gets onAdFailedToLoad(NO_FILL) on the main looper.
 */
public class AdLoader {
    private final AdEventListener listener;

    AdLoader(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdLoadError.post(() -> {
            if (listener != null) listener.onAdFailedToLoad(AdLoadError.noFill());
        });
    }

    public static class Builder {
        private AdEventListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener loadedListener) {
            return this;
        }

        public Builder withAdListener(AdEventListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
