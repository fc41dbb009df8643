/*
 * Inflates its own layout: inflate loads activity_keyboard_testing with no parent, and the private
 * constructor then looks up each view by id under that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

/** Views of layout activity_keyboard_testing, found by ActivityKeyboardTesting. */
public final class ActivityKeyboardTestingBinding {
    public final RelativeLayout root;
    public final View backBtn;
    public final View clearBtn;
    public final View copyBtn;
    public final View speakBtn;
    public final EditText keyboardEdtTxt;
    public final FrameLayout frameLayout;
    public final ShimmerLayoutBinding shimmerLayout;

    private ActivityKeyboardTestingBinding(RelativeLayout root) {
        this.root = root;
        // findViewById returns null for an id that is not in the layout, and the field then holds
        // null.
        backBtn = root.findViewById(R.id.backBtn);
        clearBtn = root.findViewById(R.id.clear_btn);
        copyBtn = root.findViewById(R.id.copy_btn);
        speakBtn = root.findViewById(R.id.speak_btn);
        keyboardEdtTxt = root.findViewById(R.id.keyboardEdtTxt);
        frameLayout = root.findViewById(R.id.frameLayout);
        // The shimmer_layout view is wrapped by ShimmerLayoutBinding.bind rather than stored
        // directly.
        shimmerLayout = ShimmerLayoutBinding.bind(root.findViewById(R.id.shimmer_layout));
    }

    public static ActivityKeyboardTestingBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the inflated root itself, and
        // the cast requires it to be a RelativeLayout. The caller still has to attach it, for
        // example through setContentView.
        return new ActivityKeyboardTestingBinding((RelativeLayout) inflater.inflate(R.layout.activity_keyboard_testing, null, false));
    }
}
