/*
 * Wraps the activity_add_store layout so callers reach its store form views through typed fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind can also be called directly on a tree inflated elsewhere. It resolves every required
 * child by id, casts the root to RelativeLayout, and passes everything to the private constructor.
 * The fields are final and set only there, so a binding either holds all views or is never built:
 * the first absent id ends bind with an exception.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

public final class ActivityAddStoreBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(), the ViewBinding accessor; it is the same object as
   * addStoreMainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind passes the root itself here, so this field and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout addStoreMainLayout;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout deleteContentRel;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final EditText etContentFileName;

  @NonNull
  public final TextView etContentFileNameError;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final TextView etDetailError;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView etTitleError;

  @NonNull
  public final TextView etVideoError;

  @NonNull
  public final EditText etVideoLinkName;

  @NonNull
  public final LinearLayout fileNameLinew;

  @NonNull
  public final ImageView imgGallery1;

  @NonNull
  public final ImageView imgIcon1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Spinner selectFileTypeSp;

  @NonNull
  public final TextView selectFileTypeTxt;

  @NonNull
  public final Switch switchForFree;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitleHeader;

  @NonNull
  public final LinearLayout videoLinkLier;

  /**
   * Private, so instances come only from bind after every view has been found. The argument order
   * must match the call in bind, because many neighbouring parameters share a type and a swap
   * would still compile.
   */
  private ActivityAddStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addStoreMainLayout, @NonNull Button btnSubmit,
      @NonNull RelativeLayout deleteContentRel, @NonNull ImageView deleteIcon,
      @NonNull EditText etContentFileName, @NonNull TextView etContentFileNameError,
      @NonNull EditText etDetail, @NonNull TextView etDetailError, @NonNull EditText etTitle,
      @NonNull TextView etTitleError, @NonNull TextView etVideoError,
      @NonNull EditText etVideoLinkName, @NonNull LinearLayout fileNameLinew,
      @NonNull ImageView imgGallery1, @NonNull ImageView imgIcon1, @NonNull ImageView ivBack,
      @NonNull Spinner selectFileTypeSp, @NonNull TextView selectFileTypeTxt,
      @NonNull Switch switchForFree, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitleHeader, @NonNull LinearLayout videoLinkLier) {
    this.rootView = rootView;
    this.addStoreMainLayout = addStoreMainLayout;
    this.btnSubmit = btnSubmit;
    this.deleteContentRel = deleteContentRel;
    this.deleteIcon = deleteIcon;
    this.etContentFileName = etContentFileName;
    this.etContentFileNameError = etContentFileNameError;
    this.etDetail = etDetail;
    this.etDetailError = etDetailError;
    this.etTitle = etTitle;
    this.etTitleError = etTitleError;
    this.etVideoError = etVideoError;
    this.etVideoLinkName = etVideoLinkName;
    this.fileNameLinew = fileNameLinew;
    this.imgGallery1 = imgGallery1;
    this.imgIcon1 = imgIcon1;
    this.ivBack = ivBack;
    this.selectFileTypeSp = selectFileTypeSp;
    this.selectFileTypeTxt = selectFileTypeTxt;
    this.switchForFree = switchForFree;
    this.toolbar = toolbar;
    this.tvTitleHeader = tvTitleHeader;
    this.videoLinkLier = videoLinkLier;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater builds no layout
   * params for the root, so the caller must place the root itself.
   */
  @NonNull
  public static ActivityAddStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the new root rather than the parent; a given parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_add_store, parent, false);
    // Attaching is done by hand; attachToParent true with a null parent fails here with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws even though the root may already sit
    // in parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding every listed id, however that tree
   * was inflated.
   */
  @NonNull
  public static ActivityAddStoreBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException rather than a missing-view error.
      RelativeLayout addStoreMainLayout = (RelativeLayout) rootView;

      // Each step records the id before searching, so a null result leaves id naming the view that
      // failed. Lookups run in field order and stop at the first miss: a layout lacking both
      // delete_icon and et_detail reports only delete_icon.
      id = R.id.btn_submit;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.delete_content_rel;
      RelativeLayout deleteContentRel = ViewBindings.findChildViewById(rootView, id);
      if (deleteContentRel == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.et_content_file_name;
      EditText etContentFileName = ViewBindings.findChildViewById(rootView, id);
      if (etContentFileName == null) {
        break missingId;
      }

      id = R.id.et_content_file_name_error;
      TextView etContentFileNameError = ViewBindings.findChildViewById(rootView, id);
      if (etContentFileNameError == null) {
        break missingId;
      }

      id = R.id.et_detail;
      EditText etDetail = ViewBindings.findChildViewById(rootView, id);
      if (etDetail == null) {
        break missingId;
      }

      id = R.id.et_detail_error;
      TextView etDetailError = ViewBindings.findChildViewById(rootView, id);
      if (etDetailError == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_title_error;
      TextView etTitleError = ViewBindings.findChildViewById(rootView, id);
      if (etTitleError == null) {
        break missingId;
      }

      id = R.id.et_video_error;
      TextView etVideoError = ViewBindings.findChildViewById(rootView, id);
      if (etVideoError == null) {
        break missingId;
      }

      id = R.id.et_video_link_name;
      EditText etVideoLinkName = ViewBindings.findChildViewById(rootView, id);
      if (etVideoLinkName == null) {
        break missingId;
      }

      id = R.id.file_name_linew;
      LinearLayout fileNameLinew = ViewBindings.findChildViewById(rootView, id);
      if (fileNameLinew == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.select_file_type_sp;
      Spinner selectFileTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (selectFileTypeSp == null) {
        break missingId;
      }

      id = R.id.select_file_type_txt;
      TextView selectFileTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectFileTypeTxt == null) {
        break missingId;
      }

      id = R.id.switch_for_free;
      Switch switchForFree = ViewBindings.findChildViewById(rootView, id);
      if (switchForFree == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle_header;
      TextView tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      id = R.id.video_link_lier;
      LinearLayout videoLinkLier = ViewBindings.findChildViewById(rootView, id);
      if (videoLinkLier == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the root is passed twice, as rootView and as
      // addStoreMainLayout.
      return new ActivityAddStoreBinding((RelativeLayout) rootView, addStoreMainLayout, btnSubmit,
          deleteContentRel, deleteIcon, etContentFileName, etContentFileNameError, etDetail,
          etDetailError, etTitle, etTitleError, etVideoError, etVideoLinkName, fileNameLinew,
          imgGallery1, imgIcon1, ivBack, selectFileTypeSp, selectFileTypeTxt, switchForFree,
          toolbar, tvTitleHeader, videoLinkLier);
    }
    // getResourceName turns the recorded id into its full name, in the form
    // package:id/delete_icon, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
