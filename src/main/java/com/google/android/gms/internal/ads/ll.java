/*
 * Both constructors pass ml.A() to v92. h and i call g() first, then hand this.i, cast to ml, to
 * static ml methods.
 */
package com.google.android.gms.internal.ads;

public final class ll extends v92 implements fb2 {
    public ll() {
        super(ml.A());
    }

    public ll(int i) {
        super(ml.A());
    }

    public final void h(yk value) {
        g();
        ml.J((ml) this.i, value);
    }

    public final void i(gl builder) {
        g();
        ml.F((ml) this.i, (hl) builder.e());
    }
}
