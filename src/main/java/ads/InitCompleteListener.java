/*
 * Starts an interstitial load once the mobile ads SDK reports that initialization is complete. The
 * listener holds the manager and the context to load with, and the status argument is not read.
 */
package ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitCompleteListener implements OnInitializationCompleteListener {
    public final InterstitialManager manager;
    public final Context context;

    @Override // OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus status) {
        InterstitialManager manager = this.manager;
        // The load is skipped when the manager already holds an ad. loadInterstitial makes the
        // same check, but only after its request-limit check.
        if (manager.interstitialAd == null) {
            Log.d("interTest", "onInitializationComplete");
            manager.loadInterstitial(this.context);
        }
    }

    public InitCompleteListener(InterstitialManager interstitialManager, Context context) {
        this.manager = interstitialManager;
        this.context = context;
    }
}
