package ads;

import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class ShimmerAdListener extends AdListener {
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout adContainer;

    @Override // AdListener
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.d("TAG", "onAdFailedToLoad: " + error.getMessage());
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
    @Override // AdListener
    public final void onAdLoaded() {
        this.shimmerLayout.setVisibility(8);
    }
}
