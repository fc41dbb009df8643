/*
 * Shows a loaded native ad in a container. The holder's previous ad is destroyed, the new ad is
 * stored, and the small or medium layout is inflated. The headline, body, call to action and icon
 * are then bound, and the result replaces the container's content. The constructor always sets
 * useMediumLayout to false, so only the small layout and no media view are used.
 */
package ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader holder;
    public final boolean useMediumLayout;
    public final AppCompatActivity activity;
    public final FrameLayout adContainer;

    @Override // NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdLoader holder = this.holder;
        NativeAd oldAd = holder.adHandle;
        // The replaced ad is destroyed before the reference is overwritten, so only one ad is held
        // at a time.
        if (oldAd != null) {
            oldAd.destroy();
        }
        holder.adHandle = nativeAd;
        // The layout is inflated without a parent; it gets its layout params when it is added to
        // adContainer.
        NativeAdView adView = (NativeAdView) this.activity.getLayoutInflater().inflate(useMediumLayout ? R.layout.native_ad_medium : R.layout.native_ad_small, (ViewGroup) null);
        if (this.useMediumLayout) {
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        // The star rating view is registered but never filled.
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (this.useMediumLayout) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }
        if (nativeAd.getBody() == null) {
            // Missing text fields use 4 (INVISIBLE), which keeps their space in the layout. A
            // missing icon uses 8 (GONE), which collapses it.
            adView.getBodyView().setVisibility(4);
        } else {
            adView.getBodyView().setVisibility(0);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(4);
        } else {
            adView.getCallToActionView().setVisibility(0);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            adView.getIconView().setVisibility(8);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(0);
        }
        // setNativeAd comes after all the asset views are assigned and filled, so the ad registers
        // the finished view.
        adView.setNativeAd(nativeAd);
        this.adContainer.removeAllViews();
        this.adContainer.addView(adView);
    }

    public NativeAdLoadedListener(NativeAdLoader holder, AppCompatActivity activity, FrameLayout adContainer) {
        this.holder = holder;
        this.useMediumLayout = false;
        this.activity = activity;
        this.adContainer = adContainer;
    }
}
