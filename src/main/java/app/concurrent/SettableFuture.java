package app.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;

/**
 * A concrete {@link AbstractFuture} whose result can be set from outside: a value, a failure or
 * the outcome of another future.
 */
public final class SettableFuture<V> extends AbstractFuture<V> {

    /**
     * Completes this future normally with the given value, which may be {@code null}.
     *
     * @return {@code false} if this future was already completed
     */
    public boolean completeWith(V value) {
        // A null result is stored as AbstractFuture.NULL because a null value field means "not
        // completed yet"; without this, completing with null would leave the future pending.
        Object newValue = value == null ? AbstractFuture.NULL : value;
        boolean set;
        // The CAS only succeeds from null, so only the first completion wins. A pending SetFuture
        // also makes it fail.
        if (AbstractFuture.ATOMIC_HELPER.casValue(this, null, newValue)) {
            // Only the thread that won the CAS reaches complete, so it runs once per future.
            AbstractFuture.complete(this);
            set = true;
        } else {
            set = false;
        }
        return set;
    }

    /**
     * Makes this future take the outcome of {@code future}. A result that is already there is
     * copied at once; otherwise a listener on {@code future} forwards it later. If this future was
     * cancelled before, {@code future} is cancelled as well.
     *
     * @return {@code true} if this future now follows {@code future}
     */
    public boolean completeWithFuture(ListenableFuture<? extends V> future) {
        Objects.requireNonNull(future);
        // A SetFuture already stored here counts as non-null, so a second call while one future is
        // being followed does nothing.
        Object localValue = this.value;
        boolean set = false;
        if (localValue == null) {
            if (future.isDone()) {
                // A finished future's outcome is copied at once, with no listener.
                Object futureValue = AbstractFuture.getFutureValue(future);
                if (!AbstractFuture.ATOMIC_HELPER.casValue(this, null, futureValue)) {
                    return set;
                }
                AbstractFuture.complete(this);
                return true;
            }
            AbstractFuture.SetFuture setFuture = new AbstractFuture.SetFuture<>(this, future);
            // The SetFuture is stored before the listener is added, so competing setters fail
            // while the forward is pending.
            if (AbstractFuture.ATOMIC_HELPER.casValue(this, null, setFuture)) {
                try {
                    future.addListener(setFuture, DirectExecutor.INSTANCE);
                } catch (Throwable t) {
                    // The listener could not be added, so the failure becomes this future's result.
                    AbstractFuture.Failure failure;
                    try {
                        failure = new AbstractFuture.Failure(t);
                    } catch (Throwable t1) {
                        failure = AbstractFuture.Failure.FALLBACK_INSTANCE;
                    }
                    // The CAS expects setFuture; if the listener already ran or a cancellation
                    // won, the stored result is kept and this failure is dropped.
                    AbstractFuture.ATOMIC_HELPER.casValue(this, setFuture, failure);
                }
                return true;
            }
            // Re-read after losing the race, to see whether a cancellation is what won.
            localValue = this.value;
        }
        // Cancellation of this future is passed on to the followed future, keeping its interrupt
        // flag.
        if (localValue instanceof AbstractFuture.Cancellation) {
            future.cancel(((AbstractFuture.Cancellation) localValue).wasInterrupted);
        }
        return set;
    }

    /**
     * Completes this future exceptionally with the given throwable.
     *
     * @return {@code false} if this future was already completed
     */
    public boolean completeExceptionally(Throwable throwable) {
        AbstractFuture.Failure failure = new AbstractFuture.Failure(Objects.requireNonNull(throwable));
        boolean set;
        if (AbstractFuture.ATOMIC_HELPER.casValue(this, null, failure)) {
            AbstractFuture.complete(this);
            set = true;
        } else {
            set = false;
        }
        return set;
    }
}
