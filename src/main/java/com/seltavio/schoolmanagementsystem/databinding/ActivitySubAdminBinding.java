/*
 * Binds the activity_sub_admin layout, which has a RelativeLayout root holding a back image, a
 * RecyclerView, a toolbar and a title TextView. inflate builds the tree and passes it to bind, and
 * bind can also take an existing view. bind checks four ids in order and throws naming the first
 * one that is absent, so a returned binding has every field set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivitySubAdminBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView subAdminIvBack;

  @NonNull
  public final RecyclerView subAdminRv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivitySubAdminBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull ImageView subAdminIvBack,
      @NonNull RecyclerView subAdminRv, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.subAdminIvBack = subAdminIvBack;
    this.subAdminRv = subAdminRv;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object as mainLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySubAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater means a non-null parent only supplies layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_sub_admin, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubAdminBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Here the root cast happens first, so a root that is not a RelativeLayout raises
      // ClassCastException before any id is checked.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.sub_admin_ivBack;
      ImageView subAdminIvBack = ViewBindings.findChildViewById(rootView, id);
      if (subAdminIvBack == null) {
        break missingId;
      }

      id = R.id.sub_admin_rv;
      RecyclerView subAdminRv = ViewBindings.findChildViewById(rootView, id);
      if (subAdminRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySubAdminBinding((RelativeLayout) rootView, mainLayout, subAdminIvBack,
          subAdminRv, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if sub_admin_rv is absent, the toolbar and tvTitle lookups are skipped and the
    // message names sub_admin_rv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
