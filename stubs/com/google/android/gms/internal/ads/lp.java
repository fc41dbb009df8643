package com.google.android.gms.internal.ads;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK: the logging flag, off (only dead code of the first commit uses it). */
public final class lp {
    public static final oo a = new oo(false);
}
