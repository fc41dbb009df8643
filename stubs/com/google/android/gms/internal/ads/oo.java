package com.google.android.gms.internal.ads;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK: a flag with a fixed value (only dead code of the first commit uses it). */
public final class oo {
    private final Object value;

    public oo(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
