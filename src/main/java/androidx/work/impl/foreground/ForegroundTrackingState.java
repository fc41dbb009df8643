/*
 * Collects a SystemForegroundDispatcher's lock, spec map, tracked-spec set and constraints tracker
 * into one object by copying the field references at construction. The map, set and tracker are
 * the same objects the dispatcher holds, so changes made through either side are seen by the
 * other.
 */
package androidx.work.impl.foreground;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.Map;
import java.util.Set;

/** The work-spec tracking state of a SystemForegroundDispatcher (lock, specs by id, tracked specs, tracker). */
public final class ForegroundTrackingState {
    public final Object lock;
    public final Map<String, WorkSpec> workSpecById;
    public final Set<WorkSpec> trackedWorkSpecs;
    public final WorkConstraintsTracker constraintsTracker;

    public ForegroundTrackingState(SystemForegroundDispatcher dispatcher) {
        // Each field is read once, so if the dispatcher later assigns a new object to one of its
        // fields, this object keeps the old one.
        lock = dispatcher.mLock;
        workSpecById = dispatcher.mWorkSpecById;
        trackedWorkSpecs = dispatcher.mTrackedWorkSpecs;
        constraintsTracker = dispatcher.mConstraintsTracker;
    }
}
