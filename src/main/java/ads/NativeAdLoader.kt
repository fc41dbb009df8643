/*
 * Loads one native ad into a caller-supplied container unless stored preferences mark the user as
 * paying or turn native ads off, in which case the container is hidden. When it loads, the
 * container's visibility follows the active network state. It then builds an AdLoader with the ad
 * unit id from resources. The loaded-ad callback receives this loader and the container, and the
 * ad listener receives the shimmer placeholder and the container.
 */
package ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.evvirio.amharic.keyboard.typing.ethiopia.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import utils.PrefManager

class NativeAdLoader {
    /**
     * A plain Java field; the testing activity calls destroy on it in onDestroy.
     */
    @JvmField
    var adHandle: NativeAd? = null

    fun loadNativeAd(context: AppCompatActivity, adContainer: FrameLayout, shimmerLayout: ShimmerFrameLayout) {
        // Any one of three stored flags counts as purchased: userType 1, planType 1, or
        // appPurchasedForever true. Missing keys default to not purchased.
        val isAppPurchased = PrefManager.getInstance(context).userType == 1 ||
                             PrefManager.getInstance(context).planType == 1 ||
                             PrefManager.getInstance(context).prefs.getBoolean("appPurchasedForever", false)
        // isNativeShowAd defaults to true, so only an explicit false disables ads.
        val isAdDisabled = !PrefManager.getInstance(context).prefs.getBoolean("isNativeShowAd", true)
        if (isAppPurchased || isAdDisabled) {
            adContainer.visibility = View.GONE
            return
        }

        // check internet connection
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connMgr.getActiveNetworkInfo()
        // No active network, or one that is not connected, hides the container, but the request
        // below is still built and sent in both cases.
        if (networkInfo == null || !networkInfo.isConnected) {
            adContainer.visibility = View.GONE
        } else {
            adContainer.visibility = View.VISIBLE
        }
        val unifiedAdId = context.getString(R.string.native_advance_id)
        val adLoader = AdLoader.Builder(context, unifiedAdId)
            .forNativeAd(NativeAdLoadedListener(this, context, adContainer))
            .withAdListener(ShimmerAdListener(shimmerLayout, adContainer))
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

}
