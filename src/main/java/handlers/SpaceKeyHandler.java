package handlers;

import app.keyboard.layout.VoiceInputPopup;

import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;

/** The voice popup's space key: SpaceKeyListener commits a space through the service. */
public final class SpaceKeyHandler implements VoiceInputPopup.SpaceListener {
    public final KeyboardServiceApex service;

    public SpaceKeyHandler(KeyboardServiceApex service) {
        this.service = service;
    }
}
