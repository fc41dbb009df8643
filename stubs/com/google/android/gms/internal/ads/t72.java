package com.google.android.gms.internal.ads;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK: a key message whose bytes are the key (only dead code of the first commit uses it). */
public final class t72 {
    private final y82 key;

    private t72(y82 key) {
        this.key = key;
    }

    public static t72 A(Object bytes, l92 registry) throws ka2 {
        if (!(bytes instanceof byte[])) throw new ka2("not a key");
        return new t72(new y82((byte[]) bytes));
    }

    public int x() {
        return 0;
    }

    public y82 B() {
        return key;
    }
}
