package interstitial;

import adcore.AdLoadError;

/** Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback. */
public abstract class InterstitialLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }
}
