/*
 * Collects the views of the keyboard-permission intro screen (two texts, images, a button and a
 * container) as final fields that the constructor sets once from its arguments.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of layout activity_keyboard_permission_intro_slide, found by ActivityPermissions. */
public final class PermissionIntroBinding {
    public final ConstraintLayout root;
    public final TextView bottomTxt;
    public final TextView headerTxt;
    public final ImageView img;
    public final LinearLayout linearLayout2;
    public final AppCompatImageView oneImg;
    public final AppCompatButton permissionBtn;
    public final AppCompatImageView threeImg;
    public final AppCompatImageView twoImg;

    /**
     * Three AppCompatImageViews and two TextViews share a type, so the compiler cannot catch them
     * swapped. The images come as oneImg, permissionBtn, threeImg, twoImg: this is alphabetical
     * order, not one-two-three, so a call written in counting order puts the third image in
     * twoImg's place.
     */
    public PermissionIntroBinding(ConstraintLayout root, TextView bottomTxt, TextView headerTxt, ImageView img, LinearLayout linearLayout2,
            AppCompatImageView oneImg, AppCompatButton permissionBtn, AppCompatImageView threeImg, AppCompatImageView twoImg) {
        this.root = root;
        this.bottomTxt = bottomTxt;
        this.headerTxt = headerTxt;
        this.img = img;
        this.linearLayout2 = linearLayout2;
        this.oneImg = oneImg;
        this.permissionBtn = permissionBtn;
        this.threeImg = threeImg;
        this.twoImg = twoImg;
    }
}
