package adcore;

/** Stand-in for the Google Mobile Ads SDK's AdListener: every event is a no-op unless overridden. */
public abstract class AdEventListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
