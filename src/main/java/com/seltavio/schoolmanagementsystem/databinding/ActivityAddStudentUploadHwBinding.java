/*
 * Binds the activity_add_student_upload_hw layout, a screen with a submit button, image views, a
 * title and a VideoView, to typed fields. inflate creates the tree and calls bind, which looks up
 * each required child by id and builds the binding through the private constructor. The root
 * RelativeLayout doubles as homeworkAddStudentMainLayout. A missing id stops bind with a
 * NullPointerException that names it.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

public final class ActivityAddStudentUploadHwBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Same object as the root: bind casts rootView for this field instead of searching for an id.
   */
  @NonNull
  public final RelativeLayout homeworkAddStudentMainLayout;

  @NonNull
  public final ImageView imgGallery1;

  @NonNull
  public final ImageView imgIcon1;

  @NonNull
  public final ImageView imgIcon2;

  @NonNull
  public final ImageView imgIcon3;

  @NonNull
  public final ImageView imgIcon4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoView videoView;

  /**
   * Private; reachable only from bind, after all ten lookups have succeeded, so every field is
   * non-null.
   */
  private ActivityAddStudentUploadHwBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull RelativeLayout homeworkAddStudentMainLayout,
      @NonNull ImageView imgGallery1, @NonNull ImageView imgIcon1, @NonNull ImageView imgIcon2,
      @NonNull ImageView imgIcon3, @NonNull ImageView imgIcon4, @NonNull ImageView ivBack,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.homeworkAddStudentMainLayout = homeworkAddStudentMainLayout;
    this.imgGallery1 = imgGallery1;
    this.imgIcon1 = imgIcon1;
    this.imgIcon2 = imgIcon2;
    this.imgIcon3 = imgIcon3;
    this.imgIcon4 = imgIcon4;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddStudentUploadHwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddStudentUploadHwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_add_student_upload_hw, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddStudentUploadHwBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast sits after the btn_submit lookup. If btn_submit is missing, the missing-view
      // error wins even when the root is not a RelativeLayout; otherwise a wrong root type throws
      // ClassCastException here.
      RelativeLayout homeworkAddStudentMainLayout = (RelativeLayout) rootView;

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

      id = R.id.img_icon2;
      ImageView imgIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon2 == null) {
        break missingId;
      }

      id = R.id.img_icon3;
      ImageView imgIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon3 == null) {
        break missingId;
      }

      id = R.id.img_icon4;
      ImageView imgIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.video_view;
      // The result must be a VideoView: a different widget under video_view fails the implicit
      // cast with ClassCastException.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityAddStudentUploadHwBinding((RelativeLayout) rootView, btnSubmit,
          homeworkAddStudentMainLayout, imgGallery1, imgIcon1, imgIcon2, imgIcon3, imgIcon4, ivBack,
          toolbar, tvTitle, videoView);
    }
    // Only the first missing id in lookup order is reported. For example, a layout without both
    // img_icon2 and tv_title reports img_icon2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
