package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import persistence.BaseDatabase;
import work.WorkController;
import workdata.AlarmIdInfo;
import workdata.AlarmIdInfoDaoImpl;
import workdata.KeyValue;
import workdata.KeyValueDao;
import workdata.KeyValueDaoImpl;
import worklog.WorkLog;
import workutils.AlarmIdGenerator;

/**
 * Schedules and cancels exact wake-up alarms, each keyed by an int alarm id that is stored per
 * work spec.
 */
public final class AlarmScheduler {

    public static final String TAG = WorkLog.createTag("Alarms");

    /**
     * Schedules an exact alarm for the given work spec. An alarm id already stored for the work
     * spec is reused and its pending alarm cancelled; otherwise the current value of the
     * "next_alarm_manager_id" counter in the {@link WorkDatabase} becomes the alarm id, the
     * counter is advanced and the new id is stored.
     *
     * @param context           the current {@link Context}
     * @param workManager       the {@link WorkController} holding the database
     * @param workSpecId        the work spec id to schedule an alarm for
     * @param triggerAtMillis   the wall clock time in milliseconds to schedule the alarm for
     */
    public static void scheduleAlarm(
            Context context,
            WorkController workManager,
            String workSpecId,
            long triggerAtMillis) {

        WorkDatabase workDatabase = workManager.database;

        AlarmIdInfoDaoImpl dao = (AlarmIdInfoDaoImpl) workDatabase.k();
        AlarmIdInfo systemIdInfo = dao.getByWorkSpecId(workSpecId);
        if (systemIdInfo != null) {
            // The stored id is reused, so the new alarm keeps the same request code as the one
            // cancelled here.
            cancelAlarm(systemIdInfo.systemId, context, workSpecId);
            setExactAlarm(context, workSpecId, systemIdInfo.systemId, triggerAtMillis);
        } else {
            int alarmId;
            // The class lock plus the transaction keep two callers in this process from reading
            // the same counter value.
            synchronized (AlarmIdGenerator.class) {
                workDatabase.beginTransaction();
                try {
                    KeyValueDaoImpl keyValueDao = (KeyValueDaoImpl) workDatabase.j();
                    Long previousId = keyValueDao.getLong("next_alarm_manager_id");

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
                    KeyValueDao nextIdDao = workDatabase.j();
                    KeyValue nextIdValue = new KeyValue("next_alarm_manager_id",
                            nextId);
                    ((KeyValueDaoImpl) nextIdDao).insert(nextIdValue);
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
            }
            // The id row is written only after the counter transaction has committed, so a failure
            // here leaves the counter advanced.
            AlarmIdInfo info = new AlarmIdInfo(workSpecId, alarmId);
            // store the new id in its own transaction
            BaseDatabase database = dao.database;
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                dao.insertAdapter.insert(info);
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
                androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId), flags);

        if (pendingIntent != null && alarmManager != null) {
            WorkLog.get().log(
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
                        androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId),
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
