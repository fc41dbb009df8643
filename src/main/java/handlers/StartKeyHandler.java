package handlers;

import app.keyboard.layout.VoiceInputPopup;

import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;

/** The voice popup's start key: StartKeyListener listens again through the service. */
public final class StartKeyHandler implements VoiceInputPopup.StartVoiceListener {
    public final KeyboardServiceApex service;

    public StartKeyHandler(KeyboardServiceApex service) {
        this.service = service;
    }
}
