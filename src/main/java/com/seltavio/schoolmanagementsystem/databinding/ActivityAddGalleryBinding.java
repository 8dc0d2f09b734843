/*
 * Gives typed, non-null access to the views of the activity_add_gallery layout. inflate builds the
 * tree from R.layout.activity_add_gallery and passes its root to bind, which looks up each
 * required child by id. bind constructs the object only once all views are found, and the first
 * missing id ends binding with a NullPointerException naming it. The root must be a RelativeLayout
 * and is exposed both through getRoot and the mainLayout field.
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
 * Instances cannot change after construction and can only be obtained from bind, either directly
 * or through inflate.
 */
public final class ActivityAddGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView etNameError;

  @NonNull
  public final TextView etUploadImageError;

  @NonNull
  public final ImageView galleryDeleteIcon;

  @NonNull
  public final RelativeLayout galleryDeleteRel;

  @NonNull
  public final ImageView galleryImg;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object as rootView: bind assigns it from the cast root instead of from a lookup.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddGalleryBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etName, @NonNull TextView etNameError,
      @NonNull TextView etUploadImageError, @NonNull ImageView galleryDeleteIcon,
      @NonNull RelativeLayout galleryDeleteRel, @NonNull ImageView galleryImg,
      @NonNull RelativeLayout imgLayout, @NonNull ImageView ivBack,
      @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etName = etName;
    this.etNameError = etNameError;
    this.etUploadImageError = etUploadImageError;
    this.galleryDeleteIcon = galleryDeleteIcon;
    this.galleryDeleteRel = galleryDeleteRel;
    this.galleryImg = galleryImg;
    this.imgLayout = imgLayout;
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
  public static ActivityAddGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that root is the layout's own root. When attachToParent is
    // true, the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. The
    // first absent id in this order is the one reported.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_name_error;
      TextView etNameError = ViewBindings.findChildViewById(rootView, id);
      if (etNameError == null) {
        break missingId;
      }

      id = R.id.et_upload_image_error;
      TextView etUploadImageError = ViewBindings.findChildViewById(rootView, id);
      if (etUploadImageError == null) {
        break missingId;
      }

      id = R.id.gallery_delete_icon;
      ImageView galleryDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryDeleteIcon == null) {
        break missingId;
      }

      id = R.id.gallery_delete_rel;
      RelativeLayout galleryDeleteRel = ViewBindings.findChildViewById(rootView, id);
      if (galleryDeleteRel == null) {
        break missingId;
      }

      id = R.id.gallery_img;
      ImageView galleryImg = ViewBindings.findChildViewById(rootView, id);
      if (galleryImg == null) {
        break missingId;
      }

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

      // The root itself fills mainLayout, and this step leaves id unchanged. It throws
      // ClassCastException if the root is not a RelativeLayout, even after the earlier lookups
      // have passed.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Uses the id tvTitle, unlike the tv_title id that ActivityAddFolderBinding looks up. The
      // field is named tvTitle either way.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all eleven id lookups succeed. The root is cast again for rootView, so it
      // matches mainLayout.
      return new ActivityAddGalleryBinding((RelativeLayout) rootView, btnSubmit, etName,
          etNameError, etUploadImageError, galleryDeleteIcon, galleryDeleteRel, galleryImg,
          imgLayout, ivBack, mainLayout, toolbar, tvTitle);
    }
    // Turns the failed id into its resource name. With gallery_img absent, for instance, the
    // message ends in id/gallery_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
