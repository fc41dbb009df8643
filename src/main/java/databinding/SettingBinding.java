/*
 * Keeps the settings screen's back icon and its sound and vibrate rows as final fields, each set
 * once by the constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

/** Views of layout activity_keyboard_setting, found by ActivitySettings. */
public final class SettingBinding {
    public final RelativeLayout root;
    public final ImageView backBtn;
    public final LinearLayout soundBtn;
    public final SwitchCompat soundCheckBtn;
    public final LinearLayout vibrateBtn;
    public final SwitchCompat vibrateCheckBtn;

    /**
     * Each row is a LinearLayout followed by its SwitchCompat. The sound and vibrate pairs have
     * the same types, so swapping them compiles and quietly wires one setting's switch to the
     * other.
     */
    public SettingBinding(RelativeLayout root, ImageView backBtn, LinearLayout soundBtn, SwitchCompat soundCheckBtn, LinearLayout vibrateBtn, SwitchCompat vibrateCheckBtn) {
        this.root = root;
        this.backBtn = backBtn;
        this.soundBtn = soundBtn;
        this.soundCheckBtn = soundCheckBtn;
        this.vibrateBtn = vibrateBtn;
        this.vibrateCheckBtn = vibrateCheckBtn;
    }
}
