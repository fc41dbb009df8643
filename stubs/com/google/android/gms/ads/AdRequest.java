package com.google.android.gms.ads;

import android.os.Bundle;

/** Stand-in for the Google Mobile Ads SDK's AdRequest (and its Builder): it only holds the extras. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final Bundle extras;

    public AdRequest(Builder builder) {
        this.extras = builder.extras;
    }

    public static class Builder {
        public final Bundle extras = new Bundle();

        public Builder addExtras(Bundle bundle) {
            extras.putAll(bundle);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
