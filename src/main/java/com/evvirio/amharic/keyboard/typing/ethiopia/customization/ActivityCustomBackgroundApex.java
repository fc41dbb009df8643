/*
 * Lets the user pick a keyboard background, either from twelve bundled theme drawables shown in a
 * two-column grid or from an image in the device gallery. onCreate inflates and checks the layout,
 * builds the theme list, and wires the adapter and buttons to listener objects that receive this
 * activity. When the permission result for request code 218 is a grant, the system image picker
 * opens under request code 102. onActivityResult then forwards the chosen image URI to
 * ActivityCustomizationApex and closes this screen. A denial leads to one of two dialogs, which
 * onDestroy dismisses if they are still open.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.customization;

import app.common.CommonUtils;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import app.adapter.BackgroundThemeAdapter;

import java.util.ArrayList;

import app.model.ThemeEntry;

import databinding.CustomBackgroundBinding;

import utils.AppForegroundState;
import utils.PrefManager;

import app.listeners.BaseLocaleActivity;
import app.listeners.CustomBackgroundListener;

import app.ui.callbacks.CancelListener;
import app.ui.callbacks.DispatchClickListener;
import app.ui.callbacks.FinishClickListener;
import app.ui.callbacks.RetryListener;

public final class ActivityCustomBackgroundApex extends BaseLocaleActivity {
    /**
     * Must equal the request code checked in onRequestPermissionsResult; any other code is ignored
     * there.
     */
    public final int permissionRequestCode = 218;
    public CustomBackgroundBinding binding;
    public int selectedTheme = -1;
    public ArrayList<ThemeEntry> themeList;
    public BackgroundThemeAdapter themesAdapter;
    public PrefManager prefPurchase;
    public AlertDialog permissionDialog;
    public AlertDialog storageDialog;

    public static final int defaultIndex = 0;

    /**
     * Builds a Re-try/Cancel dialog and keeps it in storageDialog so onDestroy can dismiss it. The
     * switchValue is handed unchanged to RetryListener; callers pass 0, 1 or 2 depending on the
     * SDK branch that asked for the rationale.
     */
    public final void showPermissionRationale(final int switchValue) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission Request");
        builder.setMessage("Please allow storage permission so that this app can work properly.");
        builder.setPositiveButton("Re-try", new RetryListener(switchValue, this));
        builder.setNegativeButton("Cancel", new CancelListener(0));
        storageDialog = builder.create();
        storageDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLocale();
        View inflateLayout = getLayoutInflater().inflate(R.layout.activity_custom_background, null, false);
        // i always holds the ID of the view being looked up next, so if that lookup returns null
        // the exception after the nested checks names exactly that view. For example, a missing
        // recycleView leaves i at R.id.recycleView.
        int i = R.id.btnGallery;
        ImageView btnGallery = (ImageView) CommonUtils.findDescendantView(inflateLayout, R.id.btnGallery);
        if (btnGallery != null) {
            i = R.id.img_back;
            ImageView imageView = (ImageView) CommonUtils.findDescendantView(inflateLayout, R.id.img_back);
            if (imageView != null) {
                i = R.id.layoutTop;
                RelativeLayout layoutTop = (RelativeLayout) CommonUtils.findDescendantView(inflateLayout, R.id.layoutTop);
                if (layoutTop != null) {
                    i = R.id.recycleView;
                    RecyclerView recyclerView = (RecyclerView) CommonUtils.findDescendantView(inflateLayout, R.id.recycleView);
                    if (recyclerView != null) {
                        // The root is cast to ConstraintLayout, so the layout's top element must
                        // be one or this line throws a ClassCastException.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflateLayout;
                        binding = new CustomBackgroundBinding(constraintLayout, btnGallery, imageView, layoutTop, recyclerView);
                        setContentView(constraintLayout);

                        PrefManager prefs1 = PrefManager.from(this);
                        prefPurchase = prefs1;

                        themeList = new ArrayList<>();
                        getSharedPreferences("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:storage_preference", MODE_PRIVATE);
                        // Each entry's first argument matches its position in the list (0 to 11),
                        // and every entry starts unselected.
                        themeList.add(new ThemeEntry(0, R.drawable.theme_list_1, false));
                        themeList.add(new ThemeEntry(1, R.drawable.theme_list_2, false));
                        themeList.add(new ThemeEntry(2, R.drawable.theme_list_3, false));
                        themeList.add(new ThemeEntry(3, R.drawable.theme_list_4, false));
                        themeList.add(new ThemeEntry(4, R.drawable.theme_list_5, false));
                        themeList.add(new ThemeEntry(5, R.drawable.theme_list_6, false));
                        themeList.add(new ThemeEntry(6, R.drawable.theme_list_7, false));
                        themeList.add(new ThemeEntry(7, R.drawable.theme_list_8, false));
                        themeList.add(new ThemeEntry(8, R.drawable.theme_list_9, false));
                        themeList.add(new ThemeEntry(9, R.drawable.theme_list_10, false));
                        themeList.add(new ThemeEntry(10, R.drawable.theme_list_11, false));
                        themeList.add(new ThemeEntry(11, R.drawable.theme_list_12, false));
                        themesAdapter = new BackgroundThemeAdapter(themeList);
                        ((ImageView) binding.imgBack).setOnClickListener(new FinishClickListener(this, 1));
                        // The adapter is given this listener after it is built, so taps on grid
                        // items are handled only from this point on.
                        themesAdapter.listener = new CustomBackgroundListener(this);
                        ((RecyclerView) binding.recycleView).setLayoutManager(new GridLayoutManager(this, 2));
                        ((RecyclerView) binding.recycleView).setAdapter(themesAdapter);
                        ((ImageView) binding.btnGallery).setOnClickListener(new DispatchClickListener(1, this));
                        // Returning here skips the throw below, which runs only when one of the
                        // four required views was not found.
                        return;
                    }
                }
            }
        }
        String missingId = "Missing required view with ID: ";
        throw new NullPointerException(missingId.concat(inflateLayout.getResources().getResourceName(i)));
    }


    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Handles only the picker launched with code 102, and only when it returns RESULT_OK (-1).
        // A cancelled pick, a null intent or a null URI leaves the activity open without any
        // feedback.
        if (i == 102 && i2 == -1) {
            if (intent == null) {
                return;
            }
            Uri data = intent.getData();
            if (data == null) {
                return;
            }
            Log.d("testData", "uri : ".concat(data.toString()));

            // The URI is passed as a string, with a flag telling the next screen to use the stored
            // image instead of a bundled theme. This screen finishes so that Back from the next
            // screen does not return here.
            startActivity(new Intent(this, ActivityCustomizationApex.class).putExtra("isStorageImage", true).putExtra("storageImage", data.toString()));
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly instead of calling super, so back navigation always closes this
        // activity.
        finish();
    }

    @Override
    public final void onDestroy() {
        // Each dialog that is still showing is dismissed before super.onDestroy, so no dialog
        // window outlives the activity.
        Dialog dialog = storageDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                AlertDialog alertDialogHolder = storageDialog;
                if (alertDialogHolder != null) {
                    alertDialogHolder.dismiss();
                }
            }
        }
        Dialog dialog2 = permissionDialog;
        if (dialog2 != null) {
            if (dialog2.isShowing()) {
                AlertDialog permissionDialogHolder = permissionDialog;
                if (permissionDialogHolder != null) {
                    permissionDialogHolder.dismiss();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which the platform returns when the request is interrupted,
        // is ignored.
        if (requestCode == permissionRequestCode && !(grantResults.length == 0)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Launches the picker with code 102, which onActivityResult waits for.
                startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 102);
            } else {
                // The permission checked for a rationale depends on the API level:
                // READ_MEDIA_IMAGES on 33 and up, READ_EXTERNAL_STORAGE on 29 to 32, and
                // WRITE_EXTERNAL_STORAGE below 29. On API 30, for example, a denial that still
                // allows a rationale calls showPermissionRationale(1).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_MEDIA_IMAGES")) {
                        showPermissionRationale(0);
                        return;
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                        showPermissionRationale(1);
                        return;
                    }
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    showPermissionRationale(2);
                    return;
                }
                // This point is reached when the system reports that no rationale is due for the
                // denied permission. In that case a different dialog from AppForegroundState is
                // shown and stored for onDestroy.
                permissionDialog = AppForegroundState.createPermissionDialog(this);
                permissionDialog.show();
            }
        }
    }

}
