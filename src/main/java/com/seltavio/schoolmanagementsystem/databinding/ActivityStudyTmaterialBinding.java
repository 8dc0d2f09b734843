/*
 * Binds the activity_study_tmaterial layout and exposes it as typed final fields. The layout is a
 * form with three EditTexts, TextViews whose ids end in _error, two Spinners with their labels,
 * thumbnail and batch images, and a RelativeLayout under the toolbar id. inflate builds the view
 * tree and passes it to bind, and bind can also take an existing view. bind makes twenty-two id
 * lookups in alphabetical field order and casts the root once. The first absent view ends binding
 * with an exception, so every field of a returned binding is set.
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
 * The constructor is private, so instances exist only after bind has found every view.
 */
public final class ActivityStudyTmaterialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView batchImg;

  @NonNull
  public final Button btnsignup;

  @NonNull
  public final EditText etFileName;

  @NonNull
  public final TextView etFileNameError;

  @NonNull
  public final EditText etMaterialName;

  @NonNull
  public final TextView etMaterialNameError;

  @NonNull
  public final EditText etVideoLink;

  @NonNull
  public final TextView etVideoLinkError;

  @NonNull
  public final LinearLayout fileNameLi;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Spinner selectAttemateSp;

  @NonNull
  public final TextView selectAttemateTxt;

  @NonNull
  public final TextView selectFileTypeErrorTxt;

  @NonNull
  public final Spinner selectFileTypeSp;

  @NonNull
  public final TextView selectFileTypeTxt;

  /**
   * This is the same object as rootView. bind takes it from a cast of the root, not from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout studyTmaterialMainLayout;

  @NonNull
  public final ImageView thumbnailImg;

  @NonNull
  public final RelativeLayout thumbnailLayout;

  @NonNull
  public final TextView thumbnailTxt;

  /**
   * This field is typed RelativeLayout, not Toolbar, because bind fetches R.id.toolbar as a
   * RelativeLayout. Only RelativeLayout methods are available through it.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout videoLinkLi;

  /**
   * There are twenty-four parameters, and many share a type, such as the TextViews and
   * RelativeLayouts. Their order must match the call in bind, or views land in the wrong fields
   * without any compile error.
   */
  private ActivityStudyTmaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView batchImg, @NonNull Button btnsignup, @NonNull EditText etFileName,
      @NonNull TextView etFileNameError, @NonNull EditText etMaterialName,
      @NonNull TextView etMaterialNameError, @NonNull EditText etVideoLink,
      @NonNull TextView etVideoLinkError, @NonNull LinearLayout fileNameLi,
      @NonNull RelativeLayout imgLayout, @NonNull ImageView ivBack, @NonNull Spinner selectAttemateSp,
      @NonNull TextView selectAttemateTxt, @NonNull TextView selectFileTypeErrorTxt,
      @NonNull Spinner selectFileTypeSp, @NonNull TextView selectFileTypeTxt,
      @NonNull RelativeLayout studyTmaterialMainLayout, @NonNull ImageView thumbnailImg,
      @NonNull RelativeLayout thumbnailLayout, @NonNull TextView thumbnailTxt,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle,
      @NonNull LinearLayout videoLinkLi) {
    this.rootView = rootView;
    this.batchImg = batchImg;
    this.btnsignup = btnsignup;
    this.etFileName = etFileName;
    this.etFileNameError = etFileNameError;
    this.etMaterialName = etMaterialName;
    this.etMaterialNameError = etMaterialNameError;
    this.etVideoLink = etVideoLink;
    this.etVideoLinkError = etVideoLinkError;
    this.fileNameLi = fileNameLi;
    this.imgLayout = imgLayout;
    this.ivBack = ivBack;
    this.selectAttemateSp = selectAttemateSp;
    this.selectAttemateTxt = selectAttemateTxt;
    this.selectFileTypeErrorTxt = selectFileTypeErrorTxt;
    this.selectFileTypeSp = selectFileTypeSp;
    this.selectFileTypeTxt = selectFileTypeTxt;
    this.studyTmaterialMainLayout = studyTmaterialMainLayout;
    this.thumbnailImg = thumbnailImg;
    this.thumbnailLayout = thumbnailLayout;
    this.thumbnailTxt = thumbnailTxt;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.videoLinkLi = videoLinkLi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object as studyTmaterialMainLayout.
    return rootView;
  }

  @NonNull
  public static ActivityStudyTmaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyTmaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only contributes layout params for the root.
    View root = inflater.inflate(R.layout.activity_study_tmaterial, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the layout's own root, since inflating with attach set
      // would return the parent instead. This call needs a non-null parent whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyTmaterialBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in alphabetical order of field name, which decides which id is reported when
      // several views are missing.
      id = R.id.batch_img;
      ImageView batchImg = ViewBindings.findChildViewById(rootView, id);
      if (batchImg == null) {
        break missingId;
      }

      id = R.id.btnsignup;
      Button btnsignup = ViewBindings.findChildViewById(rootView, id);
      if (btnsignup == null) {
        break missingId;
      }

      id = R.id.et_file_name;
      EditText etFileName = ViewBindings.findChildViewById(rootView, id);
      if (etFileName == null) {
        break missingId;
      }

      id = R.id.et_file_name_error;
      TextView etFileNameError = ViewBindings.findChildViewById(rootView, id);
      if (etFileNameError == null) {
        break missingId;
      }

      id = R.id.et_material_name;
      EditText etMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (etMaterialName == null) {
        break missingId;
      }

      id = R.id.et_material_name_error;
      TextView etMaterialNameError = ViewBindings.findChildViewById(rootView, id);
      if (etMaterialNameError == null) {
        break missingId;
      }

      id = R.id.et_video_link;
      EditText etVideoLink = ViewBindings.findChildViewById(rootView, id);
      if (etVideoLink == null) {
        break missingId;
      }

      id = R.id.et_video_link_error;
      TextView etVideoLinkError = ViewBindings.findChildViewById(rootView, id);
      if (etVideoLinkError == null) {
        break missingId;
      }

      id = R.id.file_name_li;
      LinearLayout fileNameLi = ViewBindings.findChildViewById(rootView, id);
      if (fileNameLi == null) {
        break missingId;
      }

      id = R.id.img_layout;
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      // This lookup uses R.id.iv_back, while the other study material bindings use R.id.ivBack. A
      // layout that only has ivBack fails here.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.select_attemate_sp;
      Spinner selectAttemateSp = ViewBindings.findChildViewById(rootView, id);
      if (selectAttemateSp == null) {
        break missingId;
      }

      id = R.id.select_attemate_txt;
      TextView selectAttemateTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectAttemateTxt == null) {
        break missingId;
      }

      id = R.id.select_file_type_error_txt;
      TextView selectFileTypeErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectFileTypeErrorTxt == null) {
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

      // The cast comes after sixteen lookups, so a missing earlier view is reported before a root
      // of the wrong type could raise ClassCastException.
      RelativeLayout studyTmaterialMainLayout = (RelativeLayout) rootView;

      id = R.id.thumbnail_img;
      ImageView thumbnailImg = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImg == null) {
        break missingId;
      }

      id = R.id.thumbnail_layout;
      RelativeLayout thumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail_txt;
      TextView thumbnailTxt = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById returns whatever type the assignment asks for, so the view is cast to
      // RelativeLayout here. A toolbar id that is attached to a different view type would throw
      // ClassCastException.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_link_li;
      LinearLayout videoLinkLi = ViewBindings.findChildViewById(rootView, id);
      if (videoLinkLi == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as studyTmaterialMainLayout.
      return new ActivityStudyTmaterialBinding((RelativeLayout) rootView, batchImg, btnsignup,
          etFileName, etFileNameError, etMaterialName, etMaterialNameError, etVideoLink,
          etVideoLinkError, fileNameLi, imgLayout, ivBack, selectAttemateSp, selectAttemateTxt,
          selectFileTypeErrorTxt, selectFileTypeSp, selectFileTypeTxt, studyTmaterialMainLayout,
          thumbnailImg, thumbnailLayout, thumbnailTxt, toolbar, tvTitle, videoLinkLi);
    }
    // id still holds the last id tried. getResourceName turns it into a full name, e.g.
    // "com.seltavio.schoolmanagementsystem:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if et_video_link is found but et_video_link_error is not, binding stops there
    // and the message ends in id/et_video_link_error. The later fields are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
