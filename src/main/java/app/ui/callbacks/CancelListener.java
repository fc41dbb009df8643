package app.ui.callbacks;

import android.content.DialogInterface;

/** "Cancel" in the storage rationale dialog: closes it. */
public final class CancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        dialog.dismiss();
    }
}
