package com.google.android.gms.internal.ads;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK: a builder (only dead code of the first commit uses it). */
public final class gl {
    public Object e() {
        return new hl();
    }
}
