/*
 * Runs the launch screen: it inflates and checks the splash layout, settles ad consent through the
 * User Messaging Platform, then starts interstitial and app-open ad loading before the user can
 * continue. onCreate arms timeoutTask on mainHandler and then either calls loadAds at once, when
 * consent already allows ads, or first requests a consent update; onConsentReady also leads into
 * loadAds. loadAds cancels and re-arms that timer on every call, while adsStarted lets its loading
 * block run only once per instance. proceed swaps the loading animation for the Next button, and
 * the first tap on it shows the interstitial, guarded by navigationStarted.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ads.InitCompleteListener;
import ads.InterstitialManager;

import app.listeners.ActionCallback;

import kotlin.text.Charsets;

import com.airbnb.lottie.LottieAnimationView;
import com.evvirio.amharic.keyboard.typing.ethiopia.MyApplication;
import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.evvirio.amharic.keyboard.typing.ethiopia.advertisements.AdsAppOpenManagerApex;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import databinding.SplashBinding;

import failure.ConsentFailureListener;

import kotlin.jvm.functions.Function0;

import app.common.CommonUtils;
import app.ui.callbacks.ActivityRefreshRunnable;
import app.ui.callbacks.DelayedRunnable;
import app.ui.callbacks.ResetFlagRunnable;
import app.ui.callbacks.ThemeImageCallback;
import app.ui.callbacks.SplashAdLoadListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import utils.AppSdkInitializer;
import utils.PrefManager;
import utils.ToastHelper;
import utils.ViewUtils;

public final class ActivitySplashApex extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0;

    public SharedPreferences prefKeyboard;
    public SplashBinding binding;
    public MyApplication application;
    /**
     * Set by the first loadAds call that gets past the connectivity check; later calls, such as
     * one through onConsentReady after onCreate already loaded, only re-arm the timer and return.
     */
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);
    /**
     * Set on the first Next tap so that later taps do not show the interstitial again.
     */
    public boolean navigationStarted;
    public Handler mainHandler;
    public ConsentInformation consentInformation;
    /**
     * Posted on mainHandler after 8000 ms when online, or after 1000 ms from loadAds and 2000 ms
     * from onCreate when offline; loadAds and onDestroy remove any pending copy first.
     */
    public final DelayedRunnable timeoutTask = new DelayedRunnable(0, this);
    public PrefManager prefspurchaseApex;

    public ActivitySplashApex() {
        new ResetFlagRunnable(this);
    }

    /** Consent is settled: the same as loadAds. */
    public final void onConsentReady() {
        loadAds();
    }

    public final void loadAds() {
        // Cancel any pending timeout so the repost below restarts the countdown instead of
        // stacking a second copy.
        Handler handler = mainHandler;
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
        }
        // Show the loading animation and hide Next; proceed reverses this pair.
        binding.lottieAnimationView.setVisibility(View.VISIBLE);
        binding.btnNext.setVisibility(View.GONE);

        if (ToastHelper.isConnected(this)) {
            Handler handler2 = mainHandler;
            if (handler2 != null) {
                handler2.postDelayed(timeoutTask, 8000L);
            }
            // getAndSet returns the previous value, so only the first connected call goes on;
            // repeat calls have still re-armed the 8000 ms timer above.
            if (adsStarted.getAndSet(true)) {
                return;
            }

            PrefManager.setAdState(1);
            InterstitialManager manager = InterstitialManager.getInstance();
            SplashAdLoadListener listener = new SplashAdLoadListener(this);
            manager.loadListener = listener;
            manager.prefs = PrefManager.getInstance(this);
            // Ads are initialized only when both purchase and subscription flags are 0 and the
            // isAdShow preference is true, its default when unset; otherwise the listener gets a
            // false result directly and no ad is requested.
            if (PrefManager.getPurchaseFlag() == 0
                    && PrefManager.getSubscriptionFlag() == 0
                    && PrefManager.preferences.getBoolean("isAdShow", true)) {
                // Mobile ads initialization; its listener loads the first interstitial.
                InitCompleteListener initListener = new InitCompleteListener(manager, this);
                MobileAds.initialize(this, initListener);
            } else {
                listener.onAdResult(false);
            }
            MyApplication app = this.application;
            if (app != null) {
                // App-open ad loading starts whichever interstitial branch ran, and is skipped if
                // the application or its manager is null.
                AdsAppOpenManagerApex appOpenManager = app.appOpenAdManager;
                if (appOpenManager != null) appOpenManager.loadAd(this);
            }
        } else {
            // Offline: no ads are requested, only the shorter 1000 ms timer is posted.
            Handler handler2 = mainHandler;
            if (handler2 != null) {
                handler2.postDelayed(timeoutTask, 1000L);
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure to lock portrait is only logged, and startup continues.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppSdkInitializer.init(this);

        View view = getLayoutInflater().inflate(R.layout.activity_splash_apex, null, false);
        SplashBinding splashBinding = null;
        // missingId is advanced before each lookup, so when a view is absent it still holds that
        // view's ID and the exception below names the first missing one.
        int missingId = R.id.apfamily;
        TextView apFamily = (TextView) CommonUtils.findDescendantView(view, R.id.apfamily);
        if (apFamily != null) {
            missingId = R.id.btnNext;
            RelativeLayout btnNext = (RelativeLayout) CommonUtils.findDescendantView(view, R.id.btnNext);
            if (btnNext != null) {
                missingId = R.id.lottieAnimationView;
                LottieAnimationView lottieAnimationView =
                        (LottieAnimationView) CommonUtils.findDescendantView(view, R.id.lottieAnimationView);
                if (lottieAnimationView != null) {
                    missingId = R.id.poweredBy;
                    TextView poweredBy = (TextView) CommonUtils.findDescendantView(view, R.id.poweredBy);
                    if (poweredBy != null) {
                        missingId = R.id.splashtext;
                        LinearLayout splashText = (LinearLayout) CommonUtils.findDescendantView(view, R.id.splashtext);
                        if (splashText != null) {
                            // The root view itself is cast to RelativeLayout, so the layout's root
                            // must be one.
                            splashBinding = new SplashBinding((RelativeLayout) view, apFamily, btnNext,
                                    lottieAnimationView, poweredBy, splashText);
                        }
                    }
                }
            }
        }
        if (splashBinding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        this.binding = splashBinding;
        setContentView(view);

        prefKeyboard = getSharedPreferences("prefKeyboard", Context.MODE_PRIVATE);
        // mainHandler must exist before the timer is posted below and before loadAds runs, since
        // both use it.
        mainHandler = new Handler(Looper.getMainLooper());
        prefspurchaseApex = new PrefManager(this);
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        application = MyApplication.instance;

        ViewUtils.setClickAction(binding.btnNext, new NextClickAction());

        if (ToastHelper.isConnected(this)) {
            Handler handler = mainHandler;
            if (handler != null) handler.postDelayed(timeoutTask, 8000);
            // Reset the shared interstitial manager's counter and drop any cached interstitial
            // before this launch loads again.
            InterstitialManager.getInstance().loadCount = 0;
            if (InterstitialManager.getInstance().interstitialAd != null) InterstitialManager.getInstance().interstitialAd = null;

            ConsentInformation consent = consentInformation;
            // When the stored consent state already allows ads, loading starts immediately;
            // otherwise a consent update is requested first.
            if (consent.canRequestAds()) {
                loadAds();
            } else {
                final MyApplication app = this.application;
                if (app != null) {
                    final AdsAppOpenManagerApex appOpenManager = app.appOpenAdManager;
                    if (appOpenManager != null) {
                        // Reset the app-open manager's request count and cached ad before consent
                        // is requested.
                        appOpenManager.requestCount = 0;
                        if (appOpenManager.appOpenAd != null) appOpenManager.appOpenAd = null;
                    }
                }

                // Request a consent information update
                ConsentDebugSettings.Builder paramsBuilder = new ConsentDebugSettings.Builder(this);
                // Debug settings treat the device as located in the EEA.
                paramsBuilder.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA);

                // Hashed Android ID used as the test device id
                String deviceId = "";
                String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
                try {
                    MessageDigest md = MessageDigest.getInstance("MD5");
                    byte[] digest = md.digest(androidId.getBytes(Charsets.UTF_8));
                    StringBuffer sb = new StringBuffer();
                    // Each byte is masked to 0-255 and written as two hex digits, with values
                    // below 0x10 padded with a leading zero: 0x0A gives 0a and 0xFF gives ff. A
                    // 16-byte MD5 digest therefore yields 32 characters, then upper-cased.
                    for (byte b : digest) {
                        if ((b & 0xFF) < 0x10) sb.append('0');
                        sb.append(Integer.toHexString(b & 0xFF));
                    }
                    deviceId = sb.toString().toUpperCase(Locale.getDefault());
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                paramsBuilder.addTestDeviceHashedId(deviceId);
                paramsBuilder.build();

                ConsentRequestParameters.Builder requestBuilder = new ConsentRequestParameters.Builder();
                // Users are not marked as under the age of consent.
                requestBuilder.setTagForUnderAgeOfConsent(false);
                ConsentRequestParameters params = requestBuilder.build();

                ThemeImageCallback resultHandler = new ThemeImageCallback(this);
                ConsentFailureListener failureListener = new ConsentFailureListener();
                // The outcome is delivered later to resultHandler or failureListener. The
                // canRequestAds check right after reads whatever state holds at that moment.
                consent.requestConsentInfoUpdate(this, params, resultHandler, failureListener);
                // If ads are allowed at this moment, refresh the activity on the UI thread and
                // start loading; otherwise nothing further happens in onCreate.
                if (consentInformation.canRequestAds()) {
                    runOnUiThread(new ActivityRefreshRunnable(this));
                    loadAds();
                }
            }
        } else {
            Handler handler = mainHandler;
            // Offline at launch: only the 2000 ms timer is posted, and no consent or ad request is
            // made.
            if (handler != null) handler.postDelayed(timeoutTask, 2000);
        }
    }

    public final void proceed() {
        // Ends the loading state that loadAds set up, leaving Next as the way forward.
        binding.lottieAnimationView.setVisibility(View.GONE);
        binding.btnNext.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBackPressed() {
        // Back closes the splash screen directly.
        finish();
    }

    @Override
    public final void onDestroy() {
        Handler handler = mainHandler;
        // Cancel the pending timer so it cannot run after the activity is destroyed; this relies
        // on onCreate having assigned mainHandler.
        handler.removeCallbacks(timeoutTask);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }


    /**
     * Click action for Next, run through ViewUtils.setClickAction as a Kotlin Function0.
     */
    private final class NextClickAction extends Lambda implements Function0 {
        NextClickAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Only the first tap passes; later taps fall straight through to the return.
            if (!navigationStarted) {
                navigationStarted = true;

                InterstitialManager.getInstance().showInterstitial(ActivitySplashApex.this,
                        new ActionCallback(1, ActivitySplashApex.this));
            }
            // Function0 must return a value, and Unit.INSTANCE stands for none.
            return Unit.INSTANCE;
        }
    }
}
