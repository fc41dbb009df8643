/*
 * Holds the gradient fragment's views as final fields set once by the constructor. There is a
 * list, two titles and two cards, one for the pressed state and one for the unpressed, each card
 * with its own two images.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of fragment_gradient that ThemeFragment and its listeners use. */
public final class ThemeBinding {
    public final ConstraintLayout root;
    public final CardView pressedCard;
    public final AppCompatImageView pressedIcon;
    public final AppCompatImageView pressedThemeColor;
    public final RecyclerView themeRecyclerView;
    public final TextView titleOne;
    public final TextView titleTwo;
    public final CardView unPressedCard;
    public final AppCompatImageView unPressedTheme;
    public final AppCompatImageView unPressedThemeIcon;

    /**
     * Four of the ten parameters are AppCompatImageViews and two are CardViews, so the pressed and
     * unpressed groups can be swapped without a compile error. Within a card the order differs:
     * the icon comes first in the pressed pair (pressedIcon, pressedThemeColor) but last in the
     * unpressed pair (unPressedTheme, unPressedThemeIcon).
     */
    public ThemeBinding(ConstraintLayout root, CardView pressedCard, AppCompatImageView pressedIcon,
                        AppCompatImageView pressedThemeColor, RecyclerView themeRecyclerView, TextView titleOne,
                        TextView titleTwo, CardView unPressedCard, AppCompatImageView unPressedTheme,
                        AppCompatImageView unPressedThemeIcon) {
        this.root = root;
        this.pressedCard = pressedCard;
        this.pressedIcon = pressedIcon;
        this.pressedThemeColor = pressedThemeColor;
        this.themeRecyclerView = themeRecyclerView;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.unPressedCard = unPressedCard;
        this.unPressedTheme = unPressedTheme;
        this.unPressedThemeIcon = unPressedThemeIcon;
    }
}
