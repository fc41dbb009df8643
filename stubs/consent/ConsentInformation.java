package consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import adcore.AdLoadError;
import consentparams.RequestParameters;
import failure.ConsentFailureListener;

/**
 * Stand-in for the consent SDK's ConsentInformation. Until a first update the status is unknown
 * and ads may not be requested; every update answers "consent not required" (kept in the app's
 * preferences, as the SDK keeps it) and reports success on the main looper. It never fails.
 */
public final class ConsentInformation {
    private final SharedPreferences store;

    ConsentInformation(Context context) {
        store = context.getSharedPreferences("consent_standin", Context.MODE_PRIVATE);
    }

    public boolean canRequestAds() {
        return store.getBoolean("notRequired", false);
    }

    /** canRequestAds under the short name the consent-form listener calls. */
    public boolean a() {
        return canRequestAds();
    }

    public void requestConsentInfoUpdate(Activity activity, RequestParameters params, w7.d_2 success,
                                         ConsentFailureListener failure) {
        AdLoadError.post(() -> {
            store.edit().putBoolean("notRequired", true).apply();
            success.onConsentInfoUpdateSuccess();
        });
    }
}
