package app.util;

import f9.c0_2;

import java.util.concurrent.CancellationException;

import p8.f_2;

import s.d_2;

import x8.l_2;

import y8.g_2;

public final class ResumeOnCompletion extends g_2 implements l_2 {
    public final s.b_2<Object> $state;
    public final c0_2<Object> $continuation;

    public ResumeOnCompletion(s.b_2<Object> state, c0_2<Object> continuation) {
        super(1);
        this.$state = state;
        this.$continuation = continuation;
    }

    @Override
    public final Object c(Object value) {
        // A null value means the work completed normally. A CancellationException leads to cancel.
        // Any other throwable is recorded as a failure.
        Throwable throwable = (Throwable) value;
        boolean wasSet = false;
        if (throwable != null) {
            if (throwable instanceof CancellationException) {
                // d is set before the outcome is written, whether or not writing succeeds.
                this.$state.d = true;
                d_2<Object> future = this.$state.b;
                if (future != null && future.i.cancel(true)) {
                    // The three fields are cleared only when cancel reports true, so a result that
                    // was already set keeps them.
                    this.$state.a = null;
                    this.$state.b = null;
                    this.$state.c = null;
                }
            } else {
                this.$state.d = true;
                d_2<Object> future = this.$state.b;
                if (future != null) {
                    s.a_2 delegate = future.i;
                    s.a_2.c_2 failure = new s.a_2.c_2(throwable);
                    if (s.a_2.m.b(delegate, null, failure)) {
                        s.a_2.c(delegate);
                        wasSet = true;
                    }
                }
                // Fields are kept if the call returned false, so an earlier outcome is never
                // overwritten.
                if (wasSet) {
                    this.$state.a = null;
                    this.$state.b = null;
                    this.$state.c = null;
                }
            }
        } else {
            Object completed = this.$continuation.e();
            this.$state.d = true;
            d_2<Object> future = this.$state.b;
            if (future != null) {
                s.a_2 delegate = future.i;
                // A null result is stored as the future's null marker
                Object stored = completed == null ? s.a_2.n : completed;
                if (s.a_2.m.b(delegate, null, stored)) {
                    s.a_2.c(delegate);
                    wasSet = true;
                }
            }
            if (wasSet) {
                this.$state.a = null;
                this.$state.b = null;
                this.$state.c = null;
            }
        }
        return f_2.a;
    }
}
