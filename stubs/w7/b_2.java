package w7;

/** Stand-in for the consent SDK's ConsentForm.OnConsentFormDismissedListener (obfuscated name the app uses). */
public interface b_2 {
    void a(FormError formError);
}
