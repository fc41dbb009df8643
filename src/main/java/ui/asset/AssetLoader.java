/*
 * Holds what loading Lottie image assets needs: the asset map, a base path that ends in a slash
 * unless null or empty, and an application context. The static lock is shared by every instance.
 */
package ui.asset;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieImageAsset;

import java.util.Map;

public final class AssetLoader {
    public static final Object lock = new Object();
    public final Map<String, LottieImageAsset> assets;
    public final String baseUrl;
    public final Context context;

    public AssetLoader(Drawable.Callback callback, String baseUrl, Map<String, LottieImageAsset> assets) {
        // A slash is added only when missing, so "images" becomes "images/" and "images/" is kept;
        // a null or empty value is stored unchanged.
        this.baseUrl = !TextUtils.isEmpty(baseUrl) && baseUrl.charAt(baseUrl.length() - 1) != '/' ? baseUrl + '/' : baseUrl;
        this.assets = assets;
        // The context comes only from a View callback and is narrowed to the application context;
        // any other callback leaves it null.
        this.context = !(callback instanceof View) ? null : ((View) callback).getContext().getApplicationContext();
    }
}
