package ads;

import androidx.appcompat.app.AppCompatActivity;

import adcore.BannerAdView;

public final class AdViewHolder {
    public BannerAdView adView;

    /**
     * The activity argument is not used, and adView starts as null.
     */
    public AdViewHolder(AppCompatActivity activity) {
    }
}
