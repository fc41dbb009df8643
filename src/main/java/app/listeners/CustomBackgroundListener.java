package app.listeners;

import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomBackgroundApex;

import app.adapter.BackgroundThemeAdapter;

/** Tells the preset grid which screen it serves; BackgroundThemeAdapter reads activity on a click. */
public final class CustomBackgroundListener implements BackgroundThemeAdapter.ThemeListener {
    public final ActivityCustomBackgroundApex activity;

    public CustomBackgroundListener(ActivityCustomBackgroundApex activity) {
        this.activity = activity;
    }
}
