/*
 * Connects the activity_sign_in layout to code. inflate builds the view tree and passes its root
 * to bind. bind looks up twelve children by id in a fixed order and throws a NullPointerException
 * naming the first one missing. When every lookup succeeds, the constructor keeps each view,
 * including the two EditTexts with their paired error TextViews. The root RelativeLayout is stored
 * both as rootView and as signinMainLayout.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * The outer RelativeLayout from bind, returned by getRoot and also held in signinMainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The id is written R.id.btnContinue in camel case, unlike most ids here. A rename in the layout
   * must keep this spelling or bind stops at the first lookup.
   */
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnsignup;

  @NonNull
  public final RelativeLayout clickableLayoutRel;

  /**
   * Each EditText has a TextView with an Error suffix beside it in this binding. The binding only
   * holds both, and showing or hiding the error text is left to the holder.
   */
  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TextView etMobileError;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView etPasswordError;

  @NonNull
  public final RelativeLayout forgetRel;

  @NonNull
  public final LinearLayout passwordLi;

  /**
   * Not looked up: bind assigns the root view itself to this field, so it is always the same
   * instance as rootView.
   */
  @NonNull
  public final RelativeLayout signinMainLayout;

  @NonNull
  public final TextView txtForgetMpin;

  @NonNull
  public final TextView txtGetOtp;

  @NonNull
  public final TextView txtNewToAppName;

  /**
   * The constructor is private, so instances come only from bind, which passes only non-null
   * views.
   */
  private ActivitySignInBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContinue,
      @NonNull Button btnsignup, @NonNull RelativeLayout clickableLayoutRel,
      @NonNull EditText etMobile, @NonNull TextView etMobileError, @NonNull EditText etPassword,
      @NonNull TextView etPasswordError, @NonNull RelativeLayout forgetRel,
      @NonNull LinearLayout passwordLi, @NonNull RelativeLayout signinMainLayout,
      @NonNull TextView txtForgetMpin, @NonNull TextView txtGetOtp,
      @NonNull TextView txtNewToAppName) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnsignup = btnsignup;
    this.clickableLayoutRel = clickableLayoutRel;
    this.etMobile = etMobile;
    this.etMobileError = etMobileError;
    this.etPassword = etPassword;
    this.etPasswordError = etPasswordError;
    this.forgetRel = forgetRel;
    this.passwordLi = passwordLi;
    this.signinMainLayout = signinMainLayout;
    this.txtForgetMpin = txtForgetMpin;
    this.txtGetOtp = txtGetOtp;
    this.txtNewToAppName = txtNewToAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is unattached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches manually afterwards, so bind gets the layout
    // root rather than parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order below, and a missing view stops the rest. If both et_mobile and
   * txt_get_otp are absent, the message names et_mobile.
   */
  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds exactly the id whose view
      // was missing.
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnsignup;
      Button btnsignup = ViewBindings.findChildViewById(rootView, id);
      if (btnsignup == null) {
        break missingId;
      }

      // The id mixes cases as clickableLayout_rel. R.id uses it verbatim, while the field name
      // becomes clickableLayoutRel.
      id = R.id.clickableLayout_rel;
      RelativeLayout clickableLayoutRel = ViewBindings.findChildViewById(rootView, id);
      if (clickableLayoutRel == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_mobile_error;
      TextView etMobileError = ViewBindings.findChildViewById(rootView, id);
      if (etMobileError == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_error;
      TextView etPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordError == null) {
        break missingId;
      }

      id = R.id.forget_rel;
      RelativeLayout forgetRel = ViewBindings.findChildViewById(rootView, id);
      if (forgetRel == null) {
        break missingId;
      }

      id = R.id.password_li;
      LinearLayout passwordLi = ViewBindings.findChildViewById(rootView, id);
      if (passwordLi == null) {
        break missingId;
      }

      // The cast runs before the last three lookups. A root that is not a RelativeLayout throws a
      // ClassCastException here, ahead of any missing-view error from txt_forget_mpin onward.
      RelativeLayout signinMainLayout = (RelativeLayout) rootView;

      id = R.id.txt_forget_mpin;
      TextView txtForgetMpin = ViewBindings.findChildViewById(rootView, id);
      if (txtForgetMpin == null) {
        break missingId;
      }

      id = R.id.txt_get_otp;
      TextView txtGetOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtGetOtp == null) {
        break missingId;
      }

      id = R.id.txt_new_to_app_name;
      TextView txtNewToAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtNewToAppName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded and the root cast above passed.
      return new ActivitySignInBinding((RelativeLayout) rootView, btnContinue, btnsignup,
          clickableLayoutRel, etMobile, etMobileError, etPassword, etPasswordError, forgetRel,
          passwordLi, signinMainLayout, txtForgetMpin, txtGetOtp, txtNewToAppName);
    }
    // Turns the numeric id into its package:id/name resource name, so the message names the view,
    // for example ending in id/et_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
