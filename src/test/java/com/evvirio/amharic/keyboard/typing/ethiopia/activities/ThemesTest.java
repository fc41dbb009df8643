/*
 * Exercises the theme picker, background picker, key customisation and font screens by clicking
 * their rows and buttons, then reads back the storage_preference file that the keyboard service
 * reads. That file's name and every key in it carry the prefix P, so tests build keys as P plus a
 * short name. row lays a RecyclerView out at a fixed size so the wanted row has a view holder, and
 * clickRow clicks that row and drains the main looper. openPage turns ActivityThemes to a
 * ViewPager page, and pageList finds a RecyclerView inside that page's fragment. setUp empties
 * both stores and resets the statics that outlive a test.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;
import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomBackgroundApex;
import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomizationApex;
import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import app.theme.data.ThemeItem;
import app.theme.data.ThemeRepository;
import utils.PrefManager;

/**
 * The theme picker, custom background, key customisation and font screens, driven by clicks; each
 * test then checks the storage_preference keys that the keyboard reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    private static final String P = "com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:";
    private Context context;
    private SharedPreferences store;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PrefManager.getInstance(context).getPrefs().edit().clear().commit();
        // The keyboard's theme store is a separate preferences file, named with the same prefix as
        // its keys.
        store = context.getSharedPreferences(P + "storage_preference", Context.MODE_PRIVATE);
        store.edit().clear().commit();
        KeyboardServiceApex.openSplashOnStart = false;
        // cornerRadius is a static on the customisation screen, so a value left by one test would
        // leak into the next. customKeyDrawableWinsOverShapeAndIsSavedAsType2 checks that it goes
        // back to 0.
        ActivityCustomizationApex.cornerRadius = 0f;
    }

    /** Lays the list out and clicks the row at pos, as a finger would. */
    private static View row(RecyclerView list, int pos) {
        // The list is scrolled, then measured and laid out at exactly 1400 by 1400, so it binds
        // the row at pos. Without a layout pass, findViewHolderForAdapterPosition finds no holder.
        // The row's view is returned for the caller to click or inspect, as the font test does
        // with its tick icons.
        list.scrollToPosition(pos);
        int spec = View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 1400, 1400);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, holder);
        return holder.itemView;
    }

    private static void clickRow(RecyclerView list, int pos) {
        row(list, pos).performClick();
        // Runs any work the click posted to the main looper before the test checks results.
        shadowOf(getMainLooper()).idle();
    }

    private ActivityThemes openPage(int page) {
        ActivityThemes activity = Robolectric.buildActivity(ActivityThemes.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.vpPager)).setCurrentItem(page);
        // The idle lets the pager attach the page's fragment and create its view before pageList
        // looks for it.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView pageList(Activity activity, int page, int id) {
        // The tag android:switcher:<pager id>:<position> is the format FragmentPagerAdapter uses
        // for page fragments. requireView fails the test if the page has no view yet.
        View pageView = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vpPager + ":" + page).requireView();
        return pageView.findViewById(id);
    }

    @Test
    public void pickerShowsThreePagesWithTheirApplyButtonsAndBackCloses() {
        ActivityThemes activity = Robolectric.buildActivity(ActivityThemes.class).setup().get();
        // There are three tabs. On page 2, btnApply3 is visible and btnApply1 is hidden, and
        // backing out stores no theme_type.
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());
        ((ViewPager) activity.findViewById(R.id.vpPager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnApply3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnApply1).getVisibility());
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
        assertFalse("nothing applied", store.contains(P + "theme_type"));
    }

    @Test
    public void gradientDialogsPickIdleAndPressedThemesAndApplySavesThem() {
        ActivityThemes activity = openPage(1);
        // The idle-keys card opens a dialog, and row 7 of its list is chosen and applied. The
        // pressed-keys card then gets row 20 the same way.
        activity.findViewById(R.id.unPressedCard).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickRow(dialog.findViewById(R.id.themesList), 7);
        dialog.findViewById(R.id.applyThemeBtn).performClick();
        activity.findViewById(R.id.pressedCard).performClick();
        dialog = ShadowDialog.getLatestDialog();
        clickRow(dialog.findViewById(R.id.themesList), 20);
        dialog.findViewById(R.id.applyThemeBtn).performClick();
        // btnApply2 writes theme_type 2 with both picks and sets theme_changed, which
        // KeyboardServiceTest shows the keyboard reading and resetting. Each getInt default
        // differs from the expected value, so a missing key fails.
        activity.findViewById(R.id.btnApply2).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(2, store.getInt(P + "theme_type", 1));
        assertEquals(7, store.getInt(P + "unselected_theme", 0));
        assertEquals(20, store.getInt(P + "selected_theme", 13));
        assertTrue(store.getBoolean(P + "theme_changed", false));
        assertFalse(store.getBoolean(P + "custom_theme", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gradientPreviewAppliesItAndTheNextOneWhenPressed() {
        ActivityThemes activity = openPage(1);
        // Choosing a preview row without the dialogs sets the idle theme to that row and the
        // pressed theme to the next one: row 4 gives 4 and 5.
        clickRow(pageList(activity, 1, R.id.theme_rv), 4);
        activity.findViewById(R.id.btnApply2).performClick();
        assertEquals(4, store.getInt(P + "unselected_theme", 0));
        assertEquals(5, store.getInt(P + "selected_theme", 13));

        store.edit().clear().commit();
        activity = openPage(1);
        // Row 57 is the last of the 58 gradients, so its next one wraps to index 0 instead of 58.
        clickRow(pageList(activity, 1, R.id.theme_rv), 57);
        activity.findViewById(R.id.btnApply2).performClick();
        assertEquals("the last preview wraps to the first", 0, store.getInt(P + "selected_theme", 13));
    }

    @Test
    public void fiftyEightDistinctGradientsOnePerPreview() {
        Set<String> seen = new HashSet<>();
        // Each item is keyed by its start and end colour, so 58 distinct keys means no two
        // previews share a gradient.
        for (ThemeItem item : ThemeRepository.getThemes()) {
            seen.add(item.startColor + "/" + item.endColor);
        }
        assertEquals(58, seen.size());
        // Two calls give different objects at index 0, so getThemes builds new ThemeItem objects
        // on every call.
        assertFalse("a fresh list each time", ThemeRepository.getThemes().get(0) == ThemeRepository.getThemes().get(0));
    }

    @Test
    public void colourApplySavesTheKeyboardColour() {
        ActivityThemes activity = openPage(0);
        clickRow(pageList(activity, 0, R.id.recycleView), 2);
        activity.findViewById(R.id.btnApply1).performClick();

        assertEquals("#5fc5fc", store.getString(P + "color_code", ""));
        assertEquals(1, store.getInt(P + "theme_type", 0));
        assertEquals(-1, store.getInt(P + "theme_id", 0));
        // custom_theme is read with a default of true, so only a stored false passes. Applying a
        // plain colour turns any custom background off.
        assertFalse(store.getBoolean(P + "custom_theme", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applyWithoutAChoiceOnlyAsks() {
        ActivityThemes activity = openPage(0);
        // Both apply buttons are clicked with nothing chosen. The toast asks for a choice, no
        // theme_type is written and the screen stays open.
        activity.findViewById(R.id.btnApply1).performClick();
        ((ViewPager) activity.findViewById(R.id.vpPager)).setCurrentItem(2);
        activity.findViewById(R.id.btnApply3).performClick();
        assertEquals("Select theme to apply...", ShadowToast.getTextOfLatestToast());
        assertFalse(store.contains(P + "theme_type"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void imageThemeApplySavesItsId() {
        ActivityThemes activity = openPage(2);
        // Image row 5 stores its position as theme_id with theme_type 3 and writes an empty
        // color_code. The "x" default shows that the key was written, not just absent.
        clickRow(pageList(activity, 2, R.id.recycleView), 5);
        activity.findViewById(R.id.btnApply3).performClick();

        assertEquals(5, store.getInt(P + "theme_id", 0));
        assertEquals(3, store.getInt(P + "theme_type", 1));
        assertEquals("", store.getString(P + "color_code", "x"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void presetBackgroundOpensCustomisationAndSaveKeepsIt() {
        // Preset row 3 starts ActivityCustomizationApex with the row as the themeImage extra. Save
        // on that screen then stores custom_theme_id 3 with is_custom_theme_image false.
        ActivityCustomBackgroundApex picker = Robolectric.buildActivity(ActivityCustomBackgroundApex.class).setup().get();
        clickRow(picker.findViewById(R.id.recycleView), 3);
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(ActivityCustomizationApex.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("themeImage", -1));

        // The customisation screen is built from the very intent the picker started, as the system
        // would deliver it.
        ActivityCustomizationApex screen = Robolectric.buildActivity(ActivityCustomizationApex.class, next).setup().get();
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals(3, store.getInt(P + "custom_theme_id", -1));
        assertFalse(store.getBoolean(P + "is_custom_theme_image", true));
        assertTrue(store.getBoolean(P + "custom_theme", false));
    }

    @Test
    public void galleryAsksForPermissionRetriesThenPicksAnImage() {
        ActivityCustomBackgroundApex picker = Robolectric.buildActivity(ActivityCustomBackgroundApex.class).setup().get();
        picker.findViewById(R.id.btnGallery).performClick();
        // The gallery button asks for image permission with request code 218.
        assertEquals(218, shadowOf(picker).getLastRequestedPermission().requestCode);

        // -1 is PackageManager.PERMISSION_DENIED. When a rationale should be shown, a denial opens
        // storageDialog.
        shadowOf(picker.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true);
        picker.onRequestPermissionsResult(218, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{-1});
        assertTrue(picker.storageDialog.isShowing());
        // The last request is kept by reference so the retry can be told apart: a new request
        // object means the permission was asked again.
        Object asked = shadowOf(picker).getLastRequestedPermission();
        picker.storageDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNotSame("Re-try asks again", asked, shadowOf(picker).getLastRequestedPermission());
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(picker).getLastRequestedPermission().requestedPermissions[0]);

        // Without a rationale, as Android reports after a permanent refusal, a denial opens
        // permissionDialog instead.
        shadowOf(picker.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, false);
        picker.onRequestPermissionsResult(218, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{-1});
        assertTrue("go-to-settings dialog", picker.permissionDialog.isShowing());

        // With the permission granted, the button starts an ACTION_PICK request for a result. A
        // picked content URI then starts the customisation screen with isStorageImage set and
        // closes the picker.
        shadowOf(picker.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        picker.findViewById(R.id.btnGallery).performClick();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Started intents that name no explicit component, such as the ACTION_PICK request, are
        // skipped until the one that names a class.
        Intent next = shadowOf(picker).getNextStartedActivity();
        while (next.getComponent() == null) next = shadowOf(picker).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("isStorageImage", false));
        assertTrue(picker.isFinishing());

        ActivityCustomizationApex screen = Robolectric.buildActivity(ActivityCustomizationApex.class, next).setup().get();
        screen.findViewById(R.id.btnSave).performClick();
        // Save stores the picked URI as a string and marks the background as an image from
        // storage.
        assertEquals("content://media/external/images/media/7", store.getString(P + "custom_theme_image", ""));
        assertTrue(store.getBoolean(P + "is_custom_theme_image", false));
    }

    @Test
    public void keyShapeColoursAndBorderAreSavedForTheKeyboard() {
        // themeImage 2 is the value Save later stores as custom_theme_id.
        ActivityCustomizationApex screen = Robolectric.buildActivity(ActivityCustomizationApex.class,
                new Intent(context, ActivityCustomizationApex.class).putExtra("themeImage", 2)).setup().get();
        // Choosing a key background before any key shape only shows a toast.
        clickRow(screen.findViewById(R.id.recycleKeyBackground), 4);
        assertEquals("no shape yet", "Select key to apply color", ShadowToast.getTextOfLatestToast());
        // In this run, shape row 3 gives radius 15 and background row 4 gives key_color5. Border
        // row 2 gives key_color3 and key-colour row 1 gives key_color2, as the saved values below
        // show.
        clickRow(screen.findViewById(R.id.recycleSimpleKeys), 3);
        clickRow(screen.findViewById(R.id.recycleKeyBackground), 4);
        clickRow(screen.findViewById(R.id.recycleKeyBorder), 2);
        clickRow(screen.findViewById(R.id.recycleKeyColor), 1);
        // The key colour reaches the preview keys at once, before saving.
        assertEquals(context.getColor(R.color.key_color2), ((TextView) screen.findViewById(R.id.q)).getCurrentTextColor());
        // The q and space keys hold distinct drawable objects, so each key has its own background
        // and changing one key's shape does not alter another's.
        assertNotSame("each key its own shape", screen.findViewById(R.id.q).getBackground(), screen.findViewById(R.id.space).getBackground());
        screen.findViewById(R.id.btnSave).performClick();

        assertTrue(store.getBoolean(P + "custom_theme", false));
        assertEquals(1, store.getInt(P + "custom_theme_type", 0));
        assertEquals(15f, store.getFloat(P + "custom_radius", 0f), 0f);
        assertEquals(R.color.key_color5, store.getInt(P + "custom_bg", 0));
        assertEquals(R.color.key_color3, store.getInt(P + "custom_radius_color", 0));
        assertEquals(R.color.key_color2, store.getInt(P + "custom_key_color", 0));
        assertEquals(2, store.getInt(P + "custom_theme_id", 0));
        // Save then opens MainActivity and finishes.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void customKeyDrawableWinsOverShapeAndIsSavedAsType2() {
        ActivityCustomizationApex screen = Robolectric.buildActivity(ActivityCustomizationApex.class).setup().get();
        // Picking a custom key drawable after a shape clears the shape: cornerRadius returns to 0
        // and row 2 of the shape list is no longer selected.
        clickRow(screen.findViewById(R.id.recycleSimpleKeys), 2);
        clickRow(screen.findViewById(R.id.recycleCustomKeys), 4);
        assertEquals(0f, ActivityCustomizationApex.cornerRadius, 0f);
        assertFalse("shape picker back on none", screen.adapterKeys.keys.get(2).selected);
        assertNotSame("each key its own drawable", screen.findViewById(R.id.q).getBackground(), screen.findViewById(R.id.space).getBackground());
        screen.findViewById(R.id.btnSave).performClick();
        // The drawable wins over the shape, so Save stores custom_theme_type 2 with the drawable's
        // resource id, customkey5 for row 4.
        assertEquals(2, store.getInt(P + "custom_theme_type", 0));
        assertEquals(R.drawable.customkey5, store.getInt(P + "custom_theme_bg", 0));
    }

    @Test
    public void fontTapSavesItsPathForTheKeyboardAndMovesTheTick() {
        ActivityFonts activity = Robolectric.buildActivity(ActivityFonts.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleView);
        // Row 0 is the font already applied, so tapping it writes no font_path.
        clickRow(list, 0);
        assertFalse("the default is already applied", store.contains(P + "font_path"));
        // Row 2 stores the asset path typewriter.ttf. Loading that path from assets checks that
        // the stored value names a real font asset.
        clickRow(list, 2);
        String path = store.getString(P + "font_path", "");
        assertEquals("typewriter.ttf", path);
        assertEquals("Applied Successfully...", ShadowToast.getTextOfLatestToast());
        assertNotNull(Typeface.createFromAsset(context.getAssets(), path));
        // After the list is laid out again, the tick has moved from row 0 to row 2.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iconTick).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.iconTick).getVisibility());
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
