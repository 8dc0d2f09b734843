/*
 * Gives typed, final references to the views of R.layout.activity_enquiry_detail, so callers reach
 * the four text fields, three floating buttons, back icon, delete row and title without doing
 * their own id lookups. Either inflate method builds the view tree and passes its root to bind.
 * bind looks up each required child by id and throws on the first one that is absent, so a
 * returned object has every field set. bind can also be called directly on a tree inflated
 * elsewhere, and getRoot hands back the RelativeLayout at the top.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltavio.schoolmanagementsystem.R;

public final class ActivityEnquiryDetailBinding implements ViewBinding {
  /**
   * The top of the inflated tree; it is private, so outside code reaches it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout deleteEnquiryRel;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etYourQuiry;

  @NonNull
  public final ImageView ivBack;

  /**
   * Not found by id: bind casts the root itself into this field, so mainLayout and getRoot return
   * the same object.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final FloatingActionButton mesFab;

  @NonNull
  public final FloatingActionButton phoneFab;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FloatingActionButton whatappFab;

  /**
   * Private, so each instance comes from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityEnquiryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout deleteEnquiryRel,
      @NonNull EditText etAddress, @NonNull EditText etMobile, @NonNull EditText etName,
      @NonNull EditText etYourQuiry, @NonNull ImageView ivBack, @NonNull RelativeLayout mainLayout,
      @NonNull FloatingActionButton mesFab, @NonNull FloatingActionButton phoneFab,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle,
      @NonNull FloatingActionButton whatappFab) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.deleteEnquiryRel = deleteEnquiryRel;
    this.etAddress = etAddress;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etYourQuiry = etYourQuiry;
    this.ivBack = ivBack;
    this.mainLayout = mainLayout;
    this.mesFab = mesFab;
    this.phoneFab = phoneFab;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.whatappFab = whatappFab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes from the XML have no parent to turn them
   * into layout params.
   */
  @NonNull
  public static ActivityEnquiryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnquiryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attach is kept
    // false here and done below, so root is the inflated layout rather than the parent, and bind
    // gets the same view either way. When attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_enquiry_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnquiryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in the order below, so when several views are absent the one reported is the
    // earliest. For example, with both et_Mobile and tv_title gone, the error names et_Mobile.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches rootView's descendants and returns null when the id is absent.
      // The result is cast to the declared type, so a view with the right id but another class
      // ends in ClassCastException, not in the missing-view error.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.delete_enquiry_rel;
      RelativeLayout deleteEnquiryRel = ViewBindings.findChildViewById(rootView, id);
      if (deleteEnquiryRel == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_Mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_Name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_your_quiry;
      EditText etYourQuiry = ViewBindings.findChildViewById(rootView, id);
      if (etYourQuiry == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No id is assigned here: the root must itself be a RelativeLayout, or this cast throws
      // ClassCastException.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.mes_fab;
      FloatingActionButton mesFab = ViewBindings.findChildViewById(rootView, id);
      if (mesFab == null) {
        break missingId;
      }

      id = R.id.phone_fab;
      FloatingActionButton phoneFab = ViewBindings.findChildViewById(rootView, id);
      if (phoneFab == null) {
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

      id = R.id.whatapp_fab;
      FloatingActionButton whatappFab = ViewBindings.findChildViewById(rootView, id);
      if (whatappFab == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have succeeded.
      return new ActivityEnquiryDetailBinding((RelativeLayout) rootView, bottomLayout,
          deleteEnquiryRel, etAddress, etMobile, etName, etYourQuiry, ivBack, mainLayout, mesFab,
          phoneFab, toolbar, tvTitle, whatappFab);
    }
    // Turns the numeric id into its full resource name in the package:type/name form, such as
    // ...:id/et_Mobile, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
