/*
 * Binds the add-enquiry form: a RelativeLayout root with a toolbar, back image and title, text
 * fields for name, mobile, address and query each paired with an error label, a delete area and a
 * submit button. inflate inflates R.layout.activity_add_enquiry and hands the root to bind; bind
 * can also be called on an already-inflated view. bind resolves each required child by id. It then
 * either builds the object through the private constructor or throws on the first id it cannot
 * find.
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
 * A returned instance has every field set, since construction happens only after all lookups in
 * bind succeed.
 */
public final class ActivityAddEnquiryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout deleteSessionRel;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final TextView etAddressError;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TextView etMobileError;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView etNameError;

  @NonNull
  public final EditText etYourQuiry;

  @NonNull
  public final TextView etYourQuiryError;

  @NonNull
  public final ImageView ivBack;

  /**
   * The root itself rather than a child: bind takes it by casting rootView, so mainLayout and
   * getRoot() are one view.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView sessionDeleteIcon;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and unchecked; bind is the only caller and has already ruled out nulls.
   */
  private ActivityAddEnquiryBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull RelativeLayout deleteSessionRel, @NonNull EditText etAddress,
      @NonNull TextView etAddressError, @NonNull EditText etMobile,
      @NonNull TextView etMobileError, @NonNull EditText etName, @NonNull TextView etNameError,
      @NonNull EditText etYourQuiry, @NonNull TextView etYourQuiryError, @NonNull ImageView ivBack,
      @NonNull RelativeLayout mainLayout, @NonNull ImageView sessionDeleteIcon,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.deleteSessionRel = deleteSessionRel;
    this.etAddress = etAddress;
    this.etAddressError = etAddressError;
    this.etMobile = etMobile;
    this.etMobileError = etMobileError;
    this.etName = etName;
    this.etNameError = etNameError;
    this.etYourQuiry = etYourQuiry;
    this.etYourQuiryError = etYourQuiryError;
    this.ivBack = ivBack;
    this.mainLayout = mainLayout;
    this.sessionDeleteIcon = sessionDeleteIcon;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment false lets the inflater build layout params for it while
    // still returning the layout's own root, which bind needs; attachment, if asked for, is done
    // below.
    View root = inflater.inflate(R.layout.activity_add_enquiry, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEnquiryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id still
    // set to the failed lookup.
    missingId: {
      // Lookups run in the order written and stop at the first missing view. With et_Mobile
      // absent, id would be R.id.et_Mobile when the break happens, the remaining ids would not be
      // checked, and only et_Mobile would be named.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.delete_session_rel;
      RelativeLayout deleteSessionRel = ViewBindings.findChildViewById(rootView, id);
      if (deleteSessionRel == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_address_error;
      TextView etAddressError = ViewBindings.findChildViewById(rootView, id);
      if (etAddressError == null) {
        break missingId;
      }

      // The R.id names keep the mixed case of the layout ids, so these references must change if
      // the ids in the layout are renamed.
      id = R.id.et_Mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_Mobile_error;
      TextView etMobileError = ViewBindings.findChildViewById(rootView, id);
      if (etMobileError == null) {
        break missingId;
      }

      id = R.id.et_Name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_Name_error;
      TextView etNameError = ViewBindings.findChildViewById(rootView, id);
      if (etNameError == null) {
        break missingId;
      }

      id = R.id.et_your_quiry;
      EditText etYourQuiry = ViewBindings.findChildViewById(rootView, id);
      if (etYourQuiry == null) {
        break missingId;
      }

      id = R.id.et_your_quiry_error;
      TextView etYourQuiryError = ViewBindings.findChildViewById(rootView, id);
      if (etYourQuiryError == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Taken from the root without a search, so this step never breaks; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.session_delete_icon;
      ImageView sessionDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (sessionDeleteIcon == null) {
        break missingId;
      }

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

      // rootView is cast again for the private field; it and mainLayout are the same object.
      return new ActivityAddEnquiryBinding((RelativeLayout) rootView, btnSubmit, deleteSessionRel,
          etAddress, etAddressError, etMobile, etMobileError, etName, etNameError, etYourQuiry,
          etYourQuiryError, ivBack, mainLayout, sessionDeleteIcon, toolbar, tvTitle);
    }
    // getResourceName gives the id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
