/*
 * Runs when the consent form is dismissed. It logs any form error, and if the consent state now
 * allows ad requests, it queues the splash's proceed step on the UI thread and then calls
 * onConsentReady.
 */
package app.ui.callbacks;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivitySplashApex;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;


public final class ConsentUpdateListener implements ConsentForm.OnConsentFormDismissedListener {

    private final ActivitySplashApex activity;

    public ConsentUpdateListener(ActivitySplashApex activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(FormError consent) {
        ActivitySplashApex splash = activity;
        Intrinsics.checkNotNullParameter(splash, "this$0");
        // A null FormError means no error occurred, so both the code and the message are logged as
        // null.
        Log.d("consentTest", String.format("%s: %s",
                consent != null ? consent.getErrorCode() : null, consent != null ? consent.getMessage() : null));
        if (splash.consentInformation.canRequestAds()) {
            splash.runOnUiThread(new ActivityRefreshRunnable(splash));
            splash.onConsentReady();
        }
    }
}
