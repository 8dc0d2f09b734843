/*
 * Binds the add-doubt-session screen: a RelativeLayout root holding a toolbar, a back image, a
 * title, a remarks field with error labels, image views, a delete area and a submit button. A
 * caller either uses inflate, which inflates R.layout.activity_add_doubt_session and passes the
 * root to bind, or calls bind on a view it already inflated. bind looks up each required child by
 * id. It then either builds the object through the private constructor or throws naming the first
 * id it could not find, so a returned binding never has a null field.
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
 * Only bind creates instances, and only after every lookup has succeeded, so each public field
 * points at the root or a view found beneath it.
 */
public final class ActivityAddDoubtSessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root: bind assigns the cast root here instead of searching for a child id.
   */
  @NonNull
  public final RelativeLayout addDoubtsMainLayout;

  @NonNull
  public final Button btnSubmitDoubt;

  @NonNull
  public final RelativeLayout deleteSessionRel;

  @NonNull
  public final TextView etDoubtsError;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final TextView etRemarksError;

  @NonNull
  public final ImageView imgGallery1;

  @NonNull
  public final ImageView imgIcon1;

  @NonNull
  public final ImageView ivBackDoubt;

  @NonNull
  public final ImageView sessionDeleteIcon;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only through bind; it stores the references without checking them,
   * relying on bind to have rejected nulls.
   */
  private ActivityAddDoubtSessionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addDoubtsMainLayout, @NonNull Button btnSubmitDoubt,
      @NonNull RelativeLayout deleteSessionRel, @NonNull TextView etDoubtsError,
      @NonNull EditText etRemarks, @NonNull TextView etRemarksError, @NonNull ImageView imgGallery1,
      @NonNull ImageView imgIcon1, @NonNull ImageView ivBackDoubt,
      @NonNull ImageView sessionDeleteIcon, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addDoubtsMainLayout = addDoubtsMainLayout;
    this.btnSubmitDoubt = btnSubmitDoubt;
    this.deleteSessionRel = deleteSessionRel;
    this.etDoubtsError = etDoubtsError;
    this.etRemarks = etRemarks;
    this.etRemarksError = etRemarksError;
    this.imgGallery1 = imgGallery1;
    this.imgIcon1 = imgIcon1;
    this.ivBackDoubt = ivBackDoubt;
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
  public static ActivityAddDoubtSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDoubtSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make matching layout params. Attachment is
    // always false here and is done by addView below, so bind receives the layout's own root, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_add_doubt_session, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDoubtSessionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and reaches the throw, with id still
    // holding the lookup that failed.
    missingId: {
      // No lookup here, so this step cannot break; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout addDoubtsMainLayout = (RelativeLayout) rootView;

      // The first missing view ends the search: if et_remarks were absent, id would hold
      // R.id.et_remarks, the seven later ids would go unchecked, and the message would name
      // et_remarks.
      id = R.id.btn_submit_doubt;
      Button btnSubmitDoubt = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDoubt == null) {
        break missingId;
      }

      id = R.id.delete_session_rel;
      RelativeLayout deleteSessionRel = ViewBindings.findChildViewById(rootView, id);
      if (deleteSessionRel == null) {
        break missingId;
      }

      id = R.id.et_doubts_error;
      TextView etDoubtsError = ViewBindings.findChildViewById(rootView, id);
      if (etDoubtsError == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_remarks_error;
      TextView etRemarksError = ViewBindings.findChildViewById(rootView, id);
      if (etRemarksError == null) {
        break missingId;
      }

      id = R.id.img_gallery1;
      ImageView imgGallery1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery1 == null) {
        break missingId;
      }

      id = R.id.img_icon1;
      ImageView imgIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_back_doubt;
      ImageView ivBackDoubt = ViewBindings.findChildViewById(rootView, id);
      if (ivBackDoubt == null) {
        break missingId;
      }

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

      // rootView is cast again for the private field, so getRoot() and addDoubtsMainLayout return
      // one view.
      return new ActivityAddDoubtSessionBinding((RelativeLayout) rootView, addDoubtsMainLayout,
          btnSubmitDoubt, deleteSessionRel, etDoubtsError, etRemarks, etRemarksError, imgGallery1,
          imgIcon1, ivBackDoubt, sessionDeleteIcon, toolbar, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
