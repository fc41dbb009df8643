package consentparams;

/** Stand-in for the consent SDK's ConsentRequestParameters (and Builder): plain values. */
public final class RequestParameters {
    public final boolean underAgeOfConsent;

    public RequestParameters(Builder builder) {
        underAgeOfConsent = builder.underAgeOfConsent;
    }

    public static final class Builder {
        public boolean underAgeOfConsent;
    }
}
