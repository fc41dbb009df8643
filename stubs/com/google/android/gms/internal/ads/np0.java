package com.google.android.gms.internal.ads;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK: a pair of values (the FLAC seek table) (only dead code of the first commit uses it). */
public final class np0 {
    public final Object i;
    public final int kind;
    public final Object j;

    public np0(Object i, int kind, Object j) {
        this.i = i;
        this.kind = kind;
        this.j = j;
    }
}
