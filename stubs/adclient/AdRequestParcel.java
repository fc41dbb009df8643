package adclient;

/** Stand-in for an internal class of the Google Mobile Ads SDK, the request parcel (only dead code uses it). */
public final class AdRequestParcel {
    public String requestTag;
}
