/*
 * Holds nine views of the customization screen. All of them are passed to the constructor and kept
 * in final fields, so a binding never changes after it is built.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of activity_customization that the screen and its listeners use. */
public final class ActivityCustomizationBinding {
    public final ConstraintLayout root;
    public final LinearLayout bgKeyboard;
    public final ImageView btnSave;
    public final ImageView imgBack;
    public final RecyclerView recycleCustomKeys;
    public final RecyclerView recycleKeyBackground;
    public final RecyclerView recycleKeyBorder;
    public final RecyclerView recycleKeyColor;
    public final RecyclerView recycleSimpleKeys;

    /**
     * Stores each argument as it is. The five RecyclerView parameters share one type, so swapping
     * two of them at the call site still compiles and binds the wrong list.
     */
    public ActivityCustomizationBinding(ConstraintLayout root, LinearLayout bgKeyboard, ImageView btnSave,
                                        ImageView imgBack, RecyclerView recycleCustomKeys,
                                        RecyclerView recycleKeyBackground, RecyclerView recycleKeyBorder,
                                        RecyclerView recycleKeyColor, RecyclerView recycleSimpleKeys) {
        this.root = root;
        this.bgKeyboard = bgKeyboard;
        this.btnSave = btnSave;
        this.imgBack = imgBack;
        this.recycleCustomKeys = recycleCustomKeys;
        this.recycleKeyBackground = recycleKeyBackground;
        this.recycleKeyBorder = recycleKeyBorder;
        this.recycleKeyColor = recycleKeyColor;
        this.recycleSimpleKeys = recycleSimpleKeys;
    }
}
