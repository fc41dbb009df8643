package handlers;

import app.keyboard.layout.VoiceInputPopup;

import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;

/** Lets KeyboardLayoutListener stop the service's recognition when the keyboard closes. */
public final class KeyboardStateHandler implements VoiceInputPopup.KeyboardListener {
    public final KeyboardServiceApex service;

    public KeyboardStateHandler(KeyboardServiceApex service) {
        this.service = service;
    }
}
