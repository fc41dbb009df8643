package layouts;

import keyboard.layouts.KeyboardLayout;

/** The emoji page of the key model. The service builds it, but emoji are picked in emoji.EmojiPopup, so it holds no rows. */
public class EmojiLayout extends KeyboardLayout {
}
