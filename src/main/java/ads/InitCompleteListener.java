package ads;

import android.content.Context;
import android.util.Log;

import initialization.InitializationListener;

public final class InitCompleteListener implements InitializationListener {
    public final InterstitialManager manager;
    public final Context context;

    @Override // InitializationListener
    public final void onInitializationComplete() {
        InterstitialManager manager = this.manager;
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
