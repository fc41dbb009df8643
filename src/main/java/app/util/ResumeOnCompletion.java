/*
 * Bridges a finished kotlinx Deferred to an AndroidX callback-to-future completer. When invoked as
 * a completion handler, it copies the outcome into the completer as a cancellation, a failure or a
 * value.
 */
package app.util;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Deferred;

public final class ResumeOnCompletion extends Lambda implements Function1 {
    public final CallbackToFutureAdapter.Completer<Object> completer;
    public final Deferred<Object> deferred;

    public ResumeOnCompletion(CallbackToFutureAdapter.Completer<Object> state, Deferred<Object> continuation) {
        // Arity 1 matches the single cause argument of invoke.
        super(1);
        this.completer = state;
        this.deferred = continuation;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument is the completion cause: null for normal completion, otherwise the
        // Throwable that ended the deferred. A non-Throwable argument fails this cast.
        Throwable throwable = (Throwable) value;
        // Once an outcome was written, a later one is ignored.
        if (throwable != null) {
            if (throwable instanceof CancellationException) {
                this.completer.setCancelled();
            } else {
                this.completer.setException(throwable);
            }
        } else {
            // getCompleted reads the value without suspending and throws IllegalStateException if
            // the deferred is not yet complete, so this handler must run only after completion.
            this.completer.set(this.deferred.getCompleted());
        }
        return Unit.INSTANCE;
    }
}
