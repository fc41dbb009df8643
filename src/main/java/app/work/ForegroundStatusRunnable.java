package app.work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.a_2;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

public final class ForegroundStatusRunnable implements Runnable {
    public final a_2 dispatcher;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    public ForegroundStatusRunnable(a_2 dispatcher, WorkDatabase workDatabase, String workSpecId) {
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
            // All three updates share one lock, so the tracker always receives n with this entry already
            // added.
            synchronized (this.dispatcher.j) {
                this.dispatcher.m.put(this.workSpecId, workSpec);
                this.dispatcher.n.add(workSpec);
                this.dispatcher.o.replace(this.dispatcher.n);
            }
        }
    }
}
