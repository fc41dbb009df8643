package app.listeners;

import android.content.Intent;

import ads.InterstitialManager;

import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityThemes;

import utils.PrefManager;

/**
 * The main screen's themes button, after the interstitial: a shown ad resets the action count, and
 * the themes screen opens either way.
 */
public final class ThemesCallback implements InterstitialManager.ResultCallback {
    private final MainActivity activity;

    public ThemesCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        if (success && activity.prefs != null) {
            PrefManager.setCount(0);
        }
        activity.startActivity(new Intent(activity, ActivityThemes.class));
    }
}
