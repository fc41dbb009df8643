/*
 * Runs a two-language translation screen: the user types or dictates text, picks source and target
 * languages in a separate list screen, and gets a translation they can copy, share or hear read
 * aloud. onCreate builds the view binding by hand, loads or hides a native ad, wires every view
 * listener, sets default languages from string resources, creates two speech engines, and then
 * applies any language name and text from the starting intent. The methods share the
 * FROM_LANG/TO_LANG names and codes plus currentFrom; callReverse swaps them and the picker
 * results in onActivityResult replace them. Translation runs from translationTask to
 * translateTextIntoOther, which tries one translator and falls back to GoogleTranslator, while pd
 * shows progress. A single startTime timestamp limits repeated toasts to one per 2.5 seconds.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.translation.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.NativeAdLoader;

import app.listeners.BaseLocaleActivity;

import com.evvirio.amharic.keyboard.typing.ethiopia.MyApplication;
import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivitySplashApex;
import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;
import com.evvirio.amharic.keyboard.typing.ethiopia.translation.TranslationAPI_LINK_APEX;
import com.evvirio.amharic.keyboard.typing.ethiopia.translation.api.API_LINK_APEX;
import com.evvirio.amharic.keyboard.typing.ethiopia.translation.api.RestAPIAdapterApex;
import com.evvirio.amharic.keyboard.typing.ethiopia.translation.utils.GoogleTranslator;
import com.evvirio.amharic.keyboard.typing.ethiopia.translation.utils.Utils;

import databinding.ActivityTranslationBinding;
import databinding.ShimmerLayoutBinding;

import io.reactivex.disposables.CompositeDisposable;

import utils.ToastHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AdsChecker;
import utils.AppForegroundState;
import utils.AppSdkInitializer;
import utils.PrefManager;

import app.common.CommonUtils;

/**
 * Implements both listener interfaces, but the two speech engines get their own anonymous init
 * listeners and every view gets its own click listener in initViews.
 */
public class ActivityTranslation extends BaseLocaleActivity implements TextToSpeech.OnInitListener, View.OnClickListener
{

    /**
     * Log tag used by the debug lines in this class.
     */
    private static final String TAG = "MainActivity";
    ProgressDialog progressDialog;
    ArrayList<Locale> languages;
    private API_LINK_APEX api;
    /**
     * Last translated text, written by both success paths of translateTextIntoOther.
     */
    String text_to_return = "";
    private CompositeDisposable disposable;
    private String TO_LANG = "";
    private String TO_LANG_CODE = "";
    private String FROM_LANG = "";
    private String FROM_LANG_CODE = "";
    ProgressDialog pd;
    /**
     * Name of the language on the input side. Every path that sets FROM_LANG (defaults, intent
     * extras, picker result 106, callReverse) leaves currentFrom equal to it.
     */
    private String currentFrom = "";
    Boolean flag = true;
    /**
     * ttsFrom reads the input box and ttsTo reads the result box. Each gets its locale from the
     * matching language code.
     */
    TextToSpeech ttsFrom, ttsTo;
    /**
     * Time in milliseconds of the last throttled toast. Empty-text, copy, wrong-language and
     * failure paths all share it. Example: a toast at t=0 sets it to 0, a second attempt at 1200
     * ms is suppressed, and one at 2600 ms is shown.
     */
    long startTime = 0;

    NativeAdLoader nativeAdLoader;
    private ActivityTranslationBinding binding;


    @SuppressLint("WrongConstant")
    public boolean copyToClipboard(Context context, String text) {

        try {
            if (!text.isEmpty()) {
                ClipboardManager clipboard = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData
                        .newPlainText("copy", text);
                clipboard.setPrimaryClip(clip);

                return true;
            } else {
                ToastHelper.warning(ActivityTranslation.this, "Text must not be empty...").show();
            }


        } catch (Exception e) {
        }
        return false;

    }

    PrefManager myPref;


    @Override
    public void onCreate(Bundle bundle) {
        AppSdkInitializer.init(this);
        super.onCreate(bundle);
        myPref = PrefManager.getInstance(this);

        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent, so it becomes the content view directly at setContentView
        // below.
        View root = layoutInflater.inflate(R.layout.activity_translation, null, false);
        // every view of the layout must be present, otherwise binding fails
        requireView(root, R.id.bgEditText);
        requireView(root, R.id.bgEditTextResult);
        EditText edtFromText = (EditText) requireView(root, R.id.edt_fromText);
        FrameLayout frameLayout = (FrameLayout) requireView(root, R.id.frameLayout);
        TextView fromLabel = (TextView) requireView(root, R.id.fromLabel);
        ImageView fromMic = (ImageView) requireView(root, R.id.fromMic);
        ImageView fromclean = (ImageView) requireView(root, R.id.fromclean);
        TextView fromtext = (TextView) requireView(root, R.id.fromtext);
        ImageView image1Copy = (ImageView) requireView(root, R.id.image1_copy);
        ImageView imageCopy = (ImageView) requireView(root, R.id.image_copy);
        ImageView imageShare = (ImageView) requireView(root, R.id.image_share);
        ImageView imgBack = (ImageView) requireView(root, R.id.img_back);
        requireView(root, R.id.layout1);
        requireView(root, R.id.layoutBottom);
        ConstraintLayout layoutChangeFrom = (ConstraintLayout) requireView(root, R.id.layoutChangeFrom);
        ConstraintLayout layoutChangeTo = (ConstraintLayout) requireView(root, R.id.layoutChangeTo);
        requireView(root, R.id.layoutTop);
        // shimmer_layout is an included layout, so it is wrapped in its own binding class before
        // being handed to the main binding.
        ShimmerLayoutBinding shimmerLayout = ShimmerLayoutBinding.bind(requireView(root, R.id.shimmer_layout));
        ImageView speakFrom = (ImageView) requireView(root, R.id.speakFrom);
        ImageView speakTo = (ImageView) requireView(root, R.id.speakTo);
        AppCompatImageView swapLanguageBtn = (AppCompatImageView) requireView(root, R.id.swapLanguageBtn);
        TextView toLabel = (TextView) requireView(root, R.id.toLabel);
        TextView toText = (TextView) requireView(root, R.id.toText);
        TextView totext = (TextView) requireView(root, R.id.totext);
        AppCompatButton translateBtn = (AppCompatButton) requireView(root, R.id.translateBtn);
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        // The binding is assembled from the views found above, so the argument order must match
        // the binding constructor's parameter order.
        binding = new ActivityTranslationBinding(rootLayout, edtFromText, frameLayout, fromLabel, fromMic, fromclean,
                fromtext, image1Copy, imageCopy, imageShare, imgBack, layoutChangeFrom, layoutChangeTo, shimmerLayout,
                speakFrom, speakTo, swapLanguageBtn, toLabel, toText, totext, translateBtn);
        setContentView(rootLayout);

        nativeAdLoader = new NativeAdLoader();
        // The native ad loads only when ads are allowed and the "isNativeShowAd" preference is
        // true (default true). Otherwise the shimmer placeholder and ad frame are hidden so they
        // take no space.
        if (AdsChecker.isAdsAllowed(this)) {
            new PrefManager(this);
            if (PrefManager.preferences.getBoolean("isNativeShowAd", true)) {
                nativeAdLoader.loadNativeAd(this, binding.frameLayout,
                        binding.shimmerLayout.shimmerFrameLayout);
            } else {
                binding.shimmerLayout.shimmerFrameLayout.setVisibility(View.GONE);
                binding.frameLayout.setVisibility(View.GONE);
            }
        }
        else {
            binding.shimmerLayout.shimmerFrameLayout.setVisibility(View.GONE);
            binding.frameLayout.setVisibility(View.GONE);
        }
        languages = new ArrayList<>();
        // Order matters: initViews creates pd and the listeners, setUpInitialConstants fills in
        // the default languages, and the speech engines come after that so ttsTo can read
        // TO_LANG_CODE when it initialises. The intent extras are applied last so they override
        // the defaults.
        initViews();
        setUpInitialConstants();
        setUpSpeakingListeners();
        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        // The "Fromcode" extra is stored as FROM_LANG and shown as a label, so it carries a
        // language name. Its code comes from the asset lookup below.
        if (b != null) {
            String getfrom = intent.getStringExtra("FromText");
            String fromCode = intent.getStringExtra("Fromcode");

            binding.edtFromText.setText(getfrom);
            FROM_LANG = fromCode;
            currentFrom = FROM_LANG;
            try {
                // Scans "languagelist" for the entry whose "language" equals FROM_LANG and copies
                // its "languagecode" into FROM_LANG_CODE. With no match, the resource default code
                // set earlier stays in place.
                JSONObject obj = new JSONObject(loadJSONFromAsset());
                JSONArray m_jArry = obj.getJSONArray("languagelist");

                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);
                    String language = jo_inside.getString("language");
                    String code = jo_inside.getString("languagecode");
                    if (FROM_LANG.equals(language)) {
                        FROM_LANG_CODE = code;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            binding.fromtext.setText(FROM_LANG);
            binding.fromLabel.setText(FROM_LANG);
            binding.edtFromText.setHint(getString(R.string.type_speakk) + " " + FROM_LANG + " " + getString(R.string.here));
        }
        // The check runs once on open and only shows a dialog. Each translate path checks the
        // network again before it sends anything.
        if (!isNetworkConnected()) {

            NoInternet();

        }
    }

    /**
     * Looks up a descendant by id and fails fast with a NullPointerException that names the
     * missing resource, so a broken layout stops onCreate instead of leaving a null in the
     * binding.
     */
    private static View requireView(View root, int id) {
        View child = CommonUtils.findDescendantView(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }


    @Override
    public void onDestroy()
    {
        AppForegroundState.isForeground = false;
        // The ad handle exists only if an ad was loaded, hence the double null check.
        if (nativeAdLoader != null && nativeAdLoader.adHandle != null) {
            nativeAdLoader.adHandle.destroy();
        }
        // The speech engines are bound to the system's speech service until shut down.
        ttsFrom.shutdown();
        ttsTo.shutdown();
        super.onDestroy();
    }



    @Override
    public void onPause()
    {
        AppForegroundState.isForeground = false;
        super.onPause();
        hidePD();
        // clear() disposes any held subscriptions but keeps the container usable after the
        // activity resumes.
        if (disposable != null) {
            disposable.clear();
        }

    }

    /**
     * Chooses the engine by comparing mcurrentFrom with FROM_LANG. speakFrom passes currentFrom
     * and so reaches ttsFrom, while speakTo passes the opposite name and so reaches ttsTo. Null or
     * empty text instead shows a throttled "empty" warning.
     */
    private void ConvertTextToSpeech(String mcurrentFrom, String text) {

        if (text != null && !"".equals(text)) {
            // ttsFrom always speaks the current "from" side and ttsTo the other side. Their
            // locales follow the language codes through callReverse and the "to" picker result.
            if (mcurrentFrom.equals(FROM_LANG)) {
                if (ttsFrom.isSpeaking() && ttsTo.isSpeaking()) {

                } else {
                    HashMap<String, String> speechParams = new HashMap<>();
                    // "volume" is the speech engine's volume parameter key, on a 0 to 1 scale, so
                    // "1" asks for full volume. QUEUE_FLUSH drops anything still queued on that
                    // engine.
                    speechParams.put("volume", "1");

                    ttsFrom.speak(text, TextToSpeech.QUEUE_FLUSH, speechParams);

                }
            } else {
                if (ttsFrom.isSpeaking() && ttsTo.isSpeaking()) {

                } else {
                    HashMap<String, String> speechParams = new HashMap<>();
                    speechParams.put("volume", "1");

                    ttsTo.speak(text, TextToSpeech.QUEUE_FLUSH, speechParams);

                }
            }


        } else {


            // Shown only if more than 2500 ms have passed since the last throttled toast, so
            // repeated taps on an empty box give a single warning.
            if ((new Date().getTime()) - startTime > 2500) {
                startTime = (new Date().getTime());
                ToastHelper.warning(ActivityTranslation.this, getString(R.string.empty)).show();


            }


        }
    }



    /**
     * Speech recognition here is gated on an active network. The recogniser is asked for free-form
     * speech in FROM_LANG_CODE.
     */
    private void askSpeechInput() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() == null) {
            new AlertDialog.Builder(ActivityTranslation.this).setTitle(getResources().getString(R.string.app_name)).setMessage(getResources().getString(R.string.internet_error))
                    .setPositiveButton("OK", null).show();
        } else {
            try {
                Intent it1 = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                it1.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                it1.putExtra("android.speech.extra.LANGUAGE", FROM_LANG_CODE);
                it1.putExtra("android.speech.extra.PROMPT", "Hi speak something");
                // Request code 105 is handled in onActivityResult, which puts the first recognised
                // phrase into the input box.
                startActivityForResult(it1, 105);
            } catch (Exception e) {
                // If launching the recogniser throws, the store page for this app's own package
                // opens instead.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://market.android.com/details?id=" + getPackageName())));
            }
        }
    }


    /**
     * After either branch currentFrom equals the new FROM_LANG, the labels and hints show the
     * swapped names, and both engines are re-localised. For example, codes "en"/"fr" become
     * "fr"/"en", so ttsFrom speaks French.
     */
    private void callReverse() {
        String mcurrentFrom;
        // Toggles which side is the input. The first branch swaps both names and codes. The second
        // swaps them too and brings currentFrom back to the input side. Input and output are cleared
        // because they belong to the old direction.
        if (currentFrom.equals(FROM_LANG)) {
            currentFrom = TO_LANG;
            mcurrentFrom = currentFrom;
            binding.fromLabel.setText(mcurrentFrom);
            binding.edtFromText.setHint(getString(R.string.type_speakk) + " " + TO_LANG + " " + getString(R.string.here));
            binding.toLabel.setText(FROM_LANG);
            binding.toText.setText("");

            String tempLngCode = FROM_LANG_CODE;
            FROM_LANG_CODE = TO_LANG_CODE;
            TO_LANG_CODE = tempLngCode;

            String tempLng = FROM_LANG;
            FROM_LANG = TO_LANG;
            TO_LANG = tempLng;
            binding.fromtext.setText(FROM_LANG);
            binding.totext.setText(TO_LANG);
            binding.toText.setHint(getString(R.string.type_speakk) + " " + TO_LANG + " " + getString(R.string.here));
            ttsFrom.setLanguage(new Locale(FROM_LANG_CODE));
            ttsTo.setLanguage(new Locale(TO_LANG_CODE));
            binding.edtFromText.setText("");
            // Focus is dropped so the keyboard does not pop back up after the swap. The touch
            // listener on edtFromText makes it focusable again on the next touch.
            binding.edtFromText.setFocusable(false);
        } else {
            String tempLng = FROM_LANG;
            FROM_LANG = TO_LANG;
            TO_LANG = tempLng;
            currentFrom = FROM_LANG;
            mcurrentFrom = currentFrom;
            binding.fromLabel.setText(mcurrentFrom);
            binding.toLabel.setText(TO_LANG);
            binding.toText.setText("");

            String tempLngCode = FROM_LANG_CODE;
            FROM_LANG_CODE = TO_LANG_CODE;
            TO_LANG_CODE = tempLngCode;

            binding.fromtext.setText(FROM_LANG);
            binding.totext.setText(TO_LANG);
            binding.toText.setHint(getString(R.string.type_speakk) + " " + TO_LANG + " " + getString(R.string.here));
            binding.edtFromText.setHint(getString(R.string.type_speakk) + " " + FROM_LANG + " " + getString(R.string.here));


            ttsFrom.setLanguage(new Locale(FROM_LANG_CODE));
            ttsTo.setLanguage(new Locale(TO_LANG_CODE));
            binding.edtFromText.setText("");
            binding.edtFromText.setFocusable(false);
        }
    }

    /**
     * pd is created in initViews, so this depends on onCreate having run. onPause calls it so no
     * dialog stays open while the screen is paused.
     */
    private void hidePD() {

        pd.dismiss();

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews()
    {

        // Single progress dialog reused for every translation request, which shows and hides it
        // through showProgressD and hidePD.
        pd = new ProgressDialog(this);
        disposable = new CompositeDisposable();

        api = RestAPIAdapterApex.createAPI();
        binding.toText.setMovementMethod(new ScrollingMovementMethod());
        binding.edtFromText.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {

                // Either a hardware Enter key event or the keyboard's Done action starts a
                // translation. Both must pass the network check first.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        || (actionId == EditorInfo.IME_ACTION_DONE))
                {
                    if (!isNetworkConnected()) {
                        NoInternet();


                    } else {

                        translationTask();
                        MyApplication.initFlag = MyApplication.initFlag + 1;

                    }

                }
                // Returning false lets the default editor-action handling run as well.
                return false;
            }
        });


        binding.edtFromText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Restores touch focus that callReverse turned off. Returning false keeps normal
                // touch handling such as cursor placement.
                binding.edtFromText.setFocusableInTouchMode(true);
                return false;
            }
        });
        binding.layoutChangeFrom.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                keyboard_DOWN();

                // The picker gets the current label through the "languageTranslation" preference,
                // the direction through "lang", and the opposite side's language through
                // "firsLanguage". Its result comes back under request code 106.
                PrefManager.preferences.edit().putString("languageTranslation", binding.fromLabel.getText().toString()).apply();
                Intent intent = new Intent(ActivityTranslation.this, ActivityLanguagesList.class);
                intent.putExtra("lang", "from");
                intent.putExtra("firsLanguage", binding.toLabel.getText().toString());
                startActivityForResult(intent, 106);
            }
        });

        binding.layoutChangeTo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                keyboard_DOWN();

                PrefManager.preferences.edit().putString("languageTranslation", binding.toLabel.getText().toString()).apply();
                Intent intent = new Intent(ActivityTranslation.this, ActivityLanguagesList.class);
                String currentfrom = binding.fromLabel.getText().toString();
                intent.putExtra("lang", "to");
                intent.putExtra("firsLanguage", currentfrom);
                // Same hand-off as the "from" picker, with the input-side label as the other
                // language. The result comes back under request code 107.
                startActivityForResult(intent, 107);

            }
        });

        binding.swapLanguageBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                keyboard_DOWN();

                callReverse();

            }
        });

        binding.fromMic.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                keyboard_DOWN();
                askSpeechInput();
            }
        });

        binding.speakFrom.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                keyboard_DOWN();
                Log.d("speakTest", "currentFrom : " + currentFrom);
                ConvertTextToSpeech(currentFrom, binding.edtFromText.getText().toString());
            }
        });

        binding.speakTo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                keyboard_DOWN();
                Log.d("speakTest", "reverse : " + reverseCurrentFrom(currentFrom));
                ConvertTextToSpeech(reverseCurrentFrom(currentFrom), binding.toText.getText().toString());
            }
        });

        binding.translateBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                keyboard_DOWN();
                // The old output and its copy, share and speak icons are hidden first. A
                // successful translation makes them visible again.
                binding.toText.setText("");

                // Hidden rather than gone, so the layout does not shift when they reappear.
                binding.imageShare.setVisibility(View.INVISIBLE);
                binding.imageCopy.setVisibility(View.INVISIBLE);
                binding.speakTo.setVisibility(View.INVISIBLE);

                if (!isNetworkConnected()) {
                    NoInternet();

                } else {

                    translationTask();
                    MyApplication.initFlag = MyApplication.initFlag + 1;

                }


            }
        });

        binding.imageCopy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Elapsed time is measured before copying, so the toast window reflects when the
                // tap happened.
                long elapsed = (new Date().getTime()) - startTime;
                keyboard_DOWN();
                boolean copy = copyToClipboard(getApplicationContext(), binding.toText.getText().toString());
                // A failed copy has already warned about empty text inside copyToClipboard, so no
                // success toast is shown.
                if (!copy) {
                    return;
                }
                if (elapsed > 2500) {
                    startTime = (new Date().getTime());
                    ToastHelper.success(ActivityTranslation.this,getString(R.string.copied)).show();
                }
            }
        });

        binding.fromclean.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                keyboard_DOWN();
                // Clears both input and output and hides the output actions, matching the state
                // before any translation.
                binding.edtFromText.setText("");
                binding.toText.setText("");

                binding.imageShare.setVisibility(View.INVISIBLE);
                binding.imageCopy.setVisibility(View.INVISIBLE);
                binding.speakTo.setVisibility(View.INVISIBLE);
            }
        });

        binding.image1Copy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Copies the source text. Throttling works the same way as for the result copy
                // button.
                long elapsed = (new Date().getTime()) - startTime;
                keyboard_DOWN();
                boolean copy = copyToClipboard(getApplicationContext(), binding.edtFromText.getText().toString());
                if (!copy) {
                    return;
                }
                if (elapsed > 2500) {
                    startTime = (new Date().getTime());
                    ToastHelper.success(ActivityTranslation.this,getString(R.string.copied)).show();
                }
            }
        });

        // Sends the translated text as plain text through the system share chooser.
        binding.imageShare.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                keyboard_DOWN();
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, binding.toText.getText().toString());
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboard_DOWN();
                onBackPressed();
            }
        });
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }


    /**
     * Returns the opposite side's name. Example: with FROM_LANG "English" and TO_LANG "French",
     * passing "English" gives "French", and any other value gives "English".
     */
    private String reverseCurrentFrom(String from) {
        if (from.equals(FROM_LANG)) {
            from = TO_LANG;
        } else {
            from = FROM_LANG;
        }
        return from;
    }

    /**
     * Shows an indeterminate, non-cancelable "Please wait" dialog held in progressDialog, separate
     * from pd.
     */
    private void runTextRecognition() {


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }


    /**
     * Defaults come from four string resources, names and codes in matching pairs. The result-side
     * label totext is not set here.
     */
    private void setUpInitialConstants() {
        FROM_LANG = this.getString(R.string.FIRSTLANG);

        TO_LANG = this.getString(R.string.FIRSTLANGR);
        FROM_LANG_CODE = this.getString(R.string.FIRSTLANGCODE);
        TO_LANG_CODE = this.getString(R.string.FIRSTLANGCODER);

        currentFrom = FROM_LANG;
        binding.fromtext.setText(FROM_LANG);
        binding.fromLabel.setText(FROM_LANG);
        binding.toLabel.setText(TO_LANG);
        binding.edtFromText.setHint(getString(R.string.type_speakk) + " " + FROM_LANG + " " + getString(R.string.here));

    }

    private void setUpSpeakingListeners() {
        // Engines are set up only after a successful init. The first locales are English and the
        // target language until a swap or a target change replaces them.
        ttsFrom = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Engine choice, pitch, rate and locale are applied only inside a successful
                    // init. On failure the engine keeps the system defaults and the error is
                    // logged.
                    ttsFrom.setEngineByPackageName("com.google.android.tts");
                    ttsFrom.setPitch(1.0f);
                    ttsFrom.setSpeechRate(1.0f);
                    ttsFrom.setLanguage(Locale.ENGLISH);
                } else {
                    Log.e("error", "Initialization Failed!");
                }


            }
        });

        ttsTo = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    ttsTo.setEngineByPackageName("com.google.android.tts");
                    ttsTo.setPitch(1.0f);
                    ttsTo.setSpeechRate(1.0f);
                    ttsTo.setLanguage(new Locale(TO_LANG_CODE));
                } else {
                    Log.e("error", "Initilization Failed!");
                }


            }
        });

    }

    /**
     * Non-cancelable while the first translator runs. The failure path switches it to cancelable
     * during the fallback.
     */
    private void showProgressD() {

        pd.setMessage(getString(R.string.convertingPD));
        pd.setCancelable(false);
        pd.show();
    }

    /**
     * Tries TranslationAPI_LINK_APEX first. Its failure, or a result identical to the trimmed
     * input, hands the same text and codes to GoogleTranslator. pd is dismissed on primary success
     * and after every fallback result, whether or not text came back.
     */
    private void translateTextIntoOther(String textTo, String langFrom, String langTo) {

        TranslationAPI_LINK_APEX webTranslationAgent = new TranslationAPI_LINK_APEX(langFrom, langTo, textTo);

        webTranslationAgent.setTranslateListener(new TranslationAPI_LINK_APEX.TranslateListener() {

            @Override
            public void onFailure(String string) {
                Log.e("TranslationApi", "API 1 failed");
                // Only resets the toast window with no toast, so throttled toasts in the next 2.5
                // seconds stay silent.
                if ((new Date().getTime()) - startTime > 2500) {
                    startTime = (new Date().getTime());

                }
                // Lets the user dismiss the spinner while the fallback request runs.
                pd.setCancelable(true);
                // fall back to the second translator
                GoogleTranslator.INSTANCE.translateText(textTo, langFrom, langTo, translatedText -> {
                    // Posted to the UI thread because the fallback result updates views and the
                    // dialog.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null fallback result shows a warning and leaves the output box
                            // empty.
                            if (translatedText != null) {
                                binding.toText.setText(translatedText.getTranslatedText());

                                text_to_return = translatedText.getTranslatedText();
                                binding.imageCopy.setVisibility(View.VISIBLE);
                                binding.imageShare.setVisibility(View.VISIBLE);
                                binding.speakTo.setVisibility(View.VISIBLE);
                                Log.e("TranslationApi", "API 2 Success");
                            } else {
                                ToastHelper.warning(getApplicationContext(),getString(R.string.APInot200)).show();
                            }
                            hidePD();
                        }
                    });
                    return null;
                });
            }

            @Override
            public void onSuccess(String translatedText) {
                Log.d(TAG, "onSuccess: " + translatedText);

                String inputText = binding.edtFromText.getText().toString();
                inputText = inputText.trim();
                // An output equal to the trimmed input is treated as untranslated and sent to the
                // fallback. For example, input " hello " against output "hello" counts as a match.
                if (inputText.equals(translatedText)) {
                    onFailure("same text");
                } else {
                    binding.toText.setText(translatedText);

                    text_to_return = translatedText;
                    binding.imageCopy.setVisibility(View.VISIBLE);
                    binding.imageShare.setVisibility(View.VISIBLE);
                    binding.speakTo.setVisibility(View.VISIBLE);
                    Log.e("TranslationApi", "API 1 Success");
                    hidePD();
                }
            }
        });
    }

    /**
     * Trims the input and hides the keyboard before anything else. Empty text only gives a
     * throttled hint and no request. Every caller bumps MyApplication.initFlag after calling this,
     * even when the text was empty.
     */
    private void translationTask() {
        String text = binding.edtFromText.getText().toString().trim();
        Utils.hideSoftInput(ActivityTranslation.this);

        if (!TextUtils.isEmpty(text)) {
            Log.d(TAG, "onClick:from_lang_code ------  " + FROM_LANG_CODE + " " + TO_LANG_CODE);
            showProgressD();

            translateTextIntoOther(text, FROM_LANG_CODE, TO_LANG_CODE);

        } else {

            if ((new Date().getTime()) - startTime > 2500) {
                startTime = (new Date().getTime());
                ToastHelper.info(ActivityTranslation.this,getString(R.string.please_enter_text_first)).show();

            }
        }
    }

    /**
     * Non-cancelable alert, so it can be closed only with the OK button.
     */
    public void NoInternet() {
        AlertDialog.Builder alertName = new AlertDialog.Builder(ActivityTranslation.this);
        alertName.setTitle(R.string.alert);
        alertName.setMessage(R.string.no_internet_abailable_pkease_check);
        alertName.setCancelable(false);

        alertName.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }
        });
        AlertDialog alert = alertName.create();
        alert.show();
    }

    /**
     * Uses the input box's window token, so it works regardless of which view holds focus.
     */
    public void keyboard_DOWN() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtFromText.getWindowToken(), 0);
    }

    /**
     * Reads the bundled languagelist.json into a UTF-8 string in one buffer sized from
     * available(). Returns null if the asset can't be opened or read.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("languagelist.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 105 is speech input, 106 the "from" language picker and 107 the "to" picker. Cancelled
        // results or results without data change nothing.
        switch (requestCode) {
            case 105: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS);
                    // Only the top recognition candidate is used, and it replaces any text already
                    // typed.
                    binding.edtFromText.setText(result.get(0));

                }
                break;
            }

            case 106: {
                if (resultCode == RESULT_OK && null != data) {


                    String fromLang = data.getStringExtra("selectedLang");
                    String fromCode = data.getStringExtra("selectedLangCode");
                    // Choosing the language already on the "to" side is refused with a throttled
                    // hint, so both sides can never hold the same language through this path.
                    if (fromLang.equals(TO_LANG)) {


                        if ((new Date().getTime()) - startTime > 2500) {
                            startTime = (new Date().getTime());
                            ToastHelper.info(ActivityTranslation.this,getString(R.string.select_another_language)).show();


                        }
                    } else {

                        Log.d(TAG, "onActivityResult: fromLang --- " + fromLang + fromCode);

                        // currentFrom moves with FROM_LANG so the speakFrom and speakTo routing
                        // stays correct. Both text boxes are cleared because they belonged to the
                        // old language.
                        FROM_LANG = fromLang;
                        FROM_LANG_CODE = fromCode;
                        currentFrom = fromLang;
                        binding.fromLabel.setText(fromLang);
                        binding.edtFromText.setHint(getString(R.string.type_speakk) + " " + FROM_LANG + " " + getString(R.string.here));
                        binding.edtFromText.setText("");
                        binding.toText.setText("");

                        binding.fromtext.setText(FROM_LANG);
                    }

                }
                break;

            }
            case 107: {

                if (resultCode == RESULT_OK && null != data) {


                    String toLang = data.getStringExtra("selectedLang");
                    String toCode = data.getStringExtra("selectedLangCode");
                    Log.d(TAG, "onActivityResult: toLang --- " + toLang + toCode);
                    if (toLang.equals(FROM_LANG)) {

                        if ((new Date().getTime()) - startTime > 2500) {
                            startTime = (new Date().getTime());
                            ToastHelper.info(ActivityTranslation.this, getString(R.string.select_another_language)).show();

                        }
                    } else {

                        TO_LANG = toLang;
                        TO_LANG_CODE = toCode;

                        binding.toLabel.setText(toLang);
                        binding.toText.setHint(getString(R.string.type_speakk) + " " + TO_LANG + " " + getString(R.string.here));
                        binding.totext.setText(TO_LANG);
                        // ttsTo follows the new target code at once, so the next read-aloud of the
                        // result uses it.
                        ttsTo.setLanguage(new Locale(TO_LANG_CODE));


                        // Re-translates automatically only if the trimmed input has more than two
                        // characters. For example, "hi" is left alone but "hey" is translated.
                        if (binding.edtFromText.getText().toString().trim().length() > 2) {

                            if (!isNetworkConnected()) {
                                NoInternet();


                            } else {

                                translationTask();
                                MyApplication.initFlag = MyApplication.initFlag + 1;

                            }
                        }


                    }
                }


                break;

            }


        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // The local startTime shadows the field, so this method never touches the shared toast
        // window.
        long startTime = (new Date().getTime());
        switch (id) {


        }
    }

    @Override
    public void onInit(int i) {
        // Logs any initialisation status other than SUCCESS.
        if (i != TextToSpeech.SUCCESS) {
            Log.e("TTS", "Initialization failed");
        }
    }

    @Override
    public void onRestart() {
        // AppForegroundState.isForeground is set true in onStart, onRestart and onResume, and
        // false in onPause, onStop and onDestroy.
        AppForegroundState.isForeground = true;
        super.onRestart();
    }

    @Override
    public void onResume() {
        AppForegroundState.isForeground = true;
        super.onResume();


    }

    @Override
    public void onStart() {
        AppForegroundState.isForeground = true;
        // The flag is cleared before the splash starts, so the redirect happens once per time it
        // is set. This activity then finishes.
        if(KeyboardServiceApex.openSplashOnStart)
        {
            KeyboardServiceApex.openSplashOnStart = false;
            startActivity(new Intent(this, ActivitySplashApex.class));
            finish();
        }
        // super.onStart is still called after finish, because Android requires the superclass call
        // in every lifecycle override.
        super.onStart();
    }

    @Override
    public void onStop()
    {
        // Marks the app as not in the foreground before the superclass stops the activity.
        AppForegroundState.isForeground = false;
        super.onStop();
    }
}
