package consentparams;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the consent SDK's ConsentDebugSettings (and Builder): plain values. */
public final class DebugSettings {
    public final int debugGeography;
    public final List<String> testDeviceIds;

    DebugSettings(Builder builder) {
        debugGeography = builder.debugGeography;
        testDeviceIds = builder.testDeviceIds;
    }

    public static final class Builder {
        public int debugGeography;
        public final List<String> testDeviceIds = new ArrayList<>();

        public Builder(Context context) {
        }

        public DebugSettings build() {
            return new DebugSettings(this);
        }
    }
}
