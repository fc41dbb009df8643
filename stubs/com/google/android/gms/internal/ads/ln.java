package com.google.android.gms.internal.ads;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK: the flag registry (only dead code of the first commit uses it). */
public final class ln {
    public static final en N7 = new en("");
    public static final en l5 = new en(false);
    public static final en m5 = new en(false);
    public static final en n5 = new en(false);
}
