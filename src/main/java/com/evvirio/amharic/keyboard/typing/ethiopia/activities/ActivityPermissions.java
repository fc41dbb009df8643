/*
 * Runs a three-step keyboard setup screen. onCreate inflates the layout, checks that each required
 * child view exists, builds the binding and attaches a MultiClickListener to the button. onResume
 * and onActivityResult scan the enabled input-method list for this package and move the screen to
 * step 2. Otherwise onResume checks whether the system default input method is this app's keyboard
 * service, and if so moves to step 3. onWindowFocusChanged repeats the step-3 check one second
 * after focus returns, but only while inputMethodManager is non-null. The fields step, granted and
 * keyboardEnabledSeen carry progress between these callbacks.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import utils.AppSdkInitializer;

import databinding.PermissionIntroBinding;

import utils.PrefManager;

import app.listeners.BaseLocaleActivity;
import app.listeners.MultiClickListener;

import app.common.CommonUtils;

public class ActivityPermissions extends BaseLocaleActivity {
  public PrefManager prefs;
  public PermissionIntroBinding binding;
  /**
   * Current setup stage: starts at 1, becomes 2 once the keyboard appears in the enabled list, and
   * 3 once it is the default input method.
   */
  public int step = 1;
  public boolean granted = false;
  /**
   * Set only by the step-2 branches; once true, onResume and onActivityResult skip step 2, so that
   * screen is applied at most once per activity instance.
   */
  public boolean keyboardEnabledSeen = false;

  /**
   * While this is null, onWindowFocusChanged skips its delayed default-keyboard check entirely.
   */
  public InputMethodManager inputMethodManager = null;

  /**
   * Runnable that makes the permission button clickable again; it keeps the activity so it can
   * reach the binding when it runs later.
   */
  public static final class ClickableRunnable implements Runnable {
    public final ActivityPermissions permissions;

    public ClickableRunnable(ActivityPermissions permissions) {
      this.permissions = permissions;
    }

    @Override
    public final void run() {
      ((AppCompatButton) permissions.binding.permissionBtn).setClickable(true);
    }
  }

  /**
   * Same pattern as ClickableRunnable, but it re-enables the button rather than making it
   * clickable.
   */
  public static final class EnabledRunnable implements Runnable {
    public final ActivityPermissions permissions;

    public EnabledRunnable(ActivityPermissions permissions) {
      this.permissions = permissions;
    }

    @Override
    public final void run() {
      ((AppCompatButton) permissions.binding.permissionBtn).setEnabled(true);
    }
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    AppSdkInitializer.init(this);
    super.onCreate(savedInstanceState);
    loadLocale();
    // Inflated with no parent; the root must be a ConstraintLayout, because it is cast to one
    // below.
    View view = getLayoutInflater().inflate(R.layout.activity_keyboard_permission_intro_slide, null, false);
    // Look up every required child; missingId holds the id reported if one is absent
    int missingId = R.id.bottomTxt;
    TextView bottomTxt = (TextView) CommonUtils.findDescendantView(view, R.id.bottomTxt);
    if (bottomTxt != null) {
      missingId = R.id.headerTxt;
      TextView headerTxt = (TextView) CommonUtils.findDescendantView(view, R.id.headerTxt);
      if (headerTxt != null) {
        missingId = R.id.img;
        ImageView img = (ImageView) CommonUtils.findDescendantView(view, R.id.img);
        if (img != null) {
          missingId = R.id.linearLayout2;
          LinearLayout linearLayout2 = (LinearLayout) CommonUtils.findDescendantView(view, R.id.linearLayout2);
          if (linearLayout2 != null) {
            missingId = R.id.one_img;
            AppCompatImageView oneImg = (AppCompatImageView) CommonUtils.findDescendantView(view, R.id.one_img);
            if (oneImg != null) {
              missingId = R.id.permissionBtn;
              AppCompatButton permissionBtn = (AppCompatButton) CommonUtils.findDescendantView(view, R.id.permissionBtn);
              if (permissionBtn != null) {
                missingId = R.id.three_img;
                AppCompatImageView threeImg = (AppCompatImageView) CommonUtils.findDescendantView(view, R.id.three_img);
                if (threeImg != null) {
                  missingId = R.id.two_img;
                  AppCompatImageView twoImg = (AppCompatImageView) CommonUtils.findDescendantView(view, R.id.two_img);
                  if (twoImg != null) {
                    // Reached only when all eight lookups succeeded; a root of any other type
                    // would throw ClassCastException here.
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new PermissionIntroBinding(root, bottomTxt, headerTxt, img, linearLayout2, oneImg,
                            permissionBtn, threeImg, twoImg);
                    setContentView(root);
                    prefs = PrefManager.getPrefIns(this);

                    ((AppCompatButton)binding.permissionBtn).setOnClickListener(new MultiClickListener(1, this));
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; missingId then names the first absent view, e.g.
    // R.id.img when bottomTxt and headerTxt exist but img does not.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  @Override
  public final void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Both conditions are required: no check runs while the manager field is unset or when the
    // window is losing focus.
    if (inputMethodManager != null && hasFocus)
    {

      // Uses the main looper so the delayed runnable can safely update views on the UI thread.
      Handler handler = new Handler(Looper.getMainLooper());

      // Give the system a moment to apply the picked keyboard before checking it
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          // This step-3 screen uses the "enjoy" header and "get started" button text, unlike the
          // step-3 branch in onResume, which offers keyboard customisation.
          if (isKeyboardDefault())
          {
            ((ImageView)binding.img).setImageDrawable(getResources().getDrawable(R.drawable.img_permission3));
            ((AppCompatImageView)binding.oneImg).setImageDrawable(getResources().getDrawable(R.drawable.active_circle));
            ((AppCompatImageView)binding.twoImg).setImageDrawable(getResources().getDrawable(R.drawable.active_circle));
            ((AppCompatImageView)binding.threeImg).setImageDrawable(getResources().getDrawable(R.drawable.active_circle));
            step = 3;
            ((TextView)binding.headerTxt).setText(R.string.enjoy_amharic_keyboard);
            ((TextView)binding.bottomTxt).setText(R.string.congratulation_now_you_can_type_messages_text_e_mail_with_neon_keyboard);

            ((AppCompatButton)binding.permissionBtn).setText(R.string.get_started);
          }
          }
      }, 1000);

    }
  }

  public final boolean isKeyboardDefault() {
     // The secure setting holds the default input method as a flattened "package/class" string; a
     // malformed value unflattens to null, and the comparison below is then false.
     ComponentName currentInputMethodComponentName = ComponentName.unflattenFromString(Settings.Secure.getString(getContentResolver(), "default_input_method"));
     // Names this app's keyboard service by its full class name; the string must match the service
     // class exactly, or this check can never be true.
     ComponentName currentKeyboardComponentName = new ComponentName(getApplicationContext(), "com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex");

    // True only when the system default input method is exactly this service component.
    return currentKeyboardComponentName.equals(currentInputMethodComponentName);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The list is turned into one string, so the package test below is a substring match over
    // every enabled input method's description.
    String inputLocals =     ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
            .getEnabledInputMethodList().toString();

    // Applies only to results returning with request code 101, and only if step 2 has not been
    // shown yet.
    if ( requestCode == 101  && inputLocals.contains(getPackageName()) && !keyboardEnabledSeen)
    {
      ((ImageView)binding.img).setImageDrawable(getResources().getDrawable(R.drawable.img_permission2));
      ((AppCompatImageView)binding.oneImg).setImageDrawable(getResources().getDrawable(R.drawable.active_circle));
      ((AppCompatImageView)binding.twoImg).setImageDrawable(getResources().getDrawable(R.drawable.active_circle));
      ((AppCompatImageView)binding.threeImg).setImageDrawable(getResources().getDrawable(R.drawable.an_active_circle));
      ((TextView)binding.headerTxt).setText(R.string.enable_emharic_keyboard);
      ((TextView)binding.bottomTxt).setText(R.string.choose_neon_keyboard_from_input_methods);
      ((AppCompatButton)binding.permissionBtn).setText(R.string.enable_emharic_keyboard);

      // This variant also dims the third indicator and labels the button with the enable text,
      // whereas onResume's step 2 leaves the third indicator unchanged and marks the button
      // selected.
      step = 2;
      granted = true;
      keyboardEnabledSeen = true;
    }

  }

  @Override
  public final void onResume() {
    super.onResume();

    String inputLocals =     ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
            .getEnabledInputMethodList().toString();

    // The step-2 branch wins on the first resume after enabling, so the default-keyboard check is
    // skipped that time even if the keyboard is already default; it runs on later resumes.
    if (inputLocals.contains(getPackageName()) && !keyboardEnabledSeen)
    {     ((ImageView)binding.img).setImageDrawable(getResources().getDrawable(R.drawable.img_permission2));
      ((AppCompatImageView)binding.oneImg).setImageDrawable(getResources().getDrawable(R.drawable.active_circle));
      ((AppCompatImageView)binding.twoImg).setImageDrawable(getResources().getDrawable(R.drawable.active_circle));
      ((TextView)binding.headerTxt).setText(R.string.enable_emharic_keyboard);
      ((TextView)binding.bottomTxt).setText(R.string.choose_neon_keyboard_from_input_methods);
      ((AppCompatButton)binding.permissionBtn).setText(R.string.select_amharic_kayboard);
      ((AppCompatButton)binding.permissionBtn).setSelected(true);

      step = 2;
      granted = true;
      keyboardEnabledSeen = true;
    }
    else if (isKeyboardDefault())
    {
      ((ImageView)binding.img).setImageDrawable(getResources().getDrawable(R.drawable.img_permission3));
      ((AppCompatImageView)binding.oneImg).setImageDrawable(getResources().getDrawable(R.drawable.active_circle));
      ((AppCompatImageView)binding.twoImg).setImageDrawable(getResources().getDrawable(R.drawable.active_circle));
      ((AppCompatImageView)binding.threeImg).setImageDrawable(getResources().getDrawable(R.drawable.active_circle));
      step = 3;
      ((TextView)binding.headerTxt).setText(R.string.amharic_kayboard);
      ((TextView)binding.bottomTxt).setText(R.string.text_three);

      ((AppCompatButton)binding.permissionBtn).setText(R.string.customize_keyboard);
      ((AppCompatButton)binding.permissionBtn).setSelected(true);

    }

  }
}
