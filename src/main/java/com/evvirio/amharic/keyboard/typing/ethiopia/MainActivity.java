/*
 * Runs the keyboard app's home screen: it lazily binds the main layout, shows an adaptive
 * collapsible banner when the network is up and ads are enabled, requests the notification
 * permission on API 33 and later, seeds default theme preferences on first launch, and wires the
 * language spinner and feature buttons to their listeners. The binding is built on the first
 * getBinding() call, which onCreate makes before setContentView. onBackPressed keeps its exit
 * dialog so that onDestroy can dismiss it. onStart may hand off to the splash screen when the
 * keyboard service's static flag is set.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivitySplashApex;
import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;
import com.facebook.shimmer.ShimmerFrameLayout;

import databinding.LayoutShimmerBinding;
import databinding.MainBinding;

import com.permissionx.guolindev.dialog.PermissionMapKt;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import utils.PrefManager;
import utils.AppSdkInitializer;
import utils.ToastHelper;

import storage.PreferenceStore;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.common.CommonUtils;
import app.listeners.BaseLocaleActivity;
import app.listeners.ActionClickListener;
import app.listeners.DialogClickListener;
import app.listeners.DictionaryClickListener;
import app.listeners.ExitDialogListener;
import app.listeners.FeedbackButtonClickListener;
import app.listeners.KeyboardSetupClickListener;
import app.listeners.LanguageSpinnerListener;
import app.listeners.MainClickListener;
import app.listeners.MultiClickListener;
import app.listeners.NotificationPermissionCallback;
import app.listeners.OnClickDispatcher;
import app.listeners.TestKeyboardClickListener;
import app.ui.adapters.StringSpinnerAdapter;
import ads.AdViewHolder;
import ads.BannerAdListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainActivity extends BaseLocaleActivity {

    /**
     * Created in the constructor but evaluated on the first getValue(); Kotlin's default lazy is
     * synchronized, so the layout is inflated once and the same MainBinding is returned
     * afterwards.
     */
    public final Lazy<MainBinding> binding;

    public static final int defaultState = 0;

    /**
     * Opened in onCreate from "prefAmharicApex"; its "selectedLang" value picks the spinner's
     * initial entry.
     */
    public SharedPreferences settingsPrefs;

    /**
     * Assigned only inside the first-launch block of onCreate, so it stays null on later launches.
     */
    public PreferenceStore themePrefs;
    /**
     * Holds the "isFirstTime" flag that gates the theme seeding in onCreate.
     */
    public SharedPreferences keyboardPrefs;

    public PrefManager prefs;
    public boolean isAdLoaded;
    /**
     * Last exit dialog built by onBackPressed, kept so onDestroy can dismiss it if it is still
     * showing.
     */
    public Dialog exitDialog;

    public MainActivity() {
        // Inflates activity_main and binds its views; fails on any missing required view
        final class MainBindingFactory extends Lambda implements Function0 {

            public MainBindingFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Inflated without a parent; onCreate passes the resulting root to setContentView.
                View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
                // viewId is updated before each lookup, so the exception at the end names the
                // first view that was not found; for example, if btnTextStyles is absent, the
                // message names R.id.btnTextStyles.
                int viewId = R.id.btnBackgroundCustomize;
                LinearLayout btnBackgroundCustomize = (LinearLayout) CommonUtils.findDescendantView(rootView, R.id.btnBackgroundCustomize);
                if (btnBackgroundCustomize != null) {
                    viewId = R.id.btnFeedback;
                    LinearLayout btnFeedback = (LinearLayout) CommonUtils.findDescendantView(rootView, R.id.btnFeedback);
                    if (btnFeedback != null) {
                        viewId = R.id.btnTextStyles;
                        LinearLayout btnTextStyles = (LinearLayout) CommonUtils.findDescendantView(rootView, R.id.btnTextStyles);
                        if (btnTextStyles != null) {
                            viewId = R.id.dictionary_btn;
                            LinearLayout dictionaryBtn = (LinearLayout) CommonUtils.findDescendantView(rootView, R.id.dictionary_btn);
                            if (dictionaryBtn != null) {
                                viewId = R.id.fonts_btn;
                                LinearLayout fontsBtn = (LinearLayout) CommonUtils.findDescendantView(rootView, R.id.fonts_btn);
                                if (fontsBtn != null) {
                                    viewId = R.id.img;
                                    ImageView img = (ImageView) CommonUtils.findDescendantView(rootView, R.id.img);
                                    if (img != null) {
                                        viewId = R.id.img_menu;
                                        ImageView imgMenu = (ImageView) CommonUtils.findDescendantView(rootView, R.id.img_menu);
                                        if (imgMenu != null) {
                                            viewId = R.id.layoutAd;
                                            LinearLayout layoutAd = (LinearLayout) CommonUtils.findDescendantView(rootView, R.id.layoutAd);
                                            if (layoutAd != null) {
                                                viewId = R.id.layoutBottomAd;
                                                RelativeLayout layoutBottomAd = (RelativeLayout) CommonUtils.findDescendantView(rootView, R.id.layoutBottomAd);
                                                if (layoutBottomAd != null) {
                                                    viewId = R.id.layoutLanguage;
                                                    RelativeLayout layoutLanguage = (RelativeLayout) CommonUtils.findDescendantView(rootView, R.id.layoutLanguage);
                                                    if (layoutLanguage != null) {
                                                        viewId = R.id.layoutShimmer;
                                                        View layoutShimmerView = CommonUtils.findDescendantView(rootView, R.id.layoutShimmer);
                                                        if (layoutShimmerView != null) {
                                                            // The shimmer is searched only inside layoutShimmer,
                                                            // and a miss throws here with the shimmer's own id
                                                            // instead of falling through to the generic error
                                                            // below.
                                                            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) CommonUtils.findDescendantView(layoutShimmerView, R.id.shimmer);
                                                            if (shimmer == null) {
                                                                String resourceName = layoutShimmerView.getResources().getResourceName(R.id.shimmer);
                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                            }
                                                            LayoutShimmerBinding layoutShimmerBinding = new LayoutShimmerBinding((RelativeLayout) layoutShimmerView, shimmer);
                                                            viewId = R.id.layoutTitle;
                                                            CardView layoutTitle = (CardView) CommonUtils.findDescendantView(rootView, R.id.layoutTitle);
                                                            if (layoutTitle != null) {
                                                                viewId = R.id.setting_btn;
                                                                LinearLayout settingBtn = (LinearLayout) CommonUtils.findDescendantView(rootView, R.id.setting_btn);
                                                                if (settingBtn != null) {
                                                                    viewId = R.id.spinner;
                                                                    Spinner spinner = (Spinner) CommonUtils.findDescendantView(rootView, R.id.spinner);
                                                                    if (spinner != null) {
                                                                        viewId = R.id.testKeyboard_btn;
                                                                        LinearLayout testKeyboardBtn = (LinearLayout) CommonUtils.findDescendantView(rootView, R.id.testKeyboard_btn);
                                                                        if (testKeyboardBtn != null) {
                                                                            viewId = R.id.theme_btn;
                                                                            LinearLayout themeBtn = (LinearLayout) CommonUtils.findDescendantView(rootView, R.id.theme_btn);
                                                                            if (themeBtn != null) {
                                                                                // Reached only when every lookup above succeeded;
                                                                                // the root is cast to RelativeLayout, so the
                                                                                // layout's top element must be one.
                                                                                return new MainBinding((RelativeLayout) rootView, btnBackgroundCustomize, btnFeedback, btnTextStyles, dictionaryBtn, fontsBtn, imgMenu, layoutAd, layoutBottomAd, layoutShimmerBinding, settingBtn, spinner, testKeyboardBtn, themeBtn);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Any failed lookup in the chain above falls through to this point.
                String resourceName = rootView.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        MainBindingFactory bindingFactory = new MainBindingFactory();
        // Deferring inflation means getLayoutInflater() runs only after the activity is attached
        // to its window, not during construction.
        binding = LazyKt.lazy(bindingFactory);
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so Back never finishes the activity directly; one listener instance
        // receives both the positive and negative button clicks.
        ExitDialogListener clickListener = new ExitDialogListener(this);
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.RoundedAlertDialog);
        alertDialogBuilder.setMessage(R.string.txt_suretoexit);
        alertDialogBuilder.setTitle(R.string.txt_exitapp);
        alertDialogBuilder.setIcon(R.drawable.ic_icon_alert);
        alertDialogBuilder.setPositiveButton(R.string.txt_yes, clickListener);
        alertDialogBuilder.setNegativeButton(R.string.txt_no, clickListener);
        androidx.appcompat.app.AlertDialog exitDialog = alertDialogBuilder.create();
        // Stored before show() so onDestroy can find it; pressing Back again replaces the
        // reference with a new dialog.
        this.exitDialog = exitDialog;
        exitDialog.show();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // SDK setup and locale loading run before the first getBinding() call, which is what
        // inflates the layout.
        AppSdkInitializer.init(this);
        loadLocale();
        final RelativeLayout root = this.getBinding().root;
        this.setContentView(root);

        this.prefs = new PrefManager(this);
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefSettings = this.getSharedPreferences("prefAmharicApex", 0);
        settingsPrefs = prefSettings;
        // Hides the bottom ad area when offline; the network check below repeats this and hides it
        // again in its else branch.
        if (!ToastHelper.isNetworkAvailable(this)) {
            this.getBinding().layoutBottomAd.setVisibility(View.GONE);
        } else {
            this.getBinding().layoutBottomAd.setVisibility(View.VISIBLE);
        }

        if (ToastHelper.isNetworkAvailable(this)) {
            AdViewHolder adHolder = new AdViewHolder(this);

            View bottomViewAd = getBinding().layoutBottomAd;
            LinearLayout adContainer = getBinding().layoutAd;
            ShimmerFrameLayout adShimmer = getBinding().layoutShimmer.shimmer;

            // An ad status of 1, or an "isAdShow" flag set to false (it defaults to true), hides
            // the ad area and skips the request entirely.
            PrefManager.getInstance(this);
            if (PrefManager.getAdStatus() == 1) {
                bottomViewAd.setVisibility(View.GONE);
            } else {
                PrefManager.getInstance(this);
                if (!PrefManager.sharedPreferences.getBoolean("isAdShow", true)) {
                    bottomViewAd.setVisibility(View.GONE);
                } else {
                    Display display = getWindowManager().getDefaultDisplay();
                    DisplayMetrics metrics = new DisplayMetrics();
                    display.getMetrics(metrics);
                    float adDensity = metrics.density;
                    // During onCreate the container is usually not measured yet and reports 0, so
                    // the screen width in pixels is used; dividing by density gives dp, e.g. 1080
                    // px at density 2.75 truncates to 392.
                    float layoutWidth = adContainer.getWidth();
                    if (layoutWidth == 0.0f) {
                        layoutWidth = metrics.widthPixels;
                    }
                    int adWidth = (int) (layoutWidth / adDensity);
                    AdSize baseSize = AdSize.BANNER;
                    AdSize adaptiveAdSize;

                    // Uses the activity's own resources when there is no application context.
                    Resources resources = getApplicationContext() != null ? getApplicationContext().getResources() : this.getResources();
                    int maxHeight;
                    if (resources == null || resources.getDisplayMetrics() == null || resources.getConfiguration() == null) {
                        // -1 marks missing display data and selects AdSize.INVALID below.
                        maxHeight = -1;
                    } else {
                        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                        // Screen height in dp; e.g. 2340 px / 2.75 rounds to 851.
                        maxHeight = Math.round((float) displayMetrics.heightPixels / displayMetrics.density);
                    }

                    if (maxHeight == -1) {
                        adaptiveAdSize = AdSize.INVALID;
                    } else {

                        // Height follows the width, capped at 15% of the screen height and at least 50
                        int adHeight;
                        int maxAdHeight = 90;
                        int minAdHeight = 50;
                        // For an 851 dp screen, 15% is 128, so the 90 cap applies; shorter screens
                        // lower it, e.g. 500 dp gives 75.
                        int adaptiveHeight = Math.min(maxAdHeight, Math.round(0.15f * (float) maxHeight));
                        // Widths above 655 scale the 728x90 ratio, widths from 527 to 632 scale
                        // 468x60, and widths up to 432 scale 320x50, with fixed heights filling
                        // the gaps; e.g. 392 dp gives round(50 × 392 / 320) = 61.
                        if (adWidth > 655) {
                            adHeight = Math.round(90.0f * ((float) adWidth / 728.0f));
                        } else if (adWidth > 632) {
                            adHeight = 81;
                        } else if (adWidth > 526) {
                            adHeight = Math.round(60.0f * ((float) adWidth / 468.0f));
                        } else if (adWidth > 432) {
                            adHeight = 68;
                        } else {
                            adHeight = Math.round(50.0f * ((float) adWidth / 320.0f));
                        }
                        // The minimum is applied last, so when adaptiveHeight is below 50 the
                        // result is still 50; the 61 from a 392 dp width stays as is.
                        adHeight = Math.max(Math.min(adHeight, adaptiveHeight), minAdHeight);
                        adaptiveAdSize = new AdSize(adWidth, adHeight);
                    }

                    adaptiveAdSize.adaptive = true;

                    // Each onCreate creates and loads a new AdView, which the holder then keeps.
                    AdView adView = new AdView(this);
                    adView.setAdUnitId(this.getString(R.string.banner_id));
                    adView.setAdSize(adaptiveAdSize);
                    adHolder.adView = adView;
                    Bundle adExtras = new Bundle();
                    // The "collapsible" extra with value "bottom" asks the Google Mobile Ads SDK
                    // for a collapsible banner anchored to the bottom edge.
                    adExtras.putString("collapsible", "bottom");
                    AdRequest.Builder adRequestBuilder = (AdRequest.Builder) (new AdRequest.Builder()).addExtras(adExtras);
                    AdRequest adRequest = adRequestBuilder.build();
                    adView.loadAd(adRequest);

                    // The listener is attached only after loadAd() has been called.
                    adView.setAdListener(new BannerAdListener(adHolder, adContainer, adShimmer));
                }
            }
        } else {
            getBinding().layoutBottomAd.setVisibility(View.GONE);
        }

        // The runtime notification permission exists only from API 33, so older devices skip this
        // whole request.
        if (Build.VERSION.SDK_INT >= 33) {
            String[] permissionsArray = new String[]{"android.permission.POST_NOTIFICATIONS"};
            List<String> permissionsList;
            if (permissionsArray.length > 0) {
                List<String> webPermissionsList = Arrays.asList(permissionsArray);
                permissionsList = webPermissionsList;
            } else {
                permissionsList = Collections.emptyList();
            }

            Set<String> normalSet = new LinkedHashSet<>();
            Set<String> specialSet = new LinkedHashSet<>();
            // This app's target SDK, compared in the reclassification checks below.
            int targetSdk = this.getApplicationInfo().targetSdkVersion;

            // Permissions needing a special request flow go to their own set
            for (String permission : permissionsList) {
                if (PermissionMapKt.getAllSpecialPermissions().contains(permission)) {
                    specialSet.add(permission);
                } else {
                    normalSet.add(permission);
                }
            }

            if (specialSet.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                // && binds tighter than ||, so background location moves to the normal set on API
                // 29 for any target, or on API 30 only when the target is below 30.
                if (Build.VERSION.SDK_INT == 29 || Build.VERSION.SDK_INT == 30 && targetSdk < 30) {
                    specialSet.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                    normalSet.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                }
            }
            // Notifications are treated as a normal permission only when both the device and the
            // app target are at API 33 or above; otherwise they stay in the special set.
            if (specialSet.contains("android.permission.POST_NOTIFICATIONS") && Build.VERSION.SDK_INT >= 33 && targetSdk >= 33) {
                specialSet.remove("android.permission.POST_NOTIFICATIONS");
                normalSet.add("android.permission.POST_NOTIFICATIONS");
            }
            // PermissionX locks the orientation while it asks, runs its request chain (normal
            // permissions first, notifications last) and reports to NotificationPermissionCallback.
            PermissionBuilder permissionRequest = new PermissionBuilder(this, null, normalSet, specialSet);
            permissionRequest.request(new NotificationPermissionCallback(this));
        }

        // Mode 0 is Context.MODE_PRIVATE; this file is separate from both prefAmharicApex and the
        // theme store.
        SharedPreferences prefKeyboard = this.getSharedPreferences("prefKeyboard", 0);
        keyboardPrefs = prefKeyboard;

        // Seed the default theme settings on first launch
        if (!keyboardPrefs.getBoolean("isFirstTime", false)) {
            // Theme defaults go through PreferenceStore into their own preference file, not into
            // prefKeyboard.
            SharedPreferences sharedPrefStore = this.getSharedPreferences("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:storage_preference", 0);
            this.themePrefs = new PreferenceStore(sharedPrefStore);

            keyboardPrefs.edit().putBoolean("isFirstTime", true).apply();
            this.themePrefs.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_id", -1);
            this.themePrefs.putString("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:color_code", "#324357");
            this.themePrefs.putInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_type", 1);
            this.themePrefs.putBoolean("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_theme", false);
        }

        // Order fixes the spinner indexes: 0 is English and 1 is Amharic, matching the
        // setSelection calls below.
        String[] listStrArray = new String[]{"English", "አማርኛ"};
        List<String> languageListTemp = Arrays.asList(listStrArray);

        // Arrays.asList returns a fixed-size list, so it is copied into a resizable ArrayList that
        // both the adapter and LanguageSpinnerListener receive.
        ArrayList<String> languageList = new ArrayList<>(languageListTemp);

        Resources mResources = this.getResources();
        ArrayAdapter<String> spinnerArrayAdapter = new StringSpinnerAdapter(this, languageList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getBinding().spinner.setAdapter(spinnerArrayAdapter);

        // Stored values other than "english" and "amharic" leave the spinner at its default
        // position.
        String current_lang = settingsPrefs.getString("selectedLang", "english");
        if ("english".equals(current_lang)) {
            getBinding().spinner.setSelection(0);
        } else if ("amharic".equals(current_lang)) {
            getBinding().spinner.setSelection(1);
        }
        getBinding().spinner.setOnItemSelectedListener(new LanguageSpinnerListener(languageList, this));

        MainBinding binding = getBinding();
        // Each button gets its own listener instance bound to this activity.
        binding.imgMenu.setOnClickListener(new OnClickDispatcher(0, this));
        binding.themeBtn.setOnClickListener(new KeyboardSetupClickListener(this, 0));
        binding.fontsBtn.setOnClickListener(new ActionClickListener(0, this));
        binding.btnBackgroundCustomize.setOnClickListener(new DialogClickListener(0, this));
        binding.btnTextStyles.setOnClickListener(new MainClickListener(this, 0));
        binding.dictionaryBtn.setOnClickListener(new DictionaryClickListener(0, this));
        binding.settingBtn.setOnClickListener(new MultiClickListener(0, this));
        binding.testKeyboardBtn.setOnClickListener(new TestKeyboardClickListener(this));
        getBinding().btnFeedback.setOnClickListener(new FeedbackButtonClickListener(0, this));
    }

    /**
     * The first call inflates and binds the layout through the lazy factory and can throw a
     * NullPointerException naming a missing view; later calls return the cached binding.
     */
    public final MainBinding getBinding() {

        return binding.getValue();
    }

    @Override
    public final void onDestroy() {
        // Dismissing a still-showing exit dialog before super.onDestroy keeps it from leaking the
        // activity's window.
        if (this.exitDialog != null) {
            Dialog dialog = this.exitDialog;
            if (dialog.isShowing()) {
                Dialog shownDialog = this.exitDialog;
                shownDialog.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        // The static flag lives on KeyboardServiceApex; clearing it first means the splash opens
        // once per time the flag is set.
        if (KeyboardServiceApex.openSplashOnStart) {
            KeyboardServiceApex.openSplashOnStart = false;
            this.startActivity(new Intent(this, ActivitySplashApex.class));
            // finish() removes this activity, but super.onStart() below still runs, as every
            // lifecycle override must call through.
            this.finish();
        }
        super.onStart();
    }
}
