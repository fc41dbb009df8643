package com.google.android.gms.internal.ads;

/** Stand-in for an internal name of the Google Mobile Ads SDK that app/viewmodel/ValueHolder uses (a value handed to a ta0 listener). */
public class ou {
}
