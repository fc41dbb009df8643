package app.ui.callbacks;

import android.util.Log;

import ads.InterstitialManager;
import app.settings.HostFragment;
import app.settings.SettingsPage;
import app.theme.ThemesFragment;
import app.ui.adapters.FontListAdapter;
import app.util.PrefManager;
import app.util.ToastHelper;

/**
 * One handler serves several callback interfaces, and each method casts owner differently.
 * onResult needs a ThemesFragment and a needs a HostFragment. A mismatched owner throws
 * ClassCastException.
 */
public final class ResultHandler implements
        FontListAdapter.FontSelectionCallback, w7.d_2,
        InterstitialManager.ResultCallback, androidx.activity.result.b_2 {

    private final Object owner;

    public ResultHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean shown) {
        ThemesFragment fragment = (ThemesFragment) owner;
        // The saved count resets to 0 only when the ad was shown and an interstitial ad is held.
        if (shown && fragment.interstitialAd != null) {
            PrefManager.saveCount(0);
        }
        Log.d("themeTest", "selected : " + fragment.selectedIndex);
        // Theme type 3 is stored with an empty color code and custom_theme false.
        fragment.themePrf.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_id", fragment.selectedIndex);
        fragment.themePrf.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_type", 3);
        fragment.themePrf.putString("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:color_code", "");
        fragment.themePrf.putBoolean("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme", false);
        ToastHelper.show(fragment.W(), "Applied Successfully...");
        fragment.W().finish();
    }

    @Override
    public void a(Object result) {
        HostFragment host = (HostFragment) owner;
        androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) result;
        host.runCallback(new SettingsPage(host));
    }
}
