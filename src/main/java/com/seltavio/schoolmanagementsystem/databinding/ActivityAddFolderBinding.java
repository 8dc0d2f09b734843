/*
 * Holds typed references to the views of the activity_add_folder layout so callers can reach them
 * without repeated lookups. Either inflate method builds the view tree from
 * R.layout.activity_add_folder and hands its root to bind. bind resolves each child by id in a
 * fixed order and only then calls the private constructor, so every field of a returned object is
 * non-null. If an id is absent, bind stops at the first missing one and throws a
 * NullPointerException naming that id's resource. The root view must be a RelativeLayout, because
 * bind casts it without a check.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

/**
 * Instances cannot change after construction: every field is final and set once by the private
 * constructor, which only bind calls.
 */
public final class ActivityAddFolderBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it, and addFolderLayout refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id. bind casts the root view itself into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout addFolderLayout;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final RelativeLayout deleteStoreRel;

  @NonNull
  public final EditText etCourseDesc;

  @NonNull
  public final TextView etCourseDescError;

  @NonNull
  public final TextView etImgFileError;

  @NonNull
  public final EditText etOfferPriceStore;

  @NonNull
  public final TextView etOfferPriceStoreError;

  @NonNull
  public final EditText etPriceStore;

  @NonNull
  public final TextView etPriceStoreError;

  @NonNull
  public final EditText etTitleStore;

  @NonNull
  public final TextView etTitleStoreError;

  @NonNull
  public final ImageView imgGallery1;

  @NonNull
  public final ImageView imgIconStore;

  @NonNull
  public final RelativeLayout imgRel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout selectValidityLi;

  @NonNull
  public final RelativeLayout selectValidityRel;

  /**
   * Spinner resolved from R.id.select_validity_sp. Nothing in this class sets its adapter or
   * selection, so the caller must do that.
   */
  @NonNull
  public final Spinner selectValiditySp;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addFolderLayout, @NonNull Button btnSubmit,
      @NonNull ImageView deleteIcon, @NonNull RelativeLayout deleteStoreRel,
      @NonNull EditText etCourseDesc, @NonNull TextView etCourseDescError,
      @NonNull TextView etImgFileError, @NonNull EditText etOfferPriceStore,
      @NonNull TextView etOfferPriceStoreError, @NonNull EditText etPriceStore,
      @NonNull TextView etPriceStoreError, @NonNull EditText etTitleStore,
      @NonNull TextView etTitleStoreError, @NonNull ImageView imgGallery1,
      @NonNull ImageView imgIconStore, @NonNull RelativeLayout imgRel, @NonNull ImageView ivBack,
      @NonNull LinearLayout selectValidityLi, @NonNull RelativeLayout selectValidityRel,
      @NonNull Spinner selectValiditySp, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addFolderLayout = addFolderLayout;
    this.btnSubmit = btnSubmit;
    this.deleteIcon = deleteIcon;
    this.deleteStoreRel = deleteStoreRel;
    this.etCourseDesc = etCourseDesc;
    this.etCourseDescError = etCourseDescError;
    this.etImgFileError = etImgFileError;
    this.etOfferPriceStore = etOfferPriceStore;
    this.etOfferPriceStoreError = etOfferPriceStoreError;
    this.etPriceStore = etPriceStore;
    this.etPriceStoreError = etPriceStoreError;
    this.etTitleStore = etTitleStore;
    this.etTitleStoreError = etTitleStoreError;
    this.imgGallery1 = imgGallery1;
    this.imgIconStore = imgIconStore;
    this.imgRel = imgRel;
    this.ivBack = ivBack;
    this.selectValidityLi = selectValidityLi;
    this.selectValidityRel = selectValidityRel;
    this.selectValiditySp = selectValiditySp;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies ViewBinding and returns the RelativeLayout that bind received, typed more narrowly
   * than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityAddFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, reaches LayoutInflater only so it can build layout params. Attachment is
   * done separately by addView, so bind still receives the layout's own root rather than the
   * parent. Passing attachToParent true with a null parent fails with a NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityAddFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing attachToParent straight through would make
    // LayoutInflater return the parent instead of the layout root, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_add_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView need not come from inflate, but it must be a RelativeLayout that contains every id
   * listed below.
   */
  @NonNull
  public static ActivityAddFolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id that failed, and
    // the code after the block turns that id into the error message. Lookups run in this fixed
    // order, so when several views are missing, the first one here is reported. For example, with
    // both delete_icon and et_title_store absent, the message names delete_icon.
    missingId: {
      // The root is cast rather than searched for. A root of another type throws
      // ClassCastException here, before any lookup runs.
      RelativeLayout addFolderLayout = (RelativeLayout) rootView;

      id = R.id.btn_submit;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view
      // carries the id, which leads to the break.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.delete_store_rel;
      RelativeLayout deleteStoreRel = ViewBindings.findChildViewById(rootView, id);
      if (deleteStoreRel == null) {
        break missingId;
      }

      id = R.id.et_course_desc;
      EditText etCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (etCourseDesc == null) {
        break missingId;
      }

      id = R.id.et_course_desc_error;
      TextView etCourseDescError = ViewBindings.findChildViewById(rootView, id);
      if (etCourseDescError == null) {
        break missingId;
      }

      id = R.id.et_img_file_error;
      TextView etImgFileError = ViewBindings.findChildViewById(rootView, id);
      if (etImgFileError == null) {
        break missingId;
      }

      id = R.id.et_offer_price_store;
      EditText etOfferPriceStore = ViewBindings.findChildViewById(rootView, id);
      if (etOfferPriceStore == null) {
        break missingId;
      }

      id = R.id.et_offer_price_store_error;
      TextView etOfferPriceStoreError = ViewBindings.findChildViewById(rootView, id);
      if (etOfferPriceStoreError == null) {
        break missingId;
      }

      id = R.id.et_price_store;
      EditText etPriceStore = ViewBindings.findChildViewById(rootView, id);
      if (etPriceStore == null) {
        break missingId;
      }

      id = R.id.et_price_store_error;
      TextView etPriceStoreError = ViewBindings.findChildViewById(rootView, id);
      if (etPriceStoreError == null) {
        break missingId;
      }

      id = R.id.et_title_store;
      EditText etTitleStore = ViewBindings.findChildViewById(rootView, id);
      if (etTitleStore == null) {
        break missingId;
      }

      id = R.id.et_title_store_error;
      TextView etTitleStoreError = ViewBindings.findChildViewById(rootView, id);
      if (etTitleStoreError == null) {
        break missingId;
      }

      id = R.id.img_gallery1;
      ImageView imgGallery1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery1 == null) {
        break missingId;
      }

      id = R.id.img_icon_store;
      ImageView imgIconStore = ViewBindings.findChildViewById(rootView, id);
      if (imgIconStore == null) {
        break missingId;
      }

      id = R.id.img_rel;
      RelativeLayout imgRel = ViewBindings.findChildViewById(rootView, id);
      if (imgRel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.select_validity_li;
      LinearLayout selectValidityLi = ViewBindings.findChildViewById(rootView, id);
      if (selectValidityLi == null) {
        break missingId;
      }

      id = R.id.select_validity_rel;
      RelativeLayout selectValidityRel = ViewBindings.findChildViewById(rootView, id);
      if (selectValidityRel == null) {
        break missingId;
      }

      id = R.id.select_validity_sp;
      Spinner selectValiditySp = ViewBindings.findChildViewById(rootView, id);
      if (selectValiditySp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout id here is tv_title, mapped to the field tvTitle.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The root is cast again for the rootView
      // field, giving the same object as addFolderLayout.
      return new ActivityAddFolderBinding((RelativeLayout) rootView, addFolderLayout, btnSubmit,
          deleteIcon, deleteStoreRel, etCourseDesc, etCourseDescError, etImgFileError,
          etOfferPriceStore, etOfferPriceStoreError, etPriceStore, etPriceStoreError, etTitleStore,
          etTitleStoreError, imgGallery1, imgIconStore, imgRel, ivBack, selectValidityLi,
          selectValidityRel, selectValiditySp, toolbar, tvTitle);
    }
    // Reached only through a break, with id holding the failed id. getResourceName turns it into a
    // package:type/entry string; for example, it ends in id/btn_submit when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the exception identifies
    // exactly which layout view could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
