package adcore;

import android.content.Context;

import initialization.InitializationListener;

/** Stand-in for the Google Mobile Ads SDK's MobileAds: start-up completes at once, on the main looper. */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        AdLoadError.post(listener::onInitializationComplete);
    }
}
