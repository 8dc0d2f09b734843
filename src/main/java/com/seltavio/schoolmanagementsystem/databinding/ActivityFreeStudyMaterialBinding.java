/*
 * Binds the R.layout.activity_free_study_material form. Its three text inputs, for material name,
 * file name and video link, each pair by name with a TextView ending in Error. The form also has a
 * file-type Spinner and its label, image and thumbnail areas, a submit button and a toolbar with
 * back icon and title. inflate builds the tree and passes its root to bind. bind runs nineteen id
 * lookups in a fixed order, stores each result in a final field, and throws naming the first id
 * not found. The root RelativeLayout serves as both getRoot and freeMainLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

public final class ActivityFreeStudyMaterialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView batchImg;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etFileName;

  /**
   * A TextView, not an EditText, despite the et prefix; the same holds for the other two Error
   * fields.
   */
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

  /**
   * Not found by id: bind fills it with the root, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout freeMainLayout;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Spinner selectFileTypeSp;

  @NonNull
  public final TextView selectFileTypeTxt;

  @NonNull
  public final ImageView thumbnailImg;

  @NonNull
  public final RelativeLayout thumbnailLayout;

  @NonNull
  public final TextView thumbnailTxt;

  /**
   * The androidx Toolbar, so the view with the toolbar id in this layout must be that class, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout videoLinkLi;

  /**
   * Private, with twenty-one parameters matching the root and the twenty public fields; instances
   * come only from bind.
   */
  private ActivityFreeStudyMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView batchImg, @NonNull Button btnSubmit, @NonNull EditText etFileName,
      @NonNull TextView etFileNameError, @NonNull EditText etMaterialName,
      @NonNull TextView etMaterialNameError, @NonNull EditText etVideoLink,
      @NonNull TextView etVideoLinkError, @NonNull LinearLayout fileNameLi,
      @NonNull RelativeLayout freeMainLayout, @NonNull RelativeLayout imgLayout,
      @NonNull ImageView ivBack, @NonNull Spinner selectFileTypeSp,
      @NonNull TextView selectFileTypeTxt, @NonNull ImageView thumbnailImg,
      @NonNull RelativeLayout thumbnailLayout, @NonNull TextView thumbnailTxt,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle, @NonNull LinearLayout videoLinkLi) {
    this.rootView = rootView;
    this.batchImg = batchImg;
    this.btnSubmit = btnSubmit;
    this.etFileName = etFileName;
    this.etFileNameError = etFileNameError;
    this.etMaterialName = etMaterialName;
    this.etMaterialNameError = etMaterialNameError;
    this.etVideoLink = etVideoLink;
    this.etVideoLinkError = etVideoLinkError;
    this.fileNameLi = fileNameLi;
    this.freeMainLayout = freeMainLayout;
    this.imgLayout = imgLayout;
    this.ivBack = ivBack;
    this.selectFileTypeSp = selectFileTypeSp;
    this.selectFileTypeTxt = selectFileTypeTxt;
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
    return rootView;
  }

  @NonNull
  public static ActivityFreeStudyMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeStudyMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that root is this layout, not the parent. With attachToParent true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_free_study_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeStudyMaterialBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Ids are stored before each lookup, and checks stop at the first null. For example, with
      // both btn_submit and video_link_li absent, the error names btn_submit.
      id = R.id.batch_img;
      ImageView batchImg = ViewBindings.findChildViewById(rootView, id);
      if (batchImg == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_file_name;
      EditText etFileName = ViewBindings.findChildViewById(rootView, id);
      if (etFileName == null) {
        break missingId;
      }

      id = R.id.et_file_name_error;
      // The Error views are fetched as TextView. A layout that puts an EditText there still binds,
      // because EditText extends TextView.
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

      // No lookup here: a root that is not a RelativeLayout throws ClassCastException after
      // file_name_li is found but before img_layout is searched.
      RelativeLayout freeMainLayout = (RelativeLayout) rootView;

      id = R.id.img_layout;
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.select_file_type_sp;
      // The found view must be a Spinner or a subclass; any other class under this id throws
      // ClassCastException at this assignment.
      Spinner selectFileTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (selectFileTypeSp == null) {
        break missingId;
      }

      id = R.id.select_file_type_txt;
      TextView selectFileTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectFileTypeTxt == null) {
        break missingId;
      }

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
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_link_li;
      LinearLayout videoLinkLi = ViewBindings.findChildViewById(rootView, id);
      if (videoLinkLi == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have returned a view.
      return new ActivityFreeStudyMaterialBinding((RelativeLayout) rootView, batchImg, btnSubmit,
          etFileName, etFileNameError, etMaterialName, etMaterialNameError, etVideoLink,
          etVideoLinkError, fileNameLi, freeMainLayout, imgLayout, ivBack, selectFileTypeSp,
          selectFileTypeTxt, thumbnailImg, thumbnailLayout, thumbnailTxt, toolbar, tvTitle,
          videoLinkLi);
    }
    // Resolves the id stored by the last lookup to its package:type/name string, so the message
    // names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
