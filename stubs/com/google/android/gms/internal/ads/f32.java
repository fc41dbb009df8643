package com.google.android.gms.internal.ads;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (only dead code of the first commit uses it). */
public final class f32 extends l32 {
    public final String a;
    public final Object c;
    public final Object e;
    public final Integer f;

    public f32(String a, Object c, Object e, Integer f) {
        this.a = a;
        this.c = c;
        this.e = e;
        this.f = f;
    }
}
