package app.listeners;

import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomizationApex;

import app.adapter.KeyAdapter;

/** Tells the custom key picker which screen it serves; KeyAdapter reads activity on a click. */
public final class CustomizationKeyListener implements KeyAdapter.KeyListener {
    public final ActivityCustomizationApex activity;

    public CustomizationKeyListener(ActivityCustomizationApex activity) {
        this.activity = activity;
    }
}
