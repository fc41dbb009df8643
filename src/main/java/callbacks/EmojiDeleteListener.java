/*
 * Forwards each delete click from the emoji panel to the keyboard service's handleDelete, keeping
 * no state of its own.
 */
package callbacks;

import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;

import emoji.EmojiPopup;

/** The emoji panel's delete key. */
public final class EmojiDeleteListener implements EmojiPopup.OnDeleteClickListener {
    public final KeyboardServiceApex service;

    public EmojiDeleteListener(KeyboardServiceApex service) {
        this.service = service;
    }

    @Override
    public void onDeleteClick() {
        service.handleDelete();
    }
}
