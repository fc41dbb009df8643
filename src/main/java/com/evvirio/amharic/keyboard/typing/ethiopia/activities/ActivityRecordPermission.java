/*
 * Asks for microphone permission as soon as it opens and closes itself once the permission is
 * held. requestAudioPermission first checks the grant. If the grant is already held, it stores
 * "vicePermission" and finishes. If not, it shows an explanatory dialog (when the "ALLOWED" flag
 * in the "prefCamera" preferences is set) or asks the system directly. On a grant,
 * onRequestPermissionsResult stores the flag and calls requestAudioPermission again, which
 * finishes; on a denial it shows the dialog.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.activities;

import android.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import utils.PrefManager;


import app.ui.callbacks.ExitDialogClickListener;
import app.ui.callbacks.PermissionDialogClickListener;

public final class ActivityRecordPermission extends AppCompatActivity {
  public static final int DEFAULT_VALUE;
  public PrefManager prefs;

  public final String allowedKey = "ALLOWED";
  public final int requestCode = 100;
  public final String prefsName = "prefCamera";

  static {
    DEFAULT_VALUE = 0;
  }

  public final void requestAudioPermission() {
    // A check result of 0 is PackageManager.PERMISSION_GRANTED, so any other value means the
    // permission is not held.
    if (ContextCompat.checkSelfPermission(this,
      "android.permission.RECORD_AUDIO") != 0) {
      if (ContextCompat.checkSelfPermission(this,
        "android.permission.RECORD_AUDIO") != 0) {
        // Once the user has been asked before, explain via a dialog instead of asking again
        if (this.getSharedPreferences(this.prefsName, 0).getBoolean(this.allowedKey, false)) {
          String message = this.getResources().getString(R.string.audio_permission_dialoug_message);
          Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st…rmission_dialoug_message)");
          this.showPermissionDialog(message);
        } else if (ContextCompat.checkSelfPermission(this,
          "android.permission.RECORD_AUDIO") != 0) {
          ActivityCompat.shouldShowRequestPermissionRationale(this,
            "android.permission.RECORD_AUDIO");
          ActivityCompat.requestPermissions(this,
            new String[]{"android.permission.RECORD_AUDIO"},
            this.requestCode);
        }
      }
    } else {
      PrefManager.sharedPrefs.edit().putBoolean("vicePermission", true).apply();
      this.finish();
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    Intrinsics.checkNotNullParameter(permissions, "permissions");
    Intrinsics.checkNotNullParameter(grantResults, "grantResults");
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == this.requestCode) {
      // An empty result array, as from an interrupted request, is handled as a denial.
      if (grantResults.length > 0 && grantResults[0] == 0) {

        Intrinsics.checkNotNull(this.prefs);
        PrefManager.sharedPrefs.edit().putBoolean("vicePermission", true).apply();
        // Re-entering now finds the permission granted, so it writes the flag again and finishes
        // the activity.
        this.requestAudioPermission();
      } else {
        String message = this.getResources().getString(R.string.audio_permission_dialoug_message);
        Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st…rmission_dialoug_message)");
        this.showPermissionDialog(message);
      }
    }
  }

  public final void showPermissionDialog(String message) {
    AlertDialog dialoug = new AlertDialog.Builder(this).create();
    dialoug.setTitle("Alert");
    // The dialog cannot be cancelled, so the user must pick one of its two buttons.
    dialoug.setCancelable(false);
    dialoug.setMessage(message);
    // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE.
    dialoug.setButton(-2, "Don't Allow", new ExitDialogClickListener(this));
    dialoug.setButton(-1, "Allow", new PermissionDialogClickListener(this, 0));
    dialoug.show();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_record_permission);
    // prefs is set before the request starts, because the result handler asserts that it is
    // non-null.
    this.prefs = PrefManager.getPrefIns(this);
    this.requestAudioPermission();
  }
}
