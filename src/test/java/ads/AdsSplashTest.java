/*
 * Robolectric tests that launch the splash screen and follow its consent, ads and Next flow,
 * reading state the app keeps in statics and public fields. freshState resets the interstitial
 * singleton and PrefManager's preferences before each test, so counters and flags do not carry
 * over. Each test builds the activity with setup() and lets the main looper deliver posted answers
 * where timing matters. It then checks where a tap or an ad call leads, using Robolectric's record
 * of started intents and the managers' counters.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;
import com.evvirio.amharic.keyboard.typing.ethiopia.MyApplication;
import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityPermissions;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivitySplashApex;
import com.evvirio.amharic.keyboard.typing.ethiopia.advertisements.AdsAppOpenManagerApex;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.PrefManager;

import static android.os.Looper.getMainLooper;

/** The launch: splash, consent, ads start-up (no fill), Next, and where Next leads. */
@RunWith(RobolectricTestRunner.class)
public class AdsSplashTest {
    /**
     * Package id used both for the keyboard service class name and as the owner in its
     * InputMethodInfo and default-keyboard setting.
     */
    private static final String PKG = "com.evvirio.amharic.keyboard.typing.ethiopia";
    private Application app;

    @Before
    public void freshState() {
        app = RuntimeEnvironment.getApplication();
        // The app keeps these in statics; each test starts from a fresh install.
        InterstitialManager.instance = null;
        // Nulling the static first makes the constructor open the preferences file again and
        // re-point all four aliases; otherwise its null check would keep the object from the
        // previous test.
        PrefManager.preferences = null;
        new PrefManager(app);
        // A device always has an ANDROID_ID (the splash hashes it for consent); Robolectric has none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5ca1ab1e0ddba11");
    }

    /**
     * Next's visibility tells whether the splash finished its start-up path.
     */
    private View next(ActivitySplashApex splash) {
        return splash.findViewById(R.id.btnNext);
    }

    @Test
    public void firstLaunchAsksConsentThenNextOpensPermissions() {
        // setup() runs the posted answers: consent update ("not required"), the consent form step,
        // ads start-up and the no-fill interstitial answer, all with the 8 s timeout still pending.
        ActivitySplashApex splash = Robolectric.buildActivity(ActivitySplashApex.class).setup().get();
        assertTrue(splash.consentInformation.canRequestAds());
        assertEquals(View.VISIBLE, next(splash).getVisibility());
        // Exactly one interstitial request was made during start-up.
        assertEquals(1, InterstitialManager.getInstance().loadCount);

        // On a first launch Next leads to the permissions screen, closes the splash and sets
        // languageChangeScreen, the flag the returning-user test presets.
        next(splash).performClick();
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityPermissions.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(PrefManager.prefs.getBoolean("languageChangeScreen", false));
    }

    @Test
    public void returningUserWithKeyboardSetUpGoesToMainScreen() {
        // Consent answered earlier and the language screen already passed: a returning user.
        app.getSharedPreferences("consent_standin", Context.MODE_PRIVATE).edit().putBoolean("notRequired", true).commit();
        PrefManager.prefs.edit().putBoolean("languageChangeScreen", true).commit();
        String service = PKG + ".keyboard_activity.service.KeyboardServiceApex";
        // Lists the app's keyboard as enabled and, below, selects it as the default in the
        // "package/class" form the platform stores.
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(PKG, service, "Amharic Keyboard", null)));
        Settings.Secure.putString(app.getContentResolver(), "default_input_method", PKG + "/" + service);

        ActivitySplashApex splash = Robolectric.buildActivity(ActivitySplashApex.class).setup().get();
        assertEquals(View.VISIBLE, next(splash).getVisibility());

        next(splash).performClick();
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // A second tap does nothing: navigation starts once.
        next(splash).performClick();
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineNextAppearsOnlyAfterTheTwoSecondTimeout() {
        // No active network info, so the device reads as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivitySplashApex splash = Robolectric.buildActivity(ActivitySplashApex.class).setup().get();

        // Idling 1900 ms and then 200 ms brackets the 2000 ms timeout: Next is still hidden at 1.9
        // s and shown by 2.1 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(View.GONE, next(splash).getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, next(splash).getVisibility());
        // Offline, no interstitial request is made at all.
        assertEquals(0, InterstitialManager.getInstance().loadCount);
    }

    @Test
    public void withNoFillTheNativeSlotHidesAndTheAppOpenAdIsSkipped() {
        ActivitySplashApex host = Robolectric.buildActivity(ActivitySplashApex.class).setup().get();
        // Fresh views the loader would fill; with no fill it hides both.
        FrameLayout slot = new FrameLayout(host);
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(host);
        NativeAdLoader loader = new NativeAdLoader();
        loader.loadNativeAd(host, slot, shimmer);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(View.GONE, shimmer.getVisibility());
        // A failed load keeps no ad handle.
        assertEquals(null, loader.adHandle);

        AdsAppOpenManagerApex appOpen = MyApplication.instance.appOpenAdManager;
        // Read as a baseline, since start-up may already have asked for an app-open ad.
        int requests = appOpen.requestCount;
        appOpen.loadAd(host);
        shadowOf(getMainLooper()).idle();
        // The failed load is over, so the next foreground may ask again; no ad, no cover.
        assertEquals(false, appOpen.isLoadingAd);
        assertEquals(false, appOpen.isAdAvailable());
        assertEquals(requests + 1, appOpen.requestCount);
        assertEquals(null, appOpen.loadingDialog);
    }

    @Test
    public void interstitialShowsOnlyEveryNthActionAndLoadsOnlyThen() {
        // A threshold of 3: only the third action reaches the ad step.
        PrefManager.prefs.edit().putInt("firebaseUserActionCounter", 3).commit();
        InterstitialManager manager = InterstitialManager.getInstance();
        boolean[] results = new boolean[3];
        int[] calls = {0};
        for (int i = 0; i < 3; i++) {
            final int n = i;
            // The callback fires for every action, whether or not an ad was shown.
            manager.showInterstitial(app, shown -> { results[n] = shown; calls[0]++; });
            // The first two actions only count up; the third reaches the ad step, which has no
            // ad and requests one.
            assertEquals(i < 2 ? 0 : 1, manager.loadCount);
        }
        assertEquals(3, calls[0]);
        // The read default of 1 differs from 3, so this fails if the counter was never written.
        assertEquals(3, PrefManager.prefs.getInt("userActionCounter", 1));
        // No fill: the pending request is cleared, and the action went on without an ad.
        shadowOf(getMainLooper()).idle();
        // loadRequested is false again, so a later action may request anew.
        assertEquals(false, manager.loadRequested);
        assertEquals(false, results[2]);
    }

    @Test
    public void anAdThatFailsToShowLetsTheNextActionLoadAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialManager manager = InterstitialManager.getInstance();
        // An ad from an earlier load; the system then fails to show it.
        manager.loadRequested = true;
        // The fake ad keeps whatever callback it is given and reports a show failure through it
        // from show().
        manager.interstitialAd = new InterstitialAd() {
            FullScreenContentCallback callback;
            @Override public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
            @Override public void show(Activity a) { callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown", "test")); }
        };
        // Hands the ad the manager's own callback, as a real load would, so the failure reaches
        // the manager.
        manager.interstitialAd.setFullScreenContentCallback(manager.adCallback);
        // Starts true, so only a false result from the manager passes.
        boolean[] shown = {true};
        manager.showInterstitial(activity, result -> shown[0] = result);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(false, shown[0]);
        // The next action finds no ad and asks for a new one.
        manager.showInterstitial(activity, result -> shown[0] = result);
        // The first call found an ad and loaded nothing, so 1 is the request made by this second
        // call.
        assertEquals(1, manager.loadCount);
    }
}
