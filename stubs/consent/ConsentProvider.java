package consent;

import android.app.Activity;
import android.content.Context;

import adcore.AdLoadError;

/**
 * Stand-in for the User Messaging Platform (consent SDK) entry point, UserMessagingPlatform.
 * Consent is never required here, so no form is ever shown: the dismissed listener is called
 * with no error, on the main looper.
 */
public final class ConsentProvider {
    private final Context context;

    private ConsentProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ConsentProvider get(Context context) {
        return new ConsentProvider(context);
    }

    public ConsentInformation getConsentInformation() {
        return new ConsentInformation(context);
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, w7.b_2 dismissedListener) {
        AdLoadError.post(() -> dismissedListener.a(null));
    }
}
