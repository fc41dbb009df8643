package adsdk;

import android.content.Context;
import android.widget.FrameLayout;

import adcore.AdEventListener;
import adcore.AdLoadError;
import adcore.AdRequest;

/**
 * Stand-in for the Google Mobile Ads SDK's AdView (banner). A load never fills: the listener set
 * by the time the main looper runs the answer gets onAdFailedToLoad(NO_FILL).
 */
public class BannerView extends FrameLayout {
    private AdEventListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(BannerSize size) {
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void load(AdRequest request) {
        AdLoadError.post(() -> {
            if (listener != null) listener.onAdFailedToLoad(AdLoadError.noFill());
        });
    }
}
