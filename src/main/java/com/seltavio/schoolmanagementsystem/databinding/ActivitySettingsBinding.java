/*
 * Connects the activity_settings layout to code. Either inflate overload builds the tree and
 * passes its root to bind. bind looks up twelve children by id in a fixed order, from iv_back to
 * txt_share, and throws a NullPointerException naming the first one missing. When all are found,
 * the constructor stores them in final fields. This binding has no mainLayout field, so the outer
 * RelativeLayout is reachable only through getRoot.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The only reference to the outer RelativeLayout. No public field mirrors it, so callers get it
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as LinearLayout. If the view under profile_li has another layout class, bind fails with
   * a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final LinearLayout profileLi;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The txt fields are plain TextViews. Nothing in this class attaches listeners or text to them,
   * so that is left to the code holding the binding.
   */
  @NonNull
  public final TextView txtAboutUs;

  @NonNull
  public final TextView txtBankDetail;

  @NonNull
  public final TextView txtChangeMpin;

  @NonNull
  public final TextView txtEditProfile;

  @NonNull
  public final TextView txtNotification;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtShare;

  /**
   * The constructor is private, so instances come only from bind, after all twelve views were
   * found.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout profileLi, @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle,
      @NonNull TextView txtAboutUs, @NonNull TextView txtBankDetail, @NonNull TextView txtChangeMpin,
      @NonNull TextView txtEditProfile, @NonNull TextView txtNotification,
      @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtRate, @NonNull TextView txtShare) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.profileLi = profileLi;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.txtAboutUs = txtAboutUs;
    this.txtBankDetail = txtBankDetail;
    this.txtChangeMpin = txtChangeMpin;
    this.txtEditProfile = txtEditProfile;
    this.txtNotification = txtNotification;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtRate = txtRate;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards. bind then receives
    // the layout root rather than the parent, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, but it is cast only in the final constructor call. A root
   * of the wrong type therefore shows up as a ClassCastException only after every child was found.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.profile_li;
      LinearLayout profileLi = ViewBindings.findChildViewById(rootView, id);
      if (profileLi == null) {
        break missingId;
      }

      // The lookup matches at any depth below the root, so a toolbar or title nested inside
      // another child is still found.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_about_us;
      TextView txtAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutUs == null) {
        break missingId;
      }

      id = R.id.txt_bank_detail;
      TextView txtBankDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtBankDetail == null) {
        break missingId;
      }

      id = R.id.txt_change_mpin;
      TextView txtChangeMpin = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeMpin == null) {
        break missingId;
      }

      id = R.id.txt_edit_profile;
      TextView txtEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtEditProfile == null) {
        break missingId;
      }

      id = R.id.txt_notification;
      TextView txtNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtNotification == null) {
        break missingId;
      }

      id = R.id.txt_privacy_policy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txt_rate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views.
      return new ActivitySettingsBinding((RelativeLayout) rootView, ivBack, profileLi, toolbar,
          tvTitle, txtAboutUs, txtBankDetail, txtChangeMpin, txtEditProfile, txtNotification,
          txtPrivacyPolicy, txtRate, txtShare);
    }
    // Converts the id to its full package:id/name resource name, so the message identifies the
    // view, for example ending in id/txt_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
