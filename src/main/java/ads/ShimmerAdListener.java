package ads;

import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import adcore.AdEventListener;
import adcore.AdLoadError;

public final class ShimmerAdListener extends AdEventListener {
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout adContainer;

    @Override // AdEventListener
    public final void onAdFailedToLoad(AdLoadError error) {
        Log.d("TAG", "onAdFailedToLoad: " + (String) error.message);
        this.adContainer.setVisibility(8);
        this.shimmerLayout.setVisibility(8);
    }

    public ShimmerAdListener(ShimmerFrameLayout shimmerFrameLayout, FrameLayout frameLayout) {
        this.shimmerLayout = shimmerFrameLayout;
        this.adContainer = frameLayout;
    }

    /**
     * Unlike BannerAdListener, a load only hides the shimmer and leaves adContainer untouched. A
     * failure hides the container and the shimmer.
     */
    @Override // AdEventListener
    public final void onAdLoaded() {
        this.shimmerLayout.setVisibility(8);
    }
}
