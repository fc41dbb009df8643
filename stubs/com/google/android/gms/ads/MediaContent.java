package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's MediaContent of a native ad; no ad ever carries one. */
public interface MediaContent {
}
