package failure;

/**
 * The splash's listener for a failed consent update, handed to ConsentInformation
 * .requestConsentInfoUpdate. The splash then goes on by its timeout alone.
 */
public final class ConsentFailureListener {
}
