package app.ui.callbacks;

import android.util.Log;

import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivitySplashApex;

import x8.a_2;
import y8.f_2;

/**
 * Type 0 needs an ActivitySplashApex target and calls proceed(). Any other type needs the callback
 * type and invokes it. A mismatch throws ClassCastException.
 */
public final class DelayedRunnable implements Runnable {

    private final int type;
    private final Object target;


    public DelayedRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {

        switch (type) {
            case 0: {
                ActivitySplashApex activity = (ActivitySplashApex) target;
                f_2.e(activity, "this$0");
                Log.d("runnableTest", "called");
                activity.proceed();
                break;
            }
            default: {
                a_2 callback = (a_2) target;
                f_2.e(callback, "$callback");
                callback.a();
            }
        }
    }
}
