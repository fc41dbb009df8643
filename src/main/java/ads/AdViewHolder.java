package ads;

import androidx.appcompat.app.AppCompatActivity;

import adsdk.BannerView;

public final class AdViewHolder {
    public BannerView adView;

    /**
     * The activity argument is not used, and adView starts as null.
     */
    public AdViewHolder(AppCompatActivity activity) {
    }
}
