/*
 * Dispatches a click by kind to one of four targets. Kind 0 builds a feedback dialog on a
 * MainActivity and shows it. Kind 1 finishes an ActivityFonts. Kind 2 applies the selected theme
 * in a ThemesFragment through InterstitialManager. Any other kind finishes an ActivityTextStyles.
 * The feedback dialog is kept in MainActivity.exitDialog, the field that MainClickListener with
 * kind 1 dismisses, so the dialog's close icon and this builder share that state. target must be
 * of the class the kind expects, or the cast throws ClassCastException.
 */
package app.listeners;

import android.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ads.InterstitialManager;
import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;
import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityFonts;
import com.evvirio.amharic.keyboard.typing.ethiopia.textstyles.ActivityTextStyles;
import app.theme.ThemesFragment;
import app.ui.callbacks.ThemeImageCallback;
import utils.ToastHelper;

public final class FeedbackButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FeedbackButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                int defaultState = MainActivity.defaultState;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The outer catch swallows any failure in this branch, so a layout or view error
                // leaves the click with no visible effect.
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                    // Inflating with a null parent means the root's layout parameters from
                    // dialog_feedback are not applied at inflation time.
                    View inflate = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_feedback, (ViewGroup) null);
                    builder.setView(inflate);
                    // findViewById returns null for an id missing from the layout. The
                    // setOnClickListener calls below would then throw, and the inner catch skips
                    // wiring both buttons.
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.dismiss);
                    EditText editText = (EditText) inflate.findViewById(R.id.etMessage);
                    TextView textView = (TextView) inflate.findViewById(R.id.btnSend);
                    try {
                        // The close icon uses MainClickListener with kind 1, which dismisses
                        // whatever exitDialog holds. That is why the dialog must be stored in
                        // exitDialog below before either button can be tapped.
                        imageView.setOnClickListener(new MainClickListener(mainActivity, 1));
                        textView.setOnClickListener(new FeedbackClickListener(editText, mainActivity, mainActivity, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The new dialog replaces any earlier one in exitDialog, so each click
                        // builds a fresh dialog.
                        mainActivity.exitDialog = builder.create();
                        Dialog dialog = mainActivity.exitDialog;
                        Intrinsics.checkNotNull(dialog);
                        if (dialog.getWindow() != null) {
                            // A transparent ColorDrawable inset by 20 pixels on every side
                            // replaces the window background, which leaves a clear margin around
                            // the dialog's layout.
                            InsetDrawable insetDrawable = new InsetDrawable(new ColorDrawable(0), 20);
                            Dialog dialog2 = mainActivity.exitDialog;
                            Intrinsics.checkNotNull(dialog2);
                            Window window = dialog2.getWindow();
                            Intrinsics.checkNotNull(window);
                            window.setBackgroundDrawable(insetDrawable);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A dialog that was just created is not yet showing, so the show branch runs.
                    // The dismiss branch runs only if create failed above and exitDialog still
                    // holds an earlier dialog that is on screen.
                    Dialog dialog3 = mainActivity.exitDialog;
                    if (dialog3 != null && dialog3.isShowing()) {
                        Dialog dialog4 = mainActivity.exitDialog;
                        Intrinsics.checkNotNull(dialog4);
                        dialog4.dismiss();
                        return;
                    }
                    Dialog dialog5 = mainActivity.exitDialog;
                    if (dialog5 != null) {
                        dialog5.show();
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                ActivityFonts activityFonts = (ActivityFonts) target;
                int fontsIndex = ActivityFonts.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activityFonts, "this$0");
                // finish closes this screen, and the activity below it in the back stack comes
                // forward.
                activityFonts.finish();
                return;
            case 2:
                ThemesFragment themesFragment = (ThemesFragment) target;
                int defaultPosition = ThemesFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(themesFragment, "this$0");
                // A selectedIndex of -1 means no theme is chosen. The user then gets a toast, and
                // InterstitialManager is not called.
                if (themesFragment.selectedIndex == -1) {
                    ToastHelper.show(themesFragment.requireActivity(), "Select theme to apply...");
                    return;
                } else {
                    // requireActivity throws IllegalStateException if the fragment is detached.
                    // The cast requires the host activity to be an AppCompatActivity.
                    InterstitialManager.getInstance().showInterstitial((AppCompatActivity) themesFragment.requireActivity(), new ThemeImageCallback(themesFragment));
                    return;
                }
            default:
                ActivityTextStyles activityTextStyles = (ActivityTextStyles) target;
                int textStylesIndex = ActivityTextStyles.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activityTextStyles, "this$0");
                // Same as kind 1, but for the text styles screen.
                activityTextStyles.finish();
                return;
        }
    }
}
