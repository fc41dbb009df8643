/*
 * Each space click in the emoji panel commits one space character through the keyboard service's
 * commitText, the same call used for emoji.
 */
package callbacks;

import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;

import emoji.EmojiPopup;

/** The emoji panel's space key. */
public final class EmojiSpaceListener implements EmojiPopup.OnSpaceClickListener {
    public final KeyboardServiceApex service;

    public EmojiSpaceListener(KeyboardServiceApex service) {
        this.service = service;
    }

    @Override
    public void onSpaceClick() {
        service.commitText(" ");
    }
}
