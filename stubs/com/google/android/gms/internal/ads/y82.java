package com.google.android.gms.internal.ads;

/** Stand-in for an obfuscated internal class of the Google Mobile Ads SDK: a byte string (only dead code of the first commit uses it). */
public final class y82 {
    private final byte[] bytes;

    public y82(byte[] bytes) {
        this.bytes = bytes;
    }

    public int m() {
        return bytes.length;
    }

    public int j(int index) {
        return bytes[index] & 255;
    }

    public byte[] g() {
        return bytes.clone();
    }
}
