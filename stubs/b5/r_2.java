package b5;

import com.google.android.gms.internal.ads.en;

/** Stand-in for the Google Mobile Ads SDK's internal flag store under its obfuscated name (only gms l11 uses it): every flag keeps its default. */
public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(Object key) {
            return ((en) key).defaultValue;
        }
    }
}
