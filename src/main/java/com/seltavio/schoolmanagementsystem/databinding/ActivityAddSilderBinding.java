/*
 * Gives typed, non-null references to the views of the activity_add_silder layout: three image
 * views, a floating action button, an inner RelativeLayout and a toolbar with its title. The
 * inflate overloads build the view tree and pass its top view to bind. bind looks up each child id
 * in order and either returns a complete binding or throws a NullPointerException naming the first
 * id it could not find. All fields are final and set once by the private constructor.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltavio.schoolmanagementsystem.R;

public final class ActivityAddSilderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView batchImg;

  @NonNull
  public final ImageView deleteBannerIcon;

  @NonNull
  public final FloatingActionButton editAddSilderFab;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Not a child: bind sets it to the root RelativeLayout, so mainLayout, rootView and getRoot()
   * are the same object.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddSilderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView batchImg,
      @NonNull ImageView deleteBannerIcon, @NonNull FloatingActionButton editAddSilderFab,
      @NonNull RelativeLayout imgLayout, @NonNull ImageView ivBack,
      @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.batchImg = batchImg;
    this.deleteBannerIcon = deleteBannerIcon;
    this.editAddSilderFab = editAddSilderFab;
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
  public static ActivityAddSilderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because parent.addView is called. The root
   * is added before bind runs, so a missing id leaves it attached when the exception is thrown.
   */
  @NonNull
  public static ActivityAddSilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_silder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSilderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so a break leaves id at the missing view's id. If
    // img_layout is absent, batch_img, delete_banner_icon and edit_add_silder_fab are found first
    // and the message names img_layout.
    missingId: {
      id = R.id.batch_img;
      ImageView batchImg = ViewBindings.findChildViewById(rootView, id);
      if (batchImg == null) {
        break missingId;
      }

      id = R.id.delete_banner_icon;
      ImageView deleteBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteBannerIcon == null) {
        break missingId;
      }

      id = R.id.edit_add_silder_fab;
      FloatingActionButton editAddSilderFab = ViewBindings.findChildViewById(rootView, id);
      if (editAddSilderFab == null) {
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

      // The cast runs only after the lookups above succeed, so a root that is not a RelativeLayout
      // can fail first with a missing-id NullPointerException from one of them.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAddSilderBinding((RelativeLayout) rootView, batchImg, deleteBannerIcon,
          editAddSilderFab, imgLayout, ivBack, mainLayout, toolbar, tvTitle);
    }
    // Resolves the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
