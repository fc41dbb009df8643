package app.concurrent;

import androidx.work.impl.utils.futures.AbstractFuture;

import com.google.common.util.concurrent.ListenableFuture;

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
        return set(value);
    }

    /**
     * Makes this future take the outcome of {@code future}. A result that is already there is
     * copied at once; otherwise a listener on {@code future} forwards it later. If this future was
     * cancelled before, {@code future} is cancelled as well.
     *
     * @return {@code true} if this future now follows {@code future}
     */
    public boolean completeWithFuture(ListenableFuture<? extends V> future) {
        return setFuture(future);
    }

    /**
     * Completes this future exceptionally with the given throwable.
     *
     * @return {@code false} if this future was already completed
     */
    public boolean completeExceptionally(Throwable throwable) {
        return setException(throwable);
    }
}
