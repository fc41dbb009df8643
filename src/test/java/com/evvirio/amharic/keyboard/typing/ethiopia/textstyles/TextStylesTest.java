/*
 * Robolectric tests that drive ActivityTextStyles through its two tabs. The screen is reached from
 * the main screen's button. The emoji tab's phrase rows copy, share and launch WhatsApp. The fonts
 * tab shows whatever is typed in twelve styles. A reflection check covers every
 * LetterStyles.toStyleN method. The helpers open, row, text and clipboard are shared by the tests:
 * open drains the main looper, and row forces a layout before a row is read.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.textstyles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;
import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import fonts.LetterStyles;

@RunWith(RobolectricTestRunner.class)
public class TextStylesTest {

    /**
     * setup() runs the activity through create, start and resume. The looper is then drained so
     * that work posted during setup has run before any view is read. The intent may be null, which
     * the style tests use for a plain launch.
     */
    private static ActivityTextStyles open(Intent intent) {
        ActivityTextStyles activity = Robolectric.buildActivity(ActivityTextStyles.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lays the list out tall enough for every row and returns the row at position. */
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // A RecyclerView only creates view holders for rows it has laid out. The 20000-pixel
        // height makes late positions such as 11 get a holder; otherwise
        // findViewHolderForAdapterPosition returns null and itemView throws a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.text)).getText().toString();
    }

    private static String clipboard(Activity activity) {
        // Reads item 0 of the primary clip, so it fails with a NullPointerException if nothing has
        // been copied yet.
        return activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void mainScreenOpensTextStylesWithTwoTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnTextStyles).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pops the intent that the click recorded; only its target class is compared.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityTextStyles.class.getName(), next.getComponent().getClassName());

        ActivityTextStyles activity = open(next);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Emojis", tabs.getTabAt(0).getText().toString());
        assertEquals("Fonts", tabs.getTabAt(1).getText().toString());
        // The back image must finish the screen, which Robolectric reports through isFinishing.
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emojiPhraseCopiesSharesAndNeedsWhatsApp() {
        ActivityTextStyles activity = open(null);
        RecyclerView list = activity.findViewById(R.id.recycleView);
        // The emoji tab is expected to hold exactly 18 phrases.
        assertEquals(18, list.getAdapter().getItemCount());
        View row = row(activity, R.id.recycleView, 0);
        String phrase = text(row);
        assertTrue(phrase, phrase.contains(" Bingo "));

        row.findViewById(R.id.iconCopy).performClick();
        assertEquals(phrase, clipboard(activity));
        // A copy both fills the clipboard and shows the "Copied" toast.
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.iconShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share button wraps an ACTION_SEND carrying the phrase inside a chooser, so the inner
        // intent is read from EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(phrase, send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

        // No app answers the WhatsApp intent here, so the launch fails into the error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric makes startActivity throw for an intent nothing
        // resolves. The emoji row therefore reaches its error toast, unlike the fonts row below,
        // which checks for the package first.
        row.findViewById(R.id.iconWhapp).performClick();
        assertEquals("Error Occurred, Try again later !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typedTextShowsInEveryStyle() {
        ActivityTextStyles activity = open(null);
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerFonts);
        assertEquals(12, list.getAdapter().getItemCount());
        // Nothing typed yet: every row is blank.
        assertEquals("", text(row(activity, R.id.recyclerFonts, 11)));

        ((EditText) activity.findViewById(R.id.edtText)).setText("Hi 5!\uD83D\uDE00");
        assertEquals("\u24BD\u24D8 \u2464!\uD83D\uDE00", text(row(activity, R.id.recyclerFonts, 0)));
        assertEquals("\uFF28\uFF49 \uFF15!\uD83D\uDE00", text(row(activity, R.id.recyclerFonts, 1)));
        String styled = text(row(activity, R.id.recyclerFonts, 11));
        // Style 11 is only checked loosely: it must change the leading H while leaving the digit
        // 5, '!' and the emoji as typed.
        assertTrue(styled, styled.endsWith(" 5!\uD83D\uDE00") && styled.charAt(0) != 'H');

        View first = row(activity, R.id.recyclerFonts, 0);
        first.findViewById(R.id.iconCopy).performClick();
        assertEquals(text(first), clipboard(activity));
        first.findViewById(R.id.iconWhapp).performClick();
        // With no com.whatsapp package on the device, the fonts row shows the not-installed toast
        // instead of trying a launch.
        assertEquals("WhatsApp is not installed !", ShadowToast.getTextOfLatestToast());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        // Registering the package with the shadow package manager makes the installed check pass
        // on the next click.
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);
        first.findViewById(R.id.iconWhapp).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", view.getPackage());
        // The WhatsApp link has an empty phone parameter and carries the styled text URI-encoded
        // in the text parameter.
        assertEquals(Uri.parse("https://api.whatsapp.com/send?phone=&text=" + Uri.encode(text(first))), view.getData());
    }

    @Test
    public void everyStyleMapsLettersAndDigitsToOneCharAndLeavesTheRest() throws Exception {
        String plain = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        for (int style = 0; style < 12; style++) {
            // The styles are static methods toStyle0 through toStyle11 taking a String. They are
            // invoked with a null receiver.
            java.lang.reflect.Method toStyle = LetterStyles.class.getMethod("toStyle" + style, String.class);
            int changed = 0;
            for (char c : plain.toCharArray()) {
                String out = (String) toStyle.invoke(null, String.valueOf(c));
                assertEquals(style + ":" + c, 1, out.length());
                // Each of the 62 letters and digits must map to exactly one char that is not half
                // of a surrogate pair. The mapped char may equal the input, as the digit 5 does in
                // style 11.
                assertTrue(style + ":" + c, !Character.isSurrogate(out.charAt(0)));
                if (out.charAt(0) != c) changed++;
            }
            // At least 20 of the 62 inputs must differ from the original, so a style cannot be the
            // identity.
            assertTrue("style " + style + " changes letters", changed >= 20);
            // Spaces, punctuation, Ethiopic letters and halves of an emoji are left to the caller.
            for (String other : new String[]{" ", "!", "\u1200", "\uD83D", "\uDE00", "ab"}) {
                // Every non-alphanumeric or multi-char input, including "ab", gives the empty
                // string.
                assertEquals(style + ":" + other, "", toStyle.invoke(null, other));
            }
        }
    }
}
