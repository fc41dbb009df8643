package com.google.android.gms.internal.ads;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK: a flag key with its default value (only dead code of the first commit uses it). */
public final class en {
    public final Object defaultValue;

    public en(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
