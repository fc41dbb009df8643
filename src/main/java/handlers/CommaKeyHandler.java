package handlers;

import app.keyboard.layout.VoiceInputPopup;

import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;

/** The voice popup's comma key: CommaKeyListener commits a comma through the service. */
public final class CommaKeyHandler implements VoiceInputPopup.CommaListener {
    public final KeyboardServiceApex service;

    public CommaKeyHandler(KeyboardServiceApex service) {
        this.service = service;
    }
}
