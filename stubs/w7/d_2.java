package w7;

/** Stand-in for the consent SDK's ConsentInformation.OnConsentInfoUpdateSuccessListener (obfuscated name the app uses). */
public interface d_2 {
    void onConsentInfoUpdateSuccess();
}
