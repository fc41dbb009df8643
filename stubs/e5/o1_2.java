package e5;

/** Stand-in for an obfuscated Google Mobile Ads SDK utility type (only gms l11 names it). */
public final class o1_2 {
}
