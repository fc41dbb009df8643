package androidx.work.impl.background.systemalarm;

import android.content.Context;
import android.content.Intent;

/** WorkManager's "delay met" intent for one work spec, delivered to its SystemAlarmService. */
public final class DelayMetIntents {
    private DelayMetIntents() {
    }

    public static Intent create(Context context, String workSpecId) {
        return CommandHandler.createDelayMetIntent(context, workSpecId);
    }
}
