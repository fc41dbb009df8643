package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.utils.IdGenerator;

/**
 * Schedules and cancels exact wake-up alarms, each keyed by an int alarm id that is stored per
 * work spec.
 */
public final class AlarmScheduler {

    public static final String TAG = Logger.tagWithPrefix("Alarms");

    /**
     * Schedules an exact alarm for the given work spec. An alarm id already stored for the work
     * spec is reused and its pending alarm cancelled; otherwise the current value of the
     * "next_alarm_manager_id" counter in the {@link WorkDatabase} becomes the alarm id, the
     * counter is advanced and the new id is stored.
     *
     * @param context           the current {@link Context}
     * @param workManager       the {@link WorkManagerImpl} holding the database
     * @param workSpecId        the work spec id to schedule an alarm for
     * @param triggerAtMillis   the wall clock time in milliseconds to schedule the alarm for
     */
    public static void scheduleAlarm(
            Context context,
            WorkManagerImpl workManager,
            String workSpecId,
            long triggerAtMillis) {

        WorkDatabase workDatabase = workManager.getWorkDatabase();

        SystemIdInfoDao dao = workDatabase.systemIdInfoDao();
        SystemIdInfo systemIdInfo = dao.getSystemIdInfo(workSpecId);
        if (systemIdInfo != null) {
            // The stored id is reused, so the new alarm keeps the same request code as the one
            // cancelled here.
            cancelAlarm(systemIdInfo.systemId, context, workSpecId);
            setExactAlarm(context, workSpecId, systemIdInfo.systemId, triggerAtMillis);
        } else {
            int alarmId;
            // The class lock plus the transaction keep two callers in this process from reading
            // the same counter value.
            synchronized (IdGenerator.class) {
                workDatabase.beginTransaction();
                try {
                    PreferenceDao keyValueDao = workDatabase.preferenceDao();
                    Long previousId = keyValueDao.getLongValue("next_alarm_manager_id");

                    // A missing counter starts ids at 0.
                    alarmId = previousId != null
                            ? previousId.intValue()
                            : 0;
                    int nextId;
                    // Wraps instead of overflowing: a stored MAX_VALUE is handed out, and the next
                    // id saved is 0.
                    if (alarmId == Integer.MAX_VALUE) {
                        nextId = 0;
                    } else {
                        nextId = alarmId + 1;
                    }
                    PreferenceDao nextIdDao = workDatabase.preferenceDao();
                    Preference nextIdValue = new Preference("next_alarm_manager_id",
                            nextId);
                    nextIdDao.insertPreference(nextIdValue);
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
            }
            // The id row is written only after the counter transaction has committed, so a failure
            // here leaves the counter advanced.
            SystemIdInfo info = new SystemIdInfo(workSpecId, alarmId);
            // store the new id in its own transaction
            WorkDatabase database = workDatabase;
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                dao.insertSystemIdInfo(info);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            setExactAlarm(context, workSpecId, alarmId, triggerAtMillis);
        }
    }


    /**
     * FLAG_NO_CREATE returns null when no matching PendingIntent exists, so nothing is created
     * just to cancel it. A match needs the same alarmId and intent.
     */
    public static void cancelAlarm(int alarmId, Context context, String workSpecId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int flags = PendingIntent.FLAG_NO_CREATE;
        // FLAG_IMMUTABLE exists from API 23 on.
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId,
                androidx.work.impl.background.systemalarm.DelayMetIntents.create(context, workSpecId), flags);

        if (pendingIntent != null && alarmManager != null) {
            Logger.get().debug(
                    TAG,
                    String.format(
                            "Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                            workSpecId, alarmId),
                    new Throwable[0]);
            alarmManager.cancel(pendingIntent);
        }
    }


    /**
     * RTC_WAKEUP treats triggerAtMillis as wall-clock time and wakes the device.
     * FLAG_UPDATE_CURRENT reuses an existing PendingIntent with this id and replaces its extras.
     */
    public static void setExactAlarm(
            Context context, String workSpecId, int alarmId, long triggerAtMillis) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent =
                PendingIntent.getService(
                        context,
                        alarmId,
                        androidx.work.impl.background.systemalarm.DelayMetIntents.create(context, workSpecId),
                        flags);

        // If there is no alarm service, nothing is scheduled and no error is raised.
        if (alarmManager != null) {
            alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    triggerAtMillis,
                    pendingIntent);
        }
    }
}
