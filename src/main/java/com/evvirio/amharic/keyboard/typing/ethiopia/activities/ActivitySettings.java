/*
 * Settings screen with two switches that turn keyboard sound and vibration on or off. onCreate
 * checks the required child views, builds a binding and shows it. It then sets each switch from
 * "keyboardVibrate" or "keyboardSound" in PrefManager.sharedPrefs (both default to true) and
 * registers this activity as the click listener for the two rows and the back button. onClick
 * flips the stored value and the switch together. onStart sends the user to the splash screen
 * instead when KeyboardServiceApex.openSplashOnStart is set.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.activities;

import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;

import databinding.SettingBinding;

import utils.AppSdkInitializer;
import utils.PrefManager;

import app.listeners.BaseLocaleActivity;


import app.common.CommonUtils;

public final class ActivitySettings extends BaseLocaleActivity implements View.OnClickListener {
    public SettingBinding binding;
    public PrefManager prefPurchase;

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNull(v);
        SharedPreferences.Editor editor;
        // Clicks on any view other than the two rows and the back button fall through with no
        // effect.
        switch(v.getId()) {

            case R.id.vibrate_btn:
                // The returned manager is ignored; the call only throws if prefPurchase is unset,
                // while values are read through the static sharedPrefs.
                this.getPrefPurchase();
                // The toggle reads the stored value, not the switch: with nothing stored the
                // default is true, so the first tap writes false and unchecks the switch.
                if (PrefManager.sharedPrefs.getBoolean("keyboardVibrate", true)) {
                    this.getBinding().vibrateCheckBtn.setChecked(false);
                    this.getPrefPurchase();
                    editor = PrefManager.sharedPrefs.edit().putBoolean("keyboardVibrate", false);
                } else {
                    this.getBinding().vibrateCheckBtn.setChecked(true);
                    this.getPrefPurchase();
                    editor = PrefManager.sharedPrefs.edit().putBoolean("keyboardVibrate", true);
                }


                editor.apply();
                break;

            case R.id.sound_btn:
                this.getPrefPurchase();
                if (PrefManager.sharedPrefs.getBoolean("keyboardSound", true)) {
                    this.getBinding().soundCheckBtn.setChecked(false);
                    this.getPrefPurchase();
                    editor = PrefManager.sharedPrefs.edit().putBoolean("keyboardSound", false);
                } else {
                    this.getBinding().soundCheckBtn.setChecked(true);
                    this.getPrefPurchase();
                    editor = PrefManager.sharedPrefs.edit().putBoolean("keyboardSound", true);
                }

                editor.apply();
                break;
            case R.id.backBtn:
                this.onBackPressed();
                break;
        }

    }

    /**
     * Must run after binding is assigned, because getBinding throws while it is null.
     */
    private void init() {
        this.getBinding().soundBtn.setOnClickListener(this);
        this.getBinding().vibrateBtn.setOnClickListener(this);
        this.getBinding().backBtn.setOnClickListener(this);
    }

    @Override
    public final void onStart() {
        // The flag is cleared before the splash activity starts, so the next onStart of this
        // screen does not redirect again.
        if (KeyboardServiceApex.openSplashOnStart) {
            KeyboardServiceApex.openSplashOnStart = false;
            startActivity(new Intent(this, ActivitySplashApex.class));
            finish();
        }
        super.onStart();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        AppSdkInitializer.init(this);
        super.onCreate(savedInstanceState);
        loadLocale();
        PrefManager prefManager = PrefManager.getPrefIns(this);

        Intrinsics.checkNotNullExpressionValue(
                prefManager, "getPrefIns(this)");
        this.prefPurchase = prefManager;
        // This first content view is later replaced by the root of the separately inflated binding
        // view.
        this.setContentView(R.layout.activity_keyboard_setting);

        View view = this.getLayoutInflater().inflate(R.layout.activity_keyboard_setting, null, false);
        // Look up every required child; missingId holds the id reported if one is absent
        int missingId = R.id.backBtn;
        ImageView backBtn = (ImageView) CommonUtils.findDescendantView(view, R.id.backBtn);
        if (backBtn != null) {
            missingId = R.id.icon1;
            // icon1, icon2 and layoutTitle are only checked for presence and are not stored in the
            // binding.
            if (CommonUtils.findDescendantView(view, R.id.icon1) != null) {
                missingId = R.id.icon2;
                if (CommonUtils.findDescendantView(view, R.id.icon2) != null) {
                    missingId = R.id.layoutTitle;
                    if (CommonUtils.findDescendantView(view, R.id.layoutTitle) != null) {
                        missingId = R.id.sound_btn;
                        LinearLayout soundBtn = (LinearLayout) CommonUtils.findDescendantView(view, R.id.sound_btn);
                        if (soundBtn != null) {
                            missingId = R.id.sound_check_btn;
                            SwitchCompat soundCheckBtn = (SwitchCompat) CommonUtils.findDescendantView(view, R.id.sound_check_btn);
                            if (soundCheckBtn != null) {
                                missingId = R.id.vibrate_btn;
                                LinearLayout vibrateBtn = (LinearLayout) CommonUtils.findDescendantView(view, R.id.vibrate_btn);
                                if (vibrateBtn != null) {
                                    missingId = R.id.vibrate_check_btn;
                                    SwitchCompat vibrateCheckBtn = (SwitchCompat) CommonUtils.findDescendantView(view, R.id.vibrate_check_btn);
                                    if (vibrateCheckBtn != null) {
                                        // The layout root is cast to RelativeLayout, so a root of
                                        // another type would throw ClassCastException.
                                        this.binding = new SettingBinding((RelativeLayout) view, backBtn, soundBtn,
                                                soundCheckBtn, vibrateBtn, vibrateCheckBtn);
                                        this.setContentView(this.getBinding().root);

                                        SettingBinding vibrateBinding = this.getBinding();
                                        this.getPrefPurchase();
                                        boolean keyboardVibrate = PrefManager.sharedPrefs.getBoolean("keyboardVibrate", true);
                                        vibrateBinding.vibrateCheckBtn.setChecked(keyboardVibrate);
                                        SettingBinding soundBinding = this.getBinding();
                                        this.getPrefPurchase();
                                        boolean keyboardSound = PrefManager.sharedPrefs.getBoolean("keyboardSound", true);
                                        soundBinding.soundCheckBtn.setChecked(keyboardSound);
                                        this.init();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId names the first absent view, e.g.
        // R.id.sound_check_btn when every earlier view was found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreate has built the
     * binding, such as from a click that arrives early.
     */
    public final SettingBinding getBinding() {

        SettingBinding binding = this.binding;
        if (binding == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return binding;
    }

    /**
     * Guards prefPurchase in the same way, throwing if it is read before onCreate has assigned it.
     */
    public final PrefManager getPrefPurchase() {

        PrefManager prefPurchase = this.prefPurchase;
        if (prefPurchase == null) {

            Intrinsics.throwUninitializedPropertyAccessException("prefPurchase");
            throw null;
        }

        return prefPurchase;
    }
}
