package adsdk;

/** Stand-in for the Google Mobile Ads SDK's AdSize: a width and height in dp. */
public final class BannerSize {
    public static final BannerSize BASE_SIZE = new BannerSize(320, 50);
    public static final BannerSize FALLBACK_SIZE = new BannerSize(0, 0);
    public final int width;
    public final int height;
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
