/*
 * Runnable that sets the splash activity's navigationStarted flag back to false when run. It
 * touches no other state, and its effect does not depend on the flag's previous value.
 */
package app.ui.callbacks;

import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivitySplashApex;
import kotlin.jvm.internal.Intrinsics;


public final class ResetFlagRunnable implements Runnable {

    private final ActivitySplashApex activity;

    public ResetFlagRunnable(ActivitySplashApex activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivitySplashApex splash = activity;
        Intrinsics.checkNotNullParameter(splash, "this$0");
        splash.navigationStarted = false;
    }
}
