package com.google.android.gms.internal.ads;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK: a message (only dead code of the first commit uses it). */
public final class ml {
    public yk a;
    public hl b;

    public static ml A() {
        return new ml();
    }

    public static void J(ml message, yk value) {
        message.a = value;
    }

    public static void F(ml message, hl value) {
        message.b = value;
    }
}
