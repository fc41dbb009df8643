package initialization;

/** Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener. */
public interface InitializationListener {
    void onInitializationComplete();
}
