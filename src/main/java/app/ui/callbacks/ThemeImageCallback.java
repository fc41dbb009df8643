package app.ui.callbacks;

import android.util.Log;

import ads.InterstitialManager;
import app.theme.ThemesFragment;
import app.ui.adapters.FontListAdapter;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivitySplashApex;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import utils.PrefManager;
import utils.ToastHelper;

/**
 * One handler serves several callback interfaces, and each method casts owner differently.
 * onResult needs a ThemesFragment, onConsentInfoUpdateSuccess the splash, and as a font
 * callback owner is an ActivityFonts. A mismatched owner throws ClassCastException.
 */
public final class ThemeImageCallback implements
        FontListAdapter.FontSelectionCallback, ConsentInformation.OnConsentInfoUpdateSuccessListener,
        InterstitialManager.ResultCallback {

    public final Object owner;

    public ThemeImageCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean shown) {
        ThemesFragment fragment = (ThemesFragment) owner;
        // The saved count resets to 0 only when the ad was shown and an interstitial ad is held.
        if (shown && fragment.prefPurchase != null) {
            PrefManager.saveCount(0);
        }
        Log.d("themeTest", "selected : " + fragment.selectedIndex);
        // Theme type 3 is stored with an empty color code and custom_theme false.
        fragment.themePrf.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_id", fragment.selectedIndex);
        fragment.themePrf.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_type", 3);
        fragment.themePrf.putString("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:color_code", "");
        fragment.themePrf.putBoolean("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme", false);
        ToastHelper.show(fragment.requireActivity(), "Applied Successfully...");
        fragment.requireActivity().finish();
    }

    /** The splash's consent update is in: show the consent form where one is required. */
    @Override
    public void onConsentInfoUpdateSuccess() {
        ActivitySplashApex splash = (ActivitySplashApex) owner;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(splash, new ConsentUpdateListener(splash));
    }
}
