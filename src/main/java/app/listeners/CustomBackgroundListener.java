package app.listeners;

import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomBackgroundApex;

import app.adapter.ThemeAdapter;

/** Tells the preset grid which screen it serves; ThemeAdapter reads activity on a click. */
public final class CustomBackgroundListener implements ThemeAdapter.ThemeListener {
    public final ActivityCustomBackgroundApex activity;

    public CustomBackgroundListener(ActivityCustomBackgroundApex activity) {
        this.activity = activity;
    }
}
