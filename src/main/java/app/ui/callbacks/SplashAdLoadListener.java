package app.ui.callbacks;

import ads.InterstitialManager;

import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivitySplashApex;

/**
 * The splash's interstitial load listener. The first answer, an ad or none, ends the wait: the
 * timeout is dropped and the Next button shows.
 */
public final class SplashAdLoadListener implements InterstitialManager.LoadListener {
    private final ActivitySplashApex splash;

    public SplashAdLoadListener(ActivitySplashApex splash) {
        this.splash = splash;
    }

    @Override
    public void onAdResult(boolean loaded) {
        splash.mainHandler.removeCallbacks(splash.timeoutTask);
        splash.runOnUiThread(new ActivityRefreshRunnable(splash));
    }
}
