/*
 * Gives typed access to the views of the add-bank-detail layout: three EditText inputs, three
 * TextViews named after them with an Error suffix, a submit button, and toolbar views. The inflate
 * methods create the layout and pass its root to bind. bind looks up each required id in order and
 * returns an instance only if every one is found, otherwise throwing with the first missing id's
 * name. Instances only hold these references.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

/**
 * Every public field is final and set from a successful lookup, so callers can read them without
 * null checks.
 */
public final class ActivityAddBankDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final TextView etBankNameError;

  @NonNull
  public final EditText etBankNo;

  @NonNull
  public final TextView etBankNoError;

  @NonNull
  public final EditText etIfscCode;

  @NonNull
  public final TextView etIfscCodeError;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Found by its id under the root, unlike mainLayout, which is the root itself.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, which passes the root twice: once as rootView and once as mainLayout.
   */
  private ActivityAddBankDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etBankName, @NonNull TextView etBankNameError, @NonNull EditText etBankNo,
      @NonNull TextView etBankNoError, @NonNull EditText etIfscCode,
      @NonNull TextView etIfscCodeError, @NonNull ImageView ivBack,
      @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBankName = etBankName;
    this.etBankNameError = etBankNameError;
    this.etBankNo = etBankNo;
    this.etBankNoError = etBankNoError;
    this.etIfscCode = etIfscCode;
    this.etIfscCodeError = etIfscCodeError;
    this.ivBack = ivBack;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the returned root stays detached until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attaching happens on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_add_bank_detail, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and reaching the
    // throw with id set to the view that was not found.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_bank_name_error;
      TextView etBankNameError = ViewBindings.findChildViewById(rootView, id);
      if (etBankNameError == null) {
        break missingId;
      }

      id = R.id.et_bank_no;
      EditText etBankNo = ViewBindings.findChildViewById(rootView, id);
      if (etBankNo == null) {
        break missingId;
      }

      id = R.id.et_bank_no_error;
      TextView etBankNoError = ViewBindings.findChildViewById(rootView, id);
      if (etBankNoError == null) {
        break missingId;
      }

      id = R.id.et_ifsc_code;
      EditText etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.et_ifsc_code_error;
      TextView etIfscCodeError = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCodeError == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup for the root; the cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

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

      // Only reached after all ten id lookups returned views, so the instance never holds a null
      // field.
      return new ActivityAddBankDetailBinding((RelativeLayout) rootView, btnSubmit, etBankName,
          etBankNameError, etBankNo, etBankNoError, etIfscCode, etIfscCodeError, ivBack, mainLayout,
          toolbar, tvTitle);
    }
    // Resolves the numeric id to its resource name so the message names the view, for example one
    // ending in id/btn_submit when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
