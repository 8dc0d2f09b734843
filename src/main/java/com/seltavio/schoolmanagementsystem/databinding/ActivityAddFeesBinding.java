/*
 * Binds the add-fees form: a RelativeLayout root with an appcompat Toolbar, back image and title,
 * four Spinners for batch, duration, fees type and subject, a fees-cost field, an error label for
 * each of these five inputs, and a submit button. inflate inflates R.layout.activity_add_fees and
 * hands the root to bind, which may also be called directly on an inflated view. bind finds each
 * required child by id. It then either builds the object through the private constructor or throws
 * naming the first id it cannot find.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

/**
 * Construction follows a full set of successful lookups in bind, so no public field is null on a
 * returned instance.
 */
public final class ActivityAddFeesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView etBatchTypeError;

  @NonNull
  public final TextView etDurationTypeError;

  @NonNull
  public final EditText etFeesCost;

  @NonNull
  public final TextView etFeesCostError;

  @NonNull
  public final TextView etFeesTypeError;

  @NonNull
  public final TextView etSubjectTypeError;

  @NonNull
  public final ImageView ivBack;

  /**
   * The root itself: bind casts rootView into this field instead of looking up a child, so it
   * equals getRoot().
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final Spinner selectBatchTypeSp;

  @NonNull
  public final Spinner selectDurationTypeSp;

  @NonNull
  public final Spinner selectFeesTypeSp;

  @NonNull
  public final Spinner selectSubjectTypeSp;

  /**
   * This is the androidx appcompat Toolbar, not the platform android.widget.Toolbar, matching the
   * type the lookup is assigned to.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and unchecked; bind is its only caller and has already ruled out nulls.
   */
  private ActivityAddFeesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextView etBatchTypeError, @NonNull TextView etDurationTypeError,
      @NonNull EditText etFeesCost, @NonNull TextView etFeesCostError,
      @NonNull TextView etFeesTypeError, @NonNull TextView etSubjectTypeError,
      @NonNull ImageView ivBack, @NonNull RelativeLayout mainLayout,
      @NonNull Spinner selectBatchTypeSp, @NonNull Spinner selectDurationTypeSp,
      @NonNull Spinner selectFeesTypeSp, @NonNull Spinner selectSubjectTypeSp,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBatchTypeError = etBatchTypeError;
    this.etDurationTypeError = etDurationTypeError;
    this.etFeesCost = etFeesCost;
    this.etFeesCostError = etFeesCostError;
    this.etFeesTypeError = etFeesTypeError;
    this.etSubjectTypeError = etSubjectTypeError;
    this.ivBack = ivBack;
    this.mainLayout = mainLayout;
    this.selectBatchTypeSp = selectBatchTypeSp;
    this.selectDurationTypeSp = selectDurationTypeSp;
    this.selectFeesTypeSp = selectFeesTypeSp;
    this.selectSubjectTypeSp = selectSubjectTypeSp;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call, so the inflater returns the layout's own root,
    // which bind needs. The parent only shapes the layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_add_fees, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFeesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and reaches the throw with id still naming
    // the failed lookup.
    missingId: {
      // The first missing view stops the search: if et_fees_cost were absent, the break would
      // leave id at R.id.et_fees_cost, the spinners and later ids would not be checked, and the
      // message would name et_fees_cost.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_batch_type_error;
      TextView etBatchTypeError = ViewBindings.findChildViewById(rootView, id);
      if (etBatchTypeError == null) {
        break missingId;
      }

      id = R.id.et_duration_type_error;
      TextView etDurationTypeError = ViewBindings.findChildViewById(rootView, id);
      if (etDurationTypeError == null) {
        break missingId;
      }

      id = R.id.et_fees_cost;
      EditText etFeesCost = ViewBindings.findChildViewById(rootView, id);
      if (etFeesCost == null) {
        break missingId;
      }

      id = R.id.et_fees_cost_error;
      TextView etFeesCostError = ViewBindings.findChildViewById(rootView, id);
      if (etFeesCostError == null) {
        break missingId;
      }

      id = R.id.et_fees_type_error;
      TextView etFeesTypeError = ViewBindings.findChildViewById(rootView, id);
      if (etFeesTypeError == null) {
        break missingId;
      }

      id = R.id.et_subject_type_error;
      TextView etSubjectTypeError = ViewBindings.findChildViewById(rootView, id);
      if (etSubjectTypeError == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No search here, so this step cannot break; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      // The generic lookup's result is cast to the declared type on assignment, so a view with
      // this id of another class throws ClassCastException here instead of reaching the null
      // check.
      id = R.id.select_batch_type_sp;
      Spinner selectBatchTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (selectBatchTypeSp == null) {
        break missingId;
      }

      id = R.id.select_duration_type_sp;
      Spinner selectDurationTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (selectDurationTypeSp == null) {
        break missingId;
      }

      id = R.id.select_fees_type_sp;
      Spinner selectFeesTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (selectFeesTypeSp == null) {
        break missingId;
      }

      id = R.id.select_subject_type_sp;
      Spinner selectSubjectTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (selectSubjectTypeSp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the private field; it and mainLayout are one object.
      return new ActivityAddFeesBinding((RelativeLayout) rootView, btnSubmit, etBatchTypeError,
          etDurationTypeError, etFeesCost, etFeesCostError, etFeesTypeError, etSubjectTypeError,
          ivBack, mainLayout, selectBatchTypeSp, selectDurationTypeSp, selectFeesTypeSp,
          selectSubjectTypeSp, toolbar, tvTitle);
    }
    // getResourceName converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
