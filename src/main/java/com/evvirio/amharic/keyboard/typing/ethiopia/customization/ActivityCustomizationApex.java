/*
 * Shows a keyboard preview and lets the user restyle its keys with a backdrop, a key shape, and
 * fill, border and text colours. onCreate checks that every required view exists and builds the
 * binding. It then sets the bgKeyboard backdrop from a storage image loaded through Glide or from
 * a theme index in the intent. Last, it wires five horizontal pickers to adapters and listeners.
 * The fields keyTextColor, keyFillColor, keyStrokeColor, keyBackgroundRes, isCustomBackground and
 * the static cornerRadius hold the current look, and onResume repaints the preview from them.
 * onDestroy puts most of them back to their defaults.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.customization;

import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

import utils.PrefManager;

import app.listeners.ActionCallback;
import app.listeners.MultiClickListener;
import app.listeners.BaseLocaleActivity;
import app.listeners.OnClickDispatcher;
import app.listeners.FontsCallback;
import app.listeners.CustomBackgroundCallback;
import app.listeners.CustomizationKeyListener;
import app.listeners.KeyBorderColorListener;

import app.adapter.KeyShapeAdapter;
import app.adapter.ColorAdapter;
import app.adapter.KeyAdapter;
import app.common.CommonUtils;
import app.model.ColorItem;
import app.model.KeyItem;
import databinding.ActivityCustomizationBinding;
import storage.PreferenceStore;

/**
 * Each binding access below checks for null and calls
 * Intrinsics.throwUninitializedPropertyAccessException. That call always throws, so each following
 * "throw null" is never reached and only ends the branch for the compiler.
 */
public final class ActivityCustomizationApex extends BaseLocaleActivity {

    /**
     * Built in onCreate over a SharedPreferences file opened with mode 0, which is MODE_PRIVATE.
     */
    public PreferenceStore preferenceStore;
    /**
     * Null until onCreate assigns it, so any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    public ActivityCustomizationBinding binding;
    /**
     * These hold colour resource IDs, not ARGB values. ContextCompat.getColor resolves them
     * each time the preview is painted.
     */
    public int keyTextColor = R.color.white;
    /**
     * Colour resource for the fill of each gradient key. It starts as a transparent colour and is
     * read only by applyGradientBackground.
     */
    public int keyFillColor = R.color.key_color_transparent;
    /**
     * Colour resource for the 2-pixel key outline. Its default, key_color1, is also the first
     * entry that buildColorList returns.
     */
    public int keyStrokeColor = R.color.key_color1;
    /**
     * Read from the "isStorageImage" intent extra and decides whether onCreate loads the backdrop
     * from storageImagePath or from a theme index.
     */
    public boolean isStorageImage;
    public String storageImagePath = "";
    /**
     * Holds the seven shape entries that onCreate builds. It is handed to KeyShapeAdapter, so the
     * adapter and this field share one list.
     */
    public ArrayList<KeyItem> listKeys;
    public KeyShapeAdapter adapterKeys;
    public PrefManager prefManager;
    /**
     * Drawable used for every key when isCustomBackground is true. Its default is customkey1, the
     * first entry in listCustomKeys.
     */
    public int keyBackgroundRes = R.drawable.customkey1;
    /**
     * The three colour adapters each get their own list from buildColorList, so the ColorItem
     * objects, and their flags, are not shared between pickers.
     */
    public ColorAdapter adapterCustomizeKeyColor;
    public ColorAdapter adapterCustomizeColor;
    public ColorAdapter adapterCustomizeColorBorder;
    /**
     * Holds the eight custom key drawables, all built with false.
     */
    public ArrayList<KeyItem> listCustomKeys;
    public KeyAdapter adapterCustomKeys;
    /**
     * Picks the repaint mode: true draws keyBackgroundRes on each key, and false draws the
     * gradient from the colour fields.
     */
    public boolean isCustomBackground;
    /**
     * Static, so its value is shared by every instance and survives until onDestroy sets it back
     * to 0. In onResume a value of 0 clears key backgrounds instead of drawing the gradient.
     */
    public static float cornerRadius;

    /**
     * Only non-ViewGroup views lose their background. Containers such as bgKeyboard and the rows
     * keep theirs, so the backdrop image stays visible.
     */
    public static void clearBackgroundOfChildren(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                // Throws NullPointerException if getChildAt returned null. The same check appears
                // in the other tree walks.
                Intrinsics.checkNotNullExpressionValue(child, "child");
                clearBackgroundOfChildren(child);
            }
        } else {
            view.setBackground(null);
        }
    }

    /**
     * Builds one GradientDrawable and resolves the colour resources at this moment. A later change
     * to keyFillColor or keyStrokeColor shows only after another call. For example, with
     * cornerRadius 0 every key gets square corners and a 2-pixel outline.
     */
    public final void applyGradientBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setColor(ContextCompat.getColor(this, keyFillColor));
        gradientDrawable.setStroke(2, ContextCompat.getColor(this, keyStrokeColor));
        ActivityCustomizationBinding activityCustomizationBinding = this.binding;
        if (activityCustomizationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout = activityCustomizationBinding.bgKeyboard;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.bgKeyboard");
        // The whole bgKeyboard subtree is repainted, and each leaf gets its own copy through
        // applyDrawableToChildren.
        applyDrawableToChildren(linearLayout, gradientDrawable);
    }

    /**
     * Walks the whole subtree and gives each non-ViewGroup its own copy of the Drawable. Container
     * backgrounds are left untouched.
     */
    public static void applyDrawableToChildren(View view, Drawable drawable) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                Intrinsics.checkNotNullExpressionValue(child, "child");
                applyDrawableToChildren(child, drawable);
            }
        } else {
            // Each view gets a new Drawable from the shared constant state. Without it, one
            // Drawable instance would be attached to many views at once, each taking over its
            // callback and bounds. The reassignment happens only in this leaf branch, so sibling
            // calls still receive the original.
            drawable = drawable.getConstantState().newDrawable();
            ViewCompat.setBackground(view, drawable);
        }
    }

    /**
     * First walks the tree and sets the text colour on TextViews. It then repaints the key
     * backgrounds in whichever mode isCustomBackground selects, so one call refreshes both text
     * and background.
     */
    public final void applyTextColorToChildren(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                Intrinsics.checkNotNullExpressionValue(child, "child");
                applyTextColorToChildren(child);
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(this, keyTextColor));
        }
        if (isCustomBackground) {
            ActivityCustomizationBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LinearLayout linearLayout = binding.bgKeyboard;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.bgKeyboard");
            int keyBackgroundRes = this.keyBackgroundRes;
            Drawable drawable = ContextCompat.getDrawable(this, keyBackgroundRes);
            // Throws NullPointerException if getDrawable returns null for keyBackgroundRes.
            Intrinsics.checkNotNull(drawable);
            applyDrawableToChildren(linearLayout, drawable);
        } else {
            applyGradientBackground();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loadLocale();
        // Inflated with no parent and attachToRoot false. The root only joins the window at
        // setContentView below.
        View view = getLayoutInflater().inflate(R.layout.activity_customization, null, false);
        // Every view of the layout must be present; the first missing one is reported
        int[] requiredIds = {
                R.id.a, R.id.b, R.id.back, R.id.backspace, R.id.bgKeyboard, R.id.btn123, R.id.btnSave,
                R.id.c, R.id.d, R.id.dot, R.id.e, R.id.emoji, R.id.f, R.id.g, R.id.h,
                R.id.horizontal_guideline, R.id.i, R.id.img_back, R.id.j, R.id.k, R.id.l, R.id.lang,
                R.id.layoutTop, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.recycleCustomKeys,
                R.id.recycleKeyBackground, R.id.recycleKeyBorder, R.id.recycleKeyColor,
                R.id.recycleSimpleKeys, R.id.row1, R.id.row2, R.id.row3, R.id.row4, R.id.s, R.id.shift,
                R.id.space, R.id.t, R.id.txtCustomKeys, R.id.txtKeyBackground, R.id.txtKeyBorder,
                R.id.txtKeyColor, R.id.txtSimpleKeys, R.id.u, R.id.v, R.id.w, R.id.x, R.id.y, R.id.z
        };
        // Checks in array order, so when several views are missing only the first is named. If
        // both R.id.c and R.id.dot were absent, the message would name c.
        for (int requiredId : requiredIds) {
            if (CommonUtils.findDescendantView(view, requiredId) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(requiredId)));
            }
        }
        // Throws ClassCastException unless the layout's root is a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) view;
        // The binding keeps only the root and eight views. The individual letter keys are never
        // bound and are reached by walking bgKeyboard instead.
        this.binding = new ActivityCustomizationBinding(root,
                (LinearLayout) CommonUtils.findDescendantView(view, R.id.bgKeyboard),
                (ImageView) CommonUtils.findDescendantView(view, R.id.btnSave),
                (ImageView) CommonUtils.findDescendantView(view, R.id.img_back),
                (RecyclerView) CommonUtils.findDescendantView(view, R.id.recycleCustomKeys),
                (RecyclerView) CommonUtils.findDescendantView(view, R.id.recycleKeyBackground),
                (RecyclerView) CommonUtils.findDescendantView(view, R.id.recycleKeyBorder),
                (RecyclerView) CommonUtils.findDescendantView(view, R.id.recycleKeyColor),
                (RecyclerView) CommonUtils.findDescendantView(view, R.id.recycleSimpleKeys));
        setContentView(root);
        String str = "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:storage_preference";
        // Mode 0 keeps the preferences file private to the app.
        preferenceStore = new PreferenceStore(getSharedPreferences(str, 0));
        PrefManager pref = PrefManager.getPrefIns(this);
        Intrinsics.checkNotNullExpressionValue(pref, "getPrefIns(this)");
        this.prefManager = pref;
        // Defaults to false when the extra is absent, so the theme branch runs.
        this.isStorageImage = getIntent().getBooleanExtra("isStorageImage", false);
        if (isStorageImage) {
            String stringExtra = getIntent().getStringExtra("storageImage");
            // When isStorageImage is true, the "storageImage" extra must be present or
            // checkNotNull throws NullPointerException.
            Intrinsics.checkNotNull(stringExtra);
            this.storageImagePath = stringExtra;
            Log.d("testData", "storageImage : " + this.storageImagePath);
            // Loads the image asynchronously with centre-crop scaling. Until onResourceReady fires,
            // bgKeyboard keeps the background from the layout.
            Glide.with(this).load(this.storageImagePath).centerCrop()
                    .into(new CustomTarget<Drawable>() {
                        // Does nothing, so when the request is cleared bgKeyboard keeps whatever
                        // drawable it already has.
                        @Override
                        public final void onLoadCleared(Drawable placeholder) {
                        }

                        @Override
                        public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                            // Reads the outer activity's binding, which onCreate assigned before
                            // starting the load.
                            ActivityCustomizationBinding activityCustomizationBinding = ActivityCustomizationApex.this.binding;
                            if (activityCustomizationBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityCustomizationBinding.bgKeyboard.setBackground(drawable);
                        }
                    });
        } else {
            // Maps index n to bg_theme_(n+1) for 0 to 11; for example, themeImage 4 gives
            // bg_theme_5. A missing extra counts as 0 and gives bg_theme_1. Any other value leaves
            // the layout's own background.
            switch (getIntent().getIntExtra("themeImage", 0)) {
                case 0:
                    ActivityCustomizationBinding activityCustomizationBinding = this.binding;
                    if (activityCustomizationBinding != null) {
                        activityCustomizationBinding.bgKeyboard.setBackgroundResource(R.drawable.bg_theme_1);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 1:
                    ActivityCustomizationBinding activityCustomizationBinding2 = this.binding;
                    if (activityCustomizationBinding2 != null) {
                        activityCustomizationBinding2.bgKeyboard.setBackgroundResource(R.drawable.bg_theme_2);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 2:
                    ActivityCustomizationBinding activityCustomizationBinding3 = this.binding;
                    if (activityCustomizationBinding3 != null) {
                        activityCustomizationBinding3.bgKeyboard.setBackgroundResource(R.drawable.bg_theme_3);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 3:
                    ActivityCustomizationBinding activityCustomizationBinding4 = this.binding;
                    if (activityCustomizationBinding4 != null) {
                        activityCustomizationBinding4.bgKeyboard.setBackgroundResource(R.drawable.bg_theme_4);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 4:
                    ActivityCustomizationBinding activityCustomizationBinding5 = this.binding;
                    if (activityCustomizationBinding5 != null) {
                        activityCustomizationBinding5.bgKeyboard.setBackgroundResource(R.drawable.bg_theme_5);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 5:
                    ActivityCustomizationBinding activityCustomizationBinding6 = this.binding;
                    if (activityCustomizationBinding6 != null) {
                        activityCustomizationBinding6.bgKeyboard.setBackgroundResource(R.drawable.bg_theme_6);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 6:
                    ActivityCustomizationBinding activityCustomizationBinding7 = this.binding;
                    if (activityCustomizationBinding7 != null) {
                        activityCustomizationBinding7.bgKeyboard.setBackgroundResource(R.drawable.bg_theme_7);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 7:
                    ActivityCustomizationBinding activityCustomizationBinding8 = this.binding;
                    if (activityCustomizationBinding8 != null) {
                        activityCustomizationBinding8.bgKeyboard.setBackgroundResource(R.drawable.bg_theme_8);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 8:
                    ActivityCustomizationBinding activityCustomizationBinding9 = this.binding;
                    if (activityCustomizationBinding9 != null) {
                        activityCustomizationBinding9.bgKeyboard.setBackgroundResource(R.drawable.bg_theme_9);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 9:
                    ActivityCustomizationBinding activityCustomizationBinding10 = this.binding;
                    if (activityCustomizationBinding10 != null) {
                        activityCustomizationBinding10.bgKeyboard.setBackgroundResource(R.drawable.bg_theme_10);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 10:
                    ActivityCustomizationBinding activityCustomizationBinding11 = this.binding;
                    if (activityCustomizationBinding11 != null) {
                        activityCustomizationBinding11.bgKeyboard.setBackgroundResource(R.drawable.bg_theme_11);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 11:
                    ActivityCustomizationBinding activityCustomizationBinding12 = this.binding;
                    if (activityCustomizationBinding12 != null) {
                        activityCustomizationBinding12.bgKeyboard.setBackgroundResource(R.drawable.bg_theme_12);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                // Indexes outside 0 to 11 fall through without touching bgKeyboard.
                default:
                    break;
            }
        }
        ActivityCustomizationBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The back icon's click is handled by an OnClickDispatcher built with the integer 2 and
        // this activity.
        binding.imgBack.setOnClickListener(new OnClickDispatcher(2, this));
        listKeys = new ArrayList<>();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        // Must be assigned here, because the custom-key block below reads this list without a null
        // check.
        listCustomKeys = new ArrayList<>();
        ArrayList<KeyItem> arrayList = this.listKeys;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listKeys");
            throw null;
        }
        // Only this first entry, icon_none, is built with true; the six key drawables after it are
        // built with false.
        arrayList.add(new KeyItem(R.drawable.icon_none, true));
        ArrayList<KeyItem> arrayList2 = this.listKeys;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listKeys");
            throw null;
        }
        arrayList2.add(new KeyItem(R.drawable.key1, false));
        ArrayList<KeyItem> arrayList3 = this.listKeys;
        if (arrayList3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listKeys");
            throw null;
        }
        arrayList3.add(new KeyItem(R.drawable.key2, false));
        ArrayList<KeyItem> arrayList4 = this.listKeys;
        if (arrayList4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listKeys");
            throw null;
        }
        arrayList4.add(new KeyItem(R.drawable.key3, false));
        ArrayList<KeyItem> arrayList5 = this.listKeys;
        if (arrayList5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listKeys");
            throw null;
        }
        arrayList5.add(new KeyItem(R.drawable.key4, false));
        ArrayList<KeyItem> arrayList6 = this.listKeys;
        if (arrayList6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listKeys");
            throw null;
        }
        arrayList6.add(new KeyItem(R.drawable.key5, false));
        ArrayList<KeyItem> arrayList7 = this.listKeys;
        if (arrayList7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listKeys");
            throw null;
        }
        arrayList7.add(new KeyItem(R.drawable.key6, false));
        ArrayList<KeyItem> arrayList8 = this.listKeys;
        if (arrayList8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listKeys");
            throw null;
        }
        // The listener is attached after construction, so the adapter has none while it is being
        // built.
        KeyShapeAdapter keyAdapter2 = new KeyShapeAdapter(this, arrayList8);
        this.adapterKeys = keyAdapter2;
        keyAdapter2.listener = new CustomBackgroundCallback(this);

        ActivityCustomizationBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each picker scrolls horizontally, in normal rather than reversed order.
        binding2.recycleSimpleKeys.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        ActivityCustomizationBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        KeyShapeAdapter simpleKeysAdapter = this.adapterKeys;
        if (simpleKeysAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterKeys");
            throw null;
        }
        binding3.recycleSimpleKeys.setAdapter(simpleKeysAdapter);

        // Three separate calls give the three colour pickers independent lists with the same eight
        // colours.
        ArrayList<ColorItem> colorItemArrayList = buildColorList();
        // The three colour adapters differ only in their two boolean flags and their listeners:
        // (false, true) for key colour, (true, false) for background, and (false, false) for
        // border.
        this.adapterCustomizeKeyColor = new ColorAdapter(this, colorItemArrayList, false, true);
        ColorAdapter adapterCustomizeKeyColor = this.adapterCustomizeKeyColor;
        // Key-colour choices are handled by FontsCallback, built with 1 and this activity.
        adapterCustomizeKeyColor.listener = new FontsCallback(1, this);
        ActivityCustomizationBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.recycleKeyColor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ActivityCustomizationBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ColorAdapter colorAdapter = this.adapterCustomizeKeyColor;
        if (colorAdapter != null) {
            binding5.recycleKeyColor.setAdapter(colorAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCustomizeKeyColor");
            throw null;
        }

        ArrayList<ColorItem> colorItemList = buildColorList();
        ColorAdapter colorAdapter1 = new ColorAdapter(this, colorItemList, true, false);
        this.adapterCustomizeColor = colorAdapter1;
        // Background-colour choices are handled by ActionCallback, built with 2 and this activity.
        colorAdapter1.listener = new ActionCallback(2, this);

        ActivityCustomizationBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding6.recycleKeyBackground.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ActivityCustomizationBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ColorAdapter colorAdapterCustomize = this.adapterCustomizeColor;
        if (colorAdapterCustomize != null) {
            binding7.recycleKeyBackground.setAdapter(colorAdapterCustomize);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCustomizeColor");
            throw null;
        }
        ArrayList<ColorItem> arrayList10 = buildColorList();
        this.adapterCustomizeColorBorder = new ColorAdapter(this, arrayList10, false, false);
        ColorAdapter colorAdapterBorder = this.adapterCustomizeColorBorder;
        // Border-colour choices are handled by KeyBorderColorListener.
        colorAdapterBorder.listener = new KeyBorderColorListener(this);
        ActivityCustomizationBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding8.recycleKeyBorder.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ActivityCustomizationBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ColorAdapter colorAdapter1Border = this.adapterCustomizeColorBorder;
        if (colorAdapter1Border != null) {
            binding9.recycleKeyBorder.setAdapter(colorAdapter1Border);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCustomizeColorBorder");
            throw null;
        }

        ArrayList<KeyItem> customKeysList = this.listCustomKeys;
        // Eight entries, customkey1 to customkey8, are added in order; customkey1 matches the
        // default keyBackgroundRes.
        customKeysList.add(new KeyItem(R.drawable.customkey1, false));
        ArrayList<KeyItem> customKeysList2 = this.listCustomKeys;
        customKeysList2.add(new KeyItem(R.drawable.customkey2, false));
        ArrayList<KeyItem> customKeysList3 = this.listCustomKeys;
        customKeysList3.add(new KeyItem(R.drawable.customkey3, false));
        ArrayList<KeyItem> customKeysList4 = this.listCustomKeys;
        customKeysList4.add(new KeyItem(R.drawable.customkey4, false));
        ArrayList<KeyItem> customKeysList5 = this.listCustomKeys;
        customKeysList5.add(new KeyItem(R.drawable.customkey5, false));
        ArrayList<KeyItem> customKeysList6 = this.listCustomKeys;
        customKeysList6.add(new KeyItem(R.drawable.customkey6, false));
        ArrayList<KeyItem> customKeysList7 = this.listCustomKeys;
        customKeysList7.add(new KeyItem(R.drawable.customkey7, false));
        ArrayList<KeyItem> customKeysList8 = this.listCustomKeys;
        customKeysList8.add(new KeyItem(R.drawable.customkey8, false));

        ArrayList<KeyItem> arrayList14 = this.listCustomKeys;
        // The adapter receives listCustomKeys itself, so the field and the adapter share one list.
        this.adapterCustomKeys = new KeyAdapter(this, arrayList14);

        CustomizationKeyListener customKeyListener = new CustomizationKeyListener(this);
        KeyAdapter adapterCustomKeys = this.adapterCustomKeys;
        adapterCustomKeys.listener = customKeyListener;
        ActivityCustomizationBinding binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding10.recycleCustomKeys.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ActivityCustomizationBinding binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        KeyAdapter adapterCustomKeys1 = this.adapterCustomKeys;
        if (adapterCustomKeys1 != null) {
            // The adapter is attached before the save button is wired, and the method returns only
            // on this path.
            binding11.recycleCustomKeys.setAdapter(adapterCustomKeys1);
            ActivityCustomizationBinding binding12 = this.binding;
            if (binding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The save button's click is handled by a MultiClickListener built with 2 and this
            // activity.
            MultiClickListener multiClickListener = new MultiClickListener(2, this);
            binding12.btnSave.setOnClickListener(multiClickListener);
            return;
        }
        // Reached only if adapterCustomKeys were null, so it ends onCreate with an exception.
        Intrinsics.throwUninitializedPropertyAccessException("adapterCustomKeys");
        throw null;
    }

    /**
     * Returns a new list on every call: eight colour resources, key_color1 to key_color8, with
     * only the first built with true.
     */
    public static ArrayList<ColorItem> buildColorList() {
        ArrayList<ColorItem> arrayList = new ArrayList<>();
        arrayList.add(new ColorItem(R.color.key_color1, true));
        arrayList.add(new ColorItem(R.color.key_color2, false));
        arrayList.add(new ColorItem(R.color.key_color3, false));
        arrayList.add(new ColorItem(R.color.key_color4, false));
        arrayList.add(new ColorItem(R.color.key_color5, false));
        arrayList.add(new ColorItem(R.color.key_color6, false));
        arrayList.add(new ColorItem(R.color.key_color7, false));
        arrayList.add(new ColorItem(R.color.key_color8, false));
        return arrayList;
    }

    /**
     * Repaints in two steps: applyTextColorToChildren, which already applies the current
     * background mode, then a second background pass. For example, with isCustomBackground false
     * and cornerRadius 0, the first step draws gradient keys and the second clears them, so no key
     * has a background.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ActivityCustomizationBinding binding = this.binding;
        if (binding != null) {
            LinearLayout linearLayout = binding.bgKeyboard;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.bgKeyboard");
            applyTextColorToChildren(linearLayout);
            // Custom mode redraws keyBackgroundRes on every key, repeating the drawing that
            // applyTextColorToChildren just did.
            if (isCustomBackground) {
                ActivityCustomizationBinding binding2 = this.binding;
                if (binding2 != null) {
                    LinearLayout linearLayout2 = binding2.bgKeyboard;
                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.bgKeyboard");
                    int keyBackgroundRes = this.keyBackgroundRes;
                            Drawable drawable = ContextCompat.getDrawable(this, keyBackgroundRes);
                    Intrinsics.checkNotNull(drawable);
                    applyDrawableToChildren(linearLayout2, drawable);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (cornerRadius == 0.0f) {
                ActivityCustomizationBinding binding3 = this.binding;
                if (binding3 != null) {
                    LinearLayout linearLayout3 = binding3.bgKeyboard;
                    Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.bgKeyboard");
                    clearBackgroundOfChildren(linearLayout3);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                applyGradientBackground();
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onBackPressed() {
        // Finishes the activity directly, so onDestroy's reset runs as for any other exit.
        finish();
    }

    @Override
    public final void onDestroy() {
        // Puts the storage-image flag, path, fill, stroke, key drawable, custom-mode flag and the
        // static cornerRadius back to their defaults. A later instance then starts from the same
        // look, since cornerRadius would otherwise keep its value across instances.
        isStorageImage = false;
        storageImagePath = "";
        keyFillColor = R.color.key_color_transparent;
        keyStrokeColor = R.color.key_color1;
        keyBackgroundRes = R.drawable.customkey1;
        isCustomBackground = false;
        cornerRadius = 0.0f;
        // Called after the fields are reset, so the base class's destroy work runs last.
        super.onDestroy();
    }
}
