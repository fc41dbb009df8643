/*
 * Passes each emoji string picked in the panel, unchanged, to the keyboard service's commitText;
 * the emoji space key types its space the same way.
 */
package callbacks;

import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;

import emoji.EmojiPopup;

/** Types the emoji picked in the emoji panel. */
public final class EmojiTextListener implements EmojiPopup.OnEmojiClickListener {
    public final KeyboardServiceApex service;

    public EmojiTextListener(KeyboardServiceApex service) {
        this.service = service;
    }

    @Override
    public void onEmojiClick(String emoji) {
        service.commitText(emoji);
    }
}
