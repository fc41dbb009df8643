package fullscreen;

import adcore.AdError;

/** Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: no-op events. */
public abstract class FullScreenCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdError error) {
    }

    public void onAdShowed() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
