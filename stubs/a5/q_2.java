package a5;

import e5.o1_2;

/** Stand-in for the Google Mobile Ads SDK's obfuscated service holder (only gms l11 uses it). */
public final class q_2 {
    public static final q_2 A = new q_2();
    public final o1_2 c = new o1_2();
}
