package adclient;

import com.google.android.gms.internal.ads.en;

/** Stand-in for the Google Mobile Ads SDK's internal flag store (only dead code uses it): every flag keeps its default. */
public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(Object key) {
            return ((en) key).defaultValue;
        }
    }
}
