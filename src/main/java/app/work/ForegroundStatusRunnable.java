package app.work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundTrackingState;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

public final class ForegroundStatusRunnable implements Runnable {
    public final ForegroundTrackingState dispatcher;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    public ForegroundStatusRunnable(ForegroundTrackingState dispatcher, WorkDatabase workDatabase, String workSpecId) {
        this.dispatcher = dispatcher;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        WorkSpecDao dao = this.workDatabase.workSpecDao();
        WorkSpec workSpec = dao.getWorkSpec(this.workSpecId);
        // An unknown id or a spec without constraints leaves the dispatcher unchanged.
        if (workSpec != null && workSpec.hasConstraints()) {
            // All three updates share one lock, so the tracker always receives the set with this entry already
            // added.
            synchronized (this.dispatcher.lock) {
                this.dispatcher.workSpecById.put(this.workSpecId, workSpec);
                this.dispatcher.trackedWorkSpecs.add(workSpec);
                this.dispatcher.constraintsTracker.replace(this.dispatcher.trackedWorkSpecs);
            }
        }
    }
}
