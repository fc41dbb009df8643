package ads;

import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner ad listener. On failure the container and the shimmer are hidden (8 is GONE). On load the shimmer
 * placeholder is hidden and the ad view is shown.
 */
public final class BannerAdListener extends AdListener {
    public final AdViewHolder adHolder;
    public final LinearLayout bannerContainer;
    public final ShimmerFrameLayout shimmerLayout;

    @Override // AdListener
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.d("bannerAdsTest", "failedToLoad : " + error.getMessage());
        this.bannerContainer.setVisibility(8);
        this.shimmerLayout.setVisibility(8);
    }

    @Override // AdListener
    public final void onAdLoaded() {
        Log.d("bannerAdsTest", "ad loaded");
        this.shimmerLayout.setVisibility(8);
        LinearLayout bannerContainer = this.bannerContainer;
        bannerContainer.setVisibility(0);
        // Clearing first means repeated loads leave only one ad view in the container.
        bannerContainer.removeAllViews();
        bannerContainer.addView(adHolder.adView);
    }

    public BannerAdListener(AdViewHolder adViewHolder, LinearLayout linearLayout, ShimmerFrameLayout shimmerFrameLayout) {
        this.adHolder = adViewHolder;
        this.bannerContainer = linearLayout;
        this.shimmerLayout = shimmerFrameLayout;
    }
}
