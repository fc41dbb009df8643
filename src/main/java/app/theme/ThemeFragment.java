/*
 * Shows a theme screen with two cards, each coloured from an entry of the theme list chosen by an
 * index kept in the storage_preference shared preferences, and opens a dialog listing the themes
 * when either card is tapped. onCreateView inflates fragment_gradient and builds a ThemeBinding
 * from its child views. onViewCreated then opens the preferences, reads the unselected_theme and
 * selected_theme indices, paints both cards, and, when an image button was given to the
 * constructor, fills the recycler view with a ThemeAdapter over 58 drawable ids. onClick builds
 * the dialog for the tapped card with a ColorThemeAdapter and hands the colour, reset and apply
 * actions to listener objects that receive this fragment. onResume and onDestroy read preferences,
 * which only onViewCreated assigns, so that call has to come first.
 */
package app.theme;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ColorThemeAdapter;
import app.ui.adapters.ThemeAdapter;
import app.ui.callbacks.ThemeClickListener;

import app.listeners.DialogClickListener;
import app.listeners.DictionaryClickListener;
import app.listeners.MultiClickListener;
import app.listeners.OnClickDispatcher;
import app.common.CommonUtils;

import util.ListUtils;

import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivitySplashApex;
import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;

import databinding.ThemeBinding;

import storage.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.theme.data.ThemeItem;
import app.theme.data.ThemeRepository;

/**
 * The fragment is itself the click listener for both cards, so onClick tells them apart by view
 * id.
 */
public final class ThemeFragment extends Fragment implements View.OnClickListener {

    /**
     * Fallback index for every preference read in this class, so a missing key means the first
     * theme item.
     */
    public static final int defaultIndex = 0;

    /**
     * Assigned only in onCreateView once every required child view is found; each later use checks
     * it and throws an uninitialized-property exception when it is still null.
     */
    public ThemeBinding binding;
    public View rootView;
    public ThemeAdapter themeAdapter;
    public ArrayList<Integer> imageIds;
    /**
     * Wraps the storage_preference SharedPreferences opened in private mode; assigned in
     * onViewCreated and then read by onResume and onDestroy.
     */
    public PreferenceStore preferences;
    /**
     * Read from the selected_theme key and drawn on the pressed card. It must stay within the size
     * of themes, or the lookups in onViewCreated throw.
     */
    public int selectedThemeIndex;
    /**
     * Read from the unselected_theme key in onViewCreated; it picks the unpressed card's
     * background and icon tint and the starting selection and scroll position of the dialog opened
     * from that card. Like selectedThemeIndex, it must be a valid index into themes.
     */
    public int unselectedThemeIndex;
    /**
     * Holds only the most recently opened dialog. Opening another replaces the reference, so onDestroy
     * can dismiss only that one.
     */
    public AlertDialog dialog;
    /**
     * Filled from ThemeRepository.getThemes in onViewCreated and indexed with both stored indices.
     */
    public ArrayList<ThemeItem> themes;
    public ThemeRepository themeRepository;
    public ThemeItem themeItem;
    public int pressedIndex;
    public boolean isGradientVisible;
    /**
     * Given to ThemeAdapter and wired to a click dispatcher in onViewCreated. When it is null, it creates no
     * adapter and the image list stays empty.
     */
    public ImageView button;

    /**
     * Keeps the image view that onViewCreated later passes to ThemeAdapter and gives a click listener.
     */
    public ThemeFragment(ImageView btn){
        // Throws at once if btn is null, so an instance built here always has a button and
        // onViewCreated always creates the adapter.
        Intrinsics.checkNotNullParameter(btn, "btn");
        button = btn;
    }

    /**
     * Leaves button null, so onViewCreated skips building the adapter and the click listener.
     */
    public ThemeFragment() {
    }

    /**
     * Acts only when the fragment becomes visible and an adapter exists; hiding it only reaches
     * super. The adapter's showSelection becomes true only when the adapter's own preferences hold
     * theme_type equal to 2, and notifyDataSetChanged then rebinds every row so the new flag
     * shows. For example, theme_type 2 gives true, while 1, any other value or an absent key
     * (default 1) gives false, as do null adapter preferences.
     */
    @Override
    public final void setUserVisibleHint(boolean isGradientVisible) {
        super.setUserVisibleHint(isGradientVisible);
        if(isGradientVisible){
            Log.d("colorTest", "isGradientVisible");
            if (themeAdapter != null) {
                PreferenceStore adapterPreferences = themeAdapter.prefHelper;
                boolean gradientSelection;
                if (adapterPreferences != null && adapterPreferences.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:theme_type", 1) == 2) {
                    gradientSelection = true;
                } else {
                    gradientSelection = false;
                }
                themeAdapter.showSelection = gradientSelection;
                themeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Inflates fragment_gradient only while the host activity is attached and not finishing,
     * checks each required child view in a fixed order, and returns the binding's root. A missing
     * view throws a NullPointerException naming its id. When the activity is finishing, nothing is
     * inflated and the root of a binding from an earlier call is returned, or an
     * uninitialized-property exception is thrown if there is none.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Activity activity = getActivity();
        Boolean isFinishing = null;
        if (activity != null) {
            isFinishing = activity.isFinishing();
        }
        // getActivity returns null when the fragment is detached, and this check then throws, so
        // the null test on the next line only matters for a later call.
        Intrinsics.checkNotNull(isFinishing);
        if (!isFinishing && getActivity() != null) {
            // attachToRoot is false, so the container only supplies layout parameters and the
            // caller attaches the returned view.
            View view = inflater.inflate(com.evvirio.amharic.keyboard.typing.ethiopia.R.layout.fragment_gradient, container, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…adient, container, false)");
            this.rootView = view;
            // Every required child view is looked up; the last id tried names a missing one
            int i = com.evvirio.amharic.keyboard.typing.ethiopia.R.id.constraintLayout4;
            ConstraintLayout cl = (ConstraintLayout) CommonUtils.findDescendantView(view, i);
            if (cl != null) {
                i = com.evvirio.amharic.keyboard.typing.ethiopia.R.id.constraintLayout5;
                ConstraintLayout cl1 = (ConstraintLayout) CommonUtils.findDescendantView(view, i);
                if (cl1 != null) {
                    i = com.evvirio.amharic.keyboard.typing.ethiopia.R.id.layoutt;
                    LinearLayout linearLayout = (LinearLayout) CommonUtils.findDescendantView(view, i);
                    if (linearLayout != null) {
                        i = com.evvirio.amharic.keyboard.typing.ethiopia.R.id.layoutt2;
                        LinearLayout ll2 = (LinearLayout) CommonUtils.findDescendantView(view, i);
                        if (ll2 != null) {
                            i = com.evvirio.amharic.keyboard.typing.ethiopia.R.id.pressedCard;
                            CardView cardView = (CardView) CommonUtils.findDescendantView(view, i);
                            if (cardView != null) {
                                i = com.evvirio.amharic.keyboard.typing.ethiopia.R.id.pressedIcon;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) CommonUtils.findDescendantView(view, i);
                                if (appCompatImageView != null) {
                                    i = com.evvirio.amharic.keyboard.typing.ethiopia.R.id.pressedThemeColor;
                                    AppCompatImageView appCompatImageView1 = (AppCompatImageView) CommonUtils.findDescendantView(view, i);
                                    if (appCompatImageView1 != null) {
                                        i = com.evvirio.amharic.keyboard.typing.ethiopia.R.id.pressedTitle;
                                        TextView textView = (TextView) CommonUtils.findDescendantView(view, i);
                                        if (textView != null) {
                                            i = com.evvirio.amharic.keyboard.typing.ethiopia.R.id.theme_rv;
                                            RecyclerView recyclerView = (RecyclerView) CommonUtils.findDescendantView(view, i);
                                            if (recyclerView != null) {
                                                i = com.evvirio.amharic.keyboard.typing.ethiopia.R.id.titleone;
                                                TextView textView3 = (TextView) CommonUtils.findDescendantView(view, i);
                                                if (textView3 != null) {
                                                    i = com.evvirio.amharic.keyboard.typing.ethiopia.R.id.titletow;
                                                    TextView textView5 = (TextView) CommonUtils.findDescendantView(view, i);
                                                    if (textView5 != null) {
                                                        i = com.evvirio.amharic.keyboard.typing.ethiopia.R.id.unPressedCard;
                                                        CardView cardView2 = (CardView) CommonUtils.findDescendantView(view, i);
                                                        if (cardView2 != null) {
                                                            i = com.evvirio.amharic.keyboard.typing.ethiopia.R.id.unPressedtheme;
                                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) CommonUtils.findDescendantView(view, i);
                                                            if (appCompatImageView2 != null) {
                                                                i = com.evvirio.amharic.keyboard.typing.ethiopia.R.id.unPressedthemeIcon;
                                                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) CommonUtils.findDescendantView(view, i);
                                                                if (appCompatImageView4 != null) {
                                                                    i = com.evvirio.amharic.keyboard.typing.ethiopia.R.id.unpressedTitle;
                                                                    TextView textView7 = (TextView) CommonUtils.findDescendantView(view, i);
                                                                    if (textView7 != null) {
                                                                        // The root is cast to ConstraintLayout, so the
                                                                        // layout's top element must be one. The two
                                                                        // constraint layouts, both linear layouts and both
                                                                        // title views are required above but not kept in the
                                                                        // binding.
                                                                        this.binding = new ThemeBinding((ConstraintLayout) view,
                                                                                cardView, appCompatImageView, appCompatImageView1,
                                                                                recyclerView, textView3, textView5, cardView2,
                                                                                appCompatImageView2, appCompatImageView4);
                                                                        ThemeBinding themeBinding = this.binding;
                                                                        if (themeBinding != null) {
                                                                            ConstraintLayout root = themeBinding.root;
                                                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                            return root;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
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
            // Reached when any lookup in the chain returns null; i still holds the id of that
            // failed lookup, and getResourceName turns it into the name shown in the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // Only a finishing activity reaches this point, so the binding, if any, comes from an
        // earlier onCreateView.
        ThemeBinding themeBinding2 = this.binding;
        if (themeBinding2 != null) {
            ConstraintLayout constraintLayout = themeBinding2.root;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Reads both stored theme indices. preferences is only assigned in onViewCreated, so this
     * relies on it having run first.
     */
    @Override
    public final void onResume() {
        super.onResume();
        PreferenceStore pref = this.preferences;
        Intrinsics.checkNotNull(pref);
        int resetItemIndex = pref.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:unselected_theme", defaultIndex);
        PreferenceStore preferenceStore = this.preferences;
        Intrinsics.checkNotNull(preferenceStore);
        int applyItemIndex = preferenceStore.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:selected_theme", defaultIndex);
    }

    /**
     * Reads both stored indices, then dismisses the theme dialog if it is still showing, then calls
     * super. Only the dialog last stored in the field is closed.
     */
    @Override
    public final void onDestroy() {
        PreferenceStore pref = this.preferences;
        Intrinsics.checkNotNull(pref);
        int resetIndex = pref.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:unselected_theme", defaultIndex);
        PreferenceStore preferenceStore = this.preferences;
        Intrinsics.checkNotNull(preferenceStore);
        int selectedIndex = preferenceStore.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:selected_theme", defaultIndex);
        Dialog dialog = this.dialog;
        if (dialog != null) {
            // The AlertDialog is checked for being shown before dismiss, so a dialog already
            // closed by its own buttons is left alone.
            Boolean isShowing = dialog.isShowing();
            Intrinsics.checkNotNull(isShowing);
            if (isShowing.booleanValue()) {
                Dialog dialog2 = this.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            }
        }
        super.onDestroy();
    }

    /**
     * Checks a static flag on the keyboard service before calling super. When it is set, the flag
     * is cleared, the splash activity is started and the host activity is finished, so the
     * redirect happens once per set flag. Without a host an IllegalStateException is thrown, and
     * super.onStart runs only after this block in either case.
     */
    @Override
    public final void onStart() {
        if (KeyboardServiceApex.openSplashOnStart) {
            // Cleared before starting the splash screen, since the flag is static and shared with
            // the keyboard service; leaving it set would redirect again on every start.
            KeyboardServiceApex.openSplashOnStart = false;
            Intent intent = new Intent(requireActivity(), ActivitySplashApex.class);
            if (getHost() != null) {
                startActivity(intent);
                requireActivity().finish();
            } else {
                throw new IllegalStateException("Fragment " + this + " not attached to Activity");
            }
        }
        super.onStart();
    }

    /**
     * Runs after onCreateView and relies on its binding; every binding access throws an
     * uninitialized-property exception if that is null. The order is: build the image id list,
     * open preferences, read both indices, look up both theme items, paint the cards, set card
     * listeners, then, only when button is non-null, create and attach the adapter and give the
     * button its listener.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A fresh list is made on every call, so repeated view creation never appends duplicates.
        // It ends with 58 ids, with img_1 at index 0 and img_58 at index 57.
        ArrayList<Integer> ids = new ArrayList<>();
        this.imageIds = ids;
        ids.add(Integer.valueOf(com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_1));
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_2);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_3);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_4);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_5);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_6);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_7);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_8);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_9);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_10);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_11);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_12);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_13);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_14);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_15);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_16);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_17);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_18);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_19);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_20);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_21);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_22);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_23);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_24);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_25);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_26);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_27);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_28);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_29);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_30);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_31);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_32);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_33);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_34);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_35);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_36);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_37);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_38);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_39);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_40);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_41);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_42);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_43);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_44);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_45);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_46);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_47);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_48);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_49);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_50);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_51);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_52);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_53);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_54);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_55);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_56);
        ListUtils.add(ids, com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_57);
        ArrayList<Integer> arrayList = this.imageIds;
        Intrinsics.checkNotNull(arrayList);
        arrayList.add(Integer.valueOf(com.evvirio.amharic.keyboard.typing.ethiopia.R.drawable.img_58));
        // Both indices below and the reads in onResume and onDestroy use this store, so it must be
        // created before any of them.
        this.preferences = new PreferenceStore(requireActivity().getSharedPreferences("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:storage_preference", Context.MODE_PRIVATE));
        this.unselectedThemeIndex = this.preferences.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:unselected_theme", defaultIndex);
        PreferenceStore preferenceStore = this.preferences;
        Intrinsics.checkNotNull(preferenceStore);
        this.selectedThemeIndex = preferenceStore.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:selected_theme", defaultIndex);
        ThemeBinding themeBinding = this.binding;
        if (themeBinding != null) {
            // Both title views are marked selected before the theme lookups begin.
            themeBinding.titleOne.setSelected(true);
            ThemeBinding themeBinding2 = this.binding;
            if (themeBinding2 != null) {
                themeBinding2.titleTwo.setSelected(true);
                this.themeRepository = new ThemeRepository();
                ArrayList arrayList2 = ThemeRepository.getThemes();
                this.themes = arrayList2;
                // Looks up both stored indices; an out-of-range index fails here
                arrayList2.get(this.unselectedThemeIndex);
                ArrayList themeList = this.themes;
                if (themeList != null) {
                    themeList.get(this.selectedThemeIndex);
                }
                ThemeBinding themeBinding4 = this.binding;
                if (themeBinding4 != null) {
                    ThemeRepository themeRepository3 = this.themeRepository;
                    Intrinsics.checkNotNull(themeRepository3);
                    ArrayList arrayList4 = this.themes;
                    Intrinsics.checkNotNull(arrayList4);
                    // The unpressed card's background is a GradientDrawable built from the theme
                    // item at unselectedThemeIndex.
                    GradientDrawable gradientDrawable2 = ThemeRepository.createDrawable((ThemeItem) arrayList4.get(this.unselectedThemeIndex));
                    themeBinding4.unPressedTheme.setBackgroundDrawable(gradientDrawable2);
                    ThemeBinding themeBinding5 = this.binding;
                    if (themeBinding5 != null) {
                        ThemeRepository themeRepository4 = this.themeRepository;
                        Intrinsics.checkNotNull(themeRepository4);
                        ArrayList arrayList5 = this.themes;
                        Intrinsics.checkNotNull(arrayList5);
                        // The pressed card's colour view takes its drawable from the item at
                        // selectedThemeIndex. With a stored index of 3, for example, themes.get(3)
                        // supplies both this drawable and the pressedIcon tint below.
                        GradientDrawable gradientDrawable3 = ThemeRepository.createDrawable((ThemeItem) arrayList5.get(this.selectedThemeIndex));
                        themeBinding5.pressedThemeColor.setBackgroundDrawable(gradientDrawable3);
                    } else  {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ThemeBinding themeBinding6 = this.binding;
                if (themeBinding6 != null) {
                    ArrayList arrayList6 = this.themes;
                    Intrinsics.checkNotNull(arrayList6);
                    // Icon tints come from the color field of the same items used for the
                    // backgrounds, so each card's icon matches its background theme.
                    themeBinding6.unPressedThemeIcon.setColorFilter(((ThemeItem) arrayList6.get(this.unselectedThemeIndex)).color);
                    ThemeBinding themeBinding7 = this.binding;
                    if (themeBinding7 != null) {
                        ArrayList arrayList7 = this.themes;
                        Intrinsics.checkNotNull(arrayList7);
                        themeBinding7.pressedIcon.setColorFilter(((ThemeItem) arrayList7.get(this.selectedThemeIndex)).color);
                        ThemeBinding themeBinding8 = this.binding;
                        if (themeBinding8 != null) {
                            // Both cards send taps to this fragment's onClick, which opens the
                            // matching dialog.
                            themeBinding8.unPressedCard.setOnClickListener(this);
                            ThemeBinding themeBinding9 = this.binding;
                            if (themeBinding9 != null) {
                                themeBinding9.pressedCard.setOnClickListener(this);
                                ArrayList<Integer> arrayList8 = this.imageIds;
                                Intrinsics.checkNotNull(arrayList8);
                                Log.d("TAG", "onCreate: size" + arrayList8.size());
                                // The adapter exists only when a button was given, so
                                // setUserVisibleHint and the recycler view both stay without it
                                // for a fragment made with the no-argument constructor.
                                ImageView imageView = this.button;
                                if (imageView != null) {
                                    FragmentActivity hostActivity = requireActivity();
                                    ArrayList<Integer> arrayList9 = this.imageIds;
                                    Intrinsics.checkNotNull(arrayList9);
                                    FragmentActivity fragmentActivity = requireActivity();
                                    // The callback holds this fragment so colour choices from the
                                    // adapter can reach it.
                                    ColorSelectedCallback colorSelectedCallback = new ColorSelectedCallback(this);
                                    this.themeAdapter = new ThemeAdapter(hostActivity, arrayList9, imageView, fragmentActivity, colorSelectedCallback);
                                    PreferenceStore store = this.preferences;
                                    Intrinsics.checkNotNull(store);
                                    // The scroll target is read again from the unselected_theme
                                    // key rather than taken from unselectedThemeIndex; with no
                                    // intervening write both hold the same value. scrollToPosition
                                    // is called before the adapter is attached.
                                    int scrollPosition = store.getInt("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:unselected_theme", defaultIndex);
                                    ThemeBinding themeBinding10 = this.binding;
                                    if (themeBinding10 != null) {
                                        themeBinding10.themeRecyclerView.scrollToPosition(scrollPosition);
                                        ThemeBinding themeBinding11 = this.binding;
                                        if (themeBinding11 != null) {
                                            themeBinding11.themeRecyclerView.setAdapter(this.themeAdapter);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                if (imageView != null) {
                                    // Button taps go through OnClickDispatcher, created with code
                                    // 3 and this fragment.
                                    imageView.setOnClickListener(new OnClickDispatcher(3, this));
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }


    /**
     * Disables the tapped view and schedules it to be enabled again after 1000 ms, then branches
     * on its id. unPressedCard opens the theme dialog seeded with unselectedThemeIndex and an
     * AccentColorListener; pressedCard opens the same layout seeded with selectedThemeIndex and a
     * BackgroundColorListener. A null view or any other id opens nothing.
     */
    @Override
    public final void onClick(View view) {
        // Briefly disable the clicked view to ignore repeated taps
        if (view != null) {
            view.setEnabled(false);
        }
        if (view != null) {
            // EnableViewTask keeps the view and runs on its message queue after 1000 ms, so taps
            // in that second are ignored while the view is disabled.
            view.postDelayed(new EnableViewTask(view), 1000);
        }
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        // The test is inverted: the else branch handles unPressedCard, while a null view or any
        // other id falls through to the pressedCard check.
        if (valueOf == null || valueOf.intValue() != com.evvirio.amharic.keyboard.typing.ethiopia.R.id.unPressedCard) {
            if (valueOf != null && valueOf.intValue() == com.evvirio.amharic.keyboard.typing.ethiopia.R.id.pressedCard) {
                FragmentActivity requireActivity = requireActivity();
                Context context = requireActivity;
                AlertDialog.Builder builder = new AlertDialog.Builder(context, com.evvirio.amharic.keyboard.typing.ethiopia.R.style.RoundedCornersDialog);
                LayoutInflater layoutInflater = getLayoutInflater();
                View view2 = layoutInflater.inflate(com.evvirio.amharic.keyboard.typing.ethiopia.R.layout.theme_dialog, null);
                Intrinsics.checkNotNullExpressionValue(view2, "inflater.inflate(R.layout.theme_dialog, null)");
                View dialogView = view2;
                TextView applyBtn = view2.findViewById(com.evvirio.amharic.keyboard.typing.ethiopia.R.id.applyThemeBtn);
                final TextView resetBtn = (TextView) dialogView.findViewById(com.evvirio.amharic.keyboard.typing.ethiopia.R.id.resetDefaultOption);
                RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(com.evvirio.amharic.keyboard.typing.ethiopia.R.id.themesList);
                requireActivity();
                // The dialog list gets a vertical, non-reversed LinearLayoutManager.
                recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
                recyclerView.setHasFixedSize(true);
                ThemeRepository themeRepository2 = new ThemeRepository();
                int selectedIndex = this.selectedThemeIndex;
                // The dialog adapter starts from a new repository and the selected index, so the
                // highlighted row matches the pressed card.
                ColorThemeAdapter colorThemeAdapter2 = new ColorThemeAdapter(themeRepository2, selectedIndex);
                recyclerView.setAdapter(colorThemeAdapter2);
                // The listener is set right after the adapter is attached, and the dialog is not
                // shown until later in this method.
                colorThemeAdapter2.listener = new BackgroundColorListener(this);
                RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
                Intrinsics.checkNotNull(layoutManager2);
                // Scrolls the dialog list to the stored selected index so the current choice is in
                // view when it opens.
                layoutManager2.scrollToPosition(this.selectedThemeIndex);
                builder.setView(dialogView);
                // Overwrites any earlier dialog reference. An earlier dialog that is still open
                // stays open, but onDestroy can no longer reach it.
                this.dialog = builder.create();
                AlertDialog alertDialog = this.dialog;
                if (alertDialog != null) {
                    alertDialog.show();
                }
                // Button listeners are attached after show; each receives this fragment. The
                // pressed dialog uses DictionaryClickListener with code 1 for reset and
                // MultiClickListener with code 3 for apply.
                resetBtn.setOnClickListener(new DictionaryClickListener(1, this));
                applyBtn.setOnClickListener(new MultiClickListener(3, this));
            }
        } else {
            FragmentActivity requireActivity2 = requireActivity();
            Context context2 = requireActivity2;
            AlertDialog.Builder builder2 = new AlertDialog.Builder(context2, com.evvirio.amharic.keyboard.typing.ethiopia.R.style.RoundedCornersDialog);
            LayoutInflater layoutInflater2 = getLayoutInflater();
            View view3 = layoutInflater2.inflate(com.evvirio.amharic.keyboard.typing.ethiopia.R.layout.theme_dialog, null);
            Intrinsics.checkNotNullExpressionValue(view3, "inflater.inflate(R.layout.theme_dialog, null)");
            TextView applyBtn2 = view3.findViewById(com.evvirio.amharic.keyboard.typing.ethiopia.R.id.applyThemeBtn);
            // Only the unpressed dialog marks its apply and reset buttons as selected; the pressed
            // dialog leaves them unselected.
            applyBtn2.setSelected(true);
            TextView resetBtn2 = view3.findViewById(com.evvirio.amharic.keyboard.typing.ethiopia.R.id.resetDefaultOption);
            resetBtn2.setSelected(true);
            RecyclerView recyclerView2 = (RecyclerView) view3.findViewById(com.evvirio.amharic.keyboard.typing.ethiopia.R.id.themesList);
            requireActivity();
            recyclerView2.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
            recyclerView2.setHasFixedSize(true);
            ThemeRepository themeRepository1 = new ThemeRepository();
            int unselectedThemeIndex3 = this.unselectedThemeIndex;
            // Seeded with unselectedThemeIndex, so the dialog opened from the unpressed card
            // starts on that card's theme.
            ColorThemeAdapter colorThemeAdapter = new ColorThemeAdapter(themeRepository1, unselectedThemeIndex3);
            recyclerView2.setAdapter(colorThemeAdapter);
            colorThemeAdapter.listener = new AccentColorListener(this);
            RecyclerView.LayoutManager layoutManager1 = recyclerView2.getLayoutManager();
            Intrinsics.checkNotNull(layoutManager1);
            // Scrolls to the stored unselected index so that theme is visible when the dialog
            // opens.
            layoutManager1.scrollToPosition(this.unselectedThemeIndex);
            builder2.setView(view3);
            this.dialog = builder2.create();
            AlertDialog themeDialog = this.dialog;
            if (themeDialog != null) {
                themeDialog.show();
            }
            // The unpressed dialog uses DialogClickListener with code 2 for reset and
            // ThemeClickListener with code 1 for apply, both holding this fragment.
            resetBtn2.setOnClickListener(new DialogClickListener(2, this));
            applyBtn2.setOnClickListener(new ThemeClickListener(1, this));
        }
    }
}
