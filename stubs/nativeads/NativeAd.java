package nativeads;

import android.graphics.drawable.Drawable;

import media.AdMediaContent;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeAd, with the short member names the app calls:
 * c() headline, b() body, f() call to action, g() media content, field c the icon. The
 * stand-in AdLoader never fills, so no instance is ever made.
 */
public abstract class NativeAd {
    public Image c;

    public abstract CharSequence c();

    public abstract CharSequence b();

    public abstract CharSequence f();

    public abstract AdMediaContent g();

    public abstract void destroy();

    public static class Image {
        public Drawable b;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
