package ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.RemoteException
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import b5.d3_2
import b5.e3_2
import b5.g0_2
import b5.j_2
import b5.n_2
import b5.p
import b5.v3_2
import com.evvirio.amharic.keyboard.typing.ethiopia.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.ads.uz
import com.google.android.gms.internal.ads.x50
import com.google.android.gms.internal.ads.xw
import j5.b_2
import u4.e_2
import u4.f_2
import utils.PrefManager

class NativeAdLoader {
    var adHandle: b_2? = null

    fun loadNativeAd(context: AppCompatActivity, adContainer: FrameLayout, shimmerLayout: ShimmerFrameLayout) {
        // Any one of these three purchase flags hides the container and skips the ad request
        // entirely.
        val isAppPurchased = PrefManager.getInstance(context).userType == 1 ||
                             PrefManager.getInstance(context).planType == 1 ||
                             PrefManager.getInstance(context).prefs.getBoolean("appPurchasedForever", false)
        // The flag defaults to true, so a missing key still shows ads.
        val isAdDisabled = !PrefManager.getInstance(context).prefs.getBoolean("isNativeShowAd", true)
        if (isAppPurchased || isAdDisabled) {
            adContainer.visibility = View.GONE
            return
        }

        // check internet connection
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connMgr.getActiveNetworkInfo()
        // Connectivity only sets the container's visibility. The request below runs either way.
        if (networkInfo == null || !networkInfo.isConnected) {
            adContainer.visibility = View.GONE
        } else {
            adContainer.visibility = View.VISIBLE
        }
        val unifiedAdId = context.getString(R.string.native_advance_id)
        val adClientFactory: n_2 = p.f.b
        val adLoaderBuilder = j_2(adClientFactory, context, unifiedAdId, xw()).d(context, false) as g0_2

        val adLoadedCallback = NativeAdLoadedCallback(this, context, adContainer)
        // Each listener registration logs its own RemoteException and carries on, so one failure
        // does not stop the load.
        try {
            adLoaderBuilder.t0(uz(adLoadedCallback))
        } catch (e: RemoteException) {
            x50.h("Failed to add google native ad listener", e)
        }

        // The shimmer listener gets the container too, so ad-state changes can switch between
        // placeholder and ad.
        val adStateListener = NativeAdShimmerListener(shimmerLayout, adContainer)
        try {
            adLoaderBuilder.B0(v3_2(adStateListener))
        } catch (e: RemoteException) {
            x50.h("Failed to set AdListener.", e)
        }

        // falls back to an empty loader when the builder cannot be built
        val adLoader: e_2 = try {
            e_2(context, adLoaderBuilder.b())
        } catch (e: RemoteException) {
            x50.e("Failed to build AdLoader.", e)
            e_2(context, d3_2(e3_2()))
        }

        adLoader.a(f_2(f_2.a_2()))
    }

}
