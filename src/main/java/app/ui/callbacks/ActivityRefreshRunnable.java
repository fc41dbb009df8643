/*
 * Runnable that hands control to the splash activity's proceed step when run;
 * ConsentUpdateListener posts it to the UI thread once ads may be requested.
 */
package app.ui.callbacks;

import android.view.KeyEvent;
import kotlin.jvm.internal.Intrinsics;

import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivitySplashApex;


public final class ActivityRefreshRunnable implements Runnable {

    private final KeyEvent.Callback activity;

    public ActivityRefreshRunnable(ActivitySplashApex splash) {
        this.activity = splash;
    }

    @Override
    public void run() {
        // The field is typed as KeyEvent.Callback, but the constructor stores only a splash
        // activity, so this cast holds.
        ActivitySplashApex splash = (ActivitySplashApex) this.activity;
        Intrinsics.checkNotNullParameter(splash, "this$0");
        splash.proceed();
    }
}
