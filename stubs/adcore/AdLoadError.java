package adcore;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK's LoadAdError. The stand-ins never fill a request: each
 * load answers NO_FILL through {@link #post}, on the main looper as the SDK does.
 */
public class AdLoadError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public AdLoadError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static AdLoadError noFill() {
        return new AdLoadError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** Runs the callback later on the main looper, as every SDK callback arrives. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
