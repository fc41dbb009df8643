package com.google.android.gms.internal.ads;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK: a message builder (only dead code of the first commit uses it). */
public abstract class v92 {
    public Object i;

    public v92(Object message) {
        this.i = message;
    }

    public final void g() {
    }
}
