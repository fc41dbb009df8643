package app.work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.a_2;

import e2.p;
import e2.q_2;
import e2.r_2;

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
        q_2 dao = this.workDatabase.n();
        p workSpec = ((r_2) dao).i(this.workSpecId);
        // An unknown id or a false b() leaves the dispatcher unchanged.
        if (workSpec != null && workSpec.b()) {
            // All three updates share one lock, so o.c always receives n with this entry already
            // added.
            synchronized (this.dispatcher.j) {
                this.dispatcher.m.put(this.workSpecId, workSpec);
                this.dispatcher.n.add(workSpec);
                this.dispatcher.o.c(this.dispatcher.n);
            }
        }
    }
}
