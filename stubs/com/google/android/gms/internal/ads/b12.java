package com.google.android.gms.internal.ads;

import keybytes.KeyBytes;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK: a key (only dead code of the first commit uses it). */
public final class b12 extends bg1 {
    public final Object variant;
    public final KeyBytes key;
    public final Object idRequirement;

    private b12(Object variant, KeyBytes key, Object idRequirement) {
        this.variant = variant;
        this.key = key;
        this.idRequirement = idRequirement;
    }

    public static bg1 g(Object variant, KeyBytes key, Object idRequirement) {
        return new b12(variant, key, idRequirement);
    }
}
