/*
 * Runnable whose behaviour is chosen by an int tag. Type 0 treats target as the splash activity
 * and calls proceed. Any other type treats target as a Kotlin Function0 and invokes it.
 */
package app.ui.callbacks;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivitySplashApex;

import kotlin.jvm.functions.Function0;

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
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Log.d("runnableTest", "called");
                activity.proceed();
                break;
            }
            default: {
                // A target that does not match its type fails at this cast, or at the one above,
                // with ClassCastException.
                Function0 callback = (Function0) target;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke();
            }
        }
    }
}
