package failure;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The splash's listener for a failed consent update, handed to ConsentInformation
 * .requestConsentInfoUpdate. The splash then goes on by its timeout alone.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
    }
}
