package androidx.work.impl.foreground;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.Map;
import java.util.Set;

/** The work-spec tracking state of a SystemForegroundDispatcher (lock, specs by id, tracked specs, tracker). */
public final class a_2 {
    public final Object j;
    public final Map<String, WorkSpec> m;
    public final Set<WorkSpec> n;
    public final WorkConstraintsTracker o;

    public a_2(SystemForegroundDispatcher dispatcher) {
        j = dispatcher.mLock;
        m = dispatcher.mWorkSpecById;
        n = dispatcher.mTrackedWorkSpecs;
        o = dispatcher.mConstraintsTracker;
    }
}
