/*
 * A screen for trying out the keyboard: an edit field gets focus and the soft keyboard, with
 * buttons to copy its text, speak it aloud, clear it and go back. onCreate may load a native ad
 * into a frame with a shimmer placeholder. It wires clicks through onClick and also through
 * ViewUtils callbacks. The TextToSpeech engine is shared across lifecycle methods: it is created
 * in onCreate, or in onStart when null, configured in onInit, stopped on pause, and shut down and
 * nulled in onStop. Each lifecycle override also updates AppForegroundState.isForeground.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import ads.NativeAdLoader
import app.listeners.BaseLocaleActivity
import com.evvirio.amharic.keyboard.typing.ethiopia.R
import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex
import com.facebook.shimmer.ShimmerFrameLayout
import databinding.ActivityKeyboardTestingBinding
import utils.AppForegroundState
import utils.PrefManager
import utils.ViewUtils
import utils.isNetworkAvailable
import utils.showToast
import utils.AppSdkInitializer

class ActivityKeyboardTesting : BaseLocaleActivity(), View.OnClickListener, TextToSpeech.OnInitListener {
    lateinit var binding: ActivityKeyboardTestingBinding


    var tts: TextToSpeech? = null
    /**
     * Set to false whenever keyboard_DOWN hides the soft keyboard.
     */
    var keyboardActive: Boolean = true
    var nativeAdLoader: NativeAdLoader? = null

    public override fun onCreate(savedInstanceState: Bundle?) {

          // Runs before super.onCreate, so SDK setup happens ahead of the base activity's setup
          // and loadLocale.
          AppSdkInitializer.init(this)
          super.onCreate(savedInstanceState)
          loadLocale()
          AppForegroundState.isForeground = true

        binding = ActivityKeyboardTestingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        PrefManager.getInstance(this)
        Log.d("TAG", "onCreate sound: " +PrefManager.getInstance(this).prefs.getBoolean("keyboardSound",true))
        nativeAdLoader = NativeAdLoader()
        // The ad is requested only when a network is available and isNativeShowAd is not false;
        // otherwise both the shimmer placeholder and the frame are hidden. NativeAdLoader applies
        // its own purchase and preference checks again.
        if (isNetworkAvailable(this@ActivityKeyboardTesting) && PrefManager(this)
                .prefs.getBoolean("isNativeShowAd",true))
            nativeAdLoader?.loadNativeAd(
                this@ActivityKeyboardTesting,
                binding.frameLayout,
                binding.shimmerLayout.root as ShimmerFrameLayout
            )
        else {
            binding.shimmerLayout.root.visibility = View.GONE
            binding.frameLayout.visibility = View.GONE
        }

        // Focusing the field first gives the SHOW_IMPLICIT request below a target view.
        binding.keyboardEdtTxt.requestFocus()
          val imgr = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
          imgr.showSoftInput(binding.keyboardEdtTxt, InputMethodManager.SHOW_IMPLICIT)
          binding.backBtn.setOnClickListener(this)
          binding.copyBtn.setOnClickListener(this)
          binding.speakBtn.setOnClickListener(this)
          binding.clearBtn.setOnClickListener(this)

         // This engine asks for the Google TTS package. Because tts is then non-null, the onStart
         // that follows does not create a second engine.
         TextToSpeech(this@ActivityKeyboardTesting, this, "com.google.android.tts")
             .also { tts = it }
        // Speak and copy get these callbacks in addition to the listener set above; onClick has no
        // branch for either id.
        ViewUtils.setOnClickCallback(binding!!.speakBtn) {
            imgr.hideSoftInputFromWindow(binding?.keyboardEdtTxt!!.windowToken, 0)
            // Empty text shows a toast instead of speaking. QUEUE_FLUSH drops anything still
            // queued, so only the latest text plays.
            if (binding?.keyboardEdtTxt!!.text.toString().length == 0) {
                showToast(
                    this@ActivityKeyboardTesting,
                    "Text must not be empty"
                )
            } else {
                val text2speak = binding?.keyboardEdtTxt!!.text.toString()
                tts!!.speak(text2speak, TextToSpeech.QUEUE_FLUSH, null)
            }
        }

        ViewUtils.setOnClickCallback(binding!!.copyBtn) {
            var txt: String
            // Only non-empty text reaches the clipboard; the toast reports which case happened.
            if (binding?.keyboardEdtTxt!!.text.toString().length > 0) {
                val clipboard =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", binding?.keyboardEdtTxt!!.text.toString())

                clipboard.setPrimaryClip(clip)
                txt = "Text copied to clipboard"
            } else {
                txt = "Text must not be empty"
            }
            showToast(this@ActivityKeyboardTesting, txt)
        }


    }

    public override fun onDestroy() {
        super.onDestroy()
        AppForegroundState.isForeground = false
        // Frees the ad kept by the loader, if there is one.
        nativeAdLoader?.adHandle?.destroy()

        // tts is usually already null here, because onStop shut it down and cleared it.
        if (tts != null) { // Stop and shutdown TTS
            tts!!.stop()
            tts!!.shutdown()
        }
    }

    /**
     * Hides the soft keyboard for the edit field and marks it inactive; called on back and from
     * onPause.
     */
    fun keyboard_DOWN() {
        val imgr = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imgr.hideSoftInputFromWindow(binding.keyboardEdtTxt.windowToken, 0)
        keyboardActive = false
    }

    override fun onBackPressed() {
        keyboard_DOWN()

        finish()
    }

    override fun onClick(v: View) {
        val imgr = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        when (v.id) {
            // The back button goes through onBackPressed, so it also hides the keyboard before
            // finishing.
            R.id.backBtn -> onBackPressed()
            R.id.clear_btn -> binding.keyboardEdtTxt.text.clear()
        }
    }


    // Implements TextToSpeech.OnInitListener.
    override fun onInit(status: Int) {

        // On success, pitch and rate are set to 1.0, the normal values. On failure, tts stays
        // assigned but unconfigured.
        if (status == TextToSpeech.SUCCESS) {
            tts?.setEngineByPackageName("com.google.android.tts")
            tts?.setPitch(1.0f)
            tts?.setSpeechRate(1.0f)
        } else {
            // Initialization failed.
            Log.e("TTS", "TTS Failed")
        }
    }


    override fun onPause() {
        // Cuts off any speech in progress when the screen leaves the foreground.
        tts?.stop()
        AppForegroundState.isForeground = false
        keyboard_DOWN()
        super.onPause()
    }


    override fun onRestart() {
        AppForegroundState.isForeground = true
        super.onRestart()
    }


    override fun onResume() {
        super.onResume()
        AppForegroundState.isForeground = true
    }

    override fun onStart() {
        // The engine is created on a start when none is live. onInit configures it once it is ready.
        if (tts == null)
            tts = TextToSpeech(this@ActivityKeyboardTesting, this)
        AppForegroundState.isForeground = true
        // A flag set on KeyboardServiceApex sends the user to the splash screen. It is cleared
        // first so that later starts do not redirect, and this screen finishes.
        if (KeyboardServiceApex.openSplashOnStart) {
            KeyboardServiceApex.openSplashOnStart = false
            val mIntent = Intent(
                this@ActivityKeyboardTesting, ActivitySplashApex::class.java
            )
            startActivity(mIntent)
            finish()
        }

        super.onStart()
    }

    /**
     * isForeground is set true in onCreate, onStart, onRestart and onResume. It is set false in
     * onPause, onStop and onDestroy.
     * A shut-down TextToSpeech cannot be reused. onStart assigns a fresh instance.
     */
    override fun onStop() {
        if (tts != null) { // Stop and shutdown TTS
            tts!!.stop()
            tts!!.shutdown()
            tts = null
        }
        AppForegroundState.isForeground = false
        super.onStop()

    }

}
