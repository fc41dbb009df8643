package com.google.android.gms.internal.ads;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK: renderer flags, all off (only dead code of the first commit uses it). */
public final class vo {
    public static final oo b = new oo(false);
    public static final oo c = new oo(false);
    public static final oo d = new oo(false);
    public static final oo e = new oo(false);
}
