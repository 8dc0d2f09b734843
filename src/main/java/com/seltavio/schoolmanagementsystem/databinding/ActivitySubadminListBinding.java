/*
 * Binds the sub-admin list screen: a RecyclerView, a back ImageView, a title TextView and a
 * RelativeLayout with the id toolbar, all under a RelativeLayout root. inflate loads
 * R.layout.activity_subadmin_list and hands the tree to bind. bind either returns a complete
 * binding or throws a NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

public final class ActivitySubadminListBinding implements ViewBinding {
  /**
   * Also exposed as subAdminMainLayout; both fields point to the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView adminDetailRvList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout subAdminMainLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private ActivitySubadminListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView adminDetailRvList, @NonNull ImageView ivBack,
      @NonNull RelativeLayout subAdminMainLayout, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adminDetailRvList = adminDetailRvList;
    this.ivBack = ivBack;
    this.subAdminMainLayout = subAdminMainLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubadminListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubadminListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_subadmin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubadminListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks here with id set to the missing view, so the throw below can report it
    // by name.
    missingId: {
      id = R.id.admin_detail_rv_list;
      RecyclerView adminDetailRvList = ViewBindings.findChildViewById(rootView, id);
      if (adminDetailRvList == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If the root is not a RelativeLayout, a
      // ClassCastException is thrown at this point.
      RelativeLayout subAdminMainLayout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      // The field is typed RelativeLayout, so the view with this id in this layout must be a
      // RelativeLayout or a subclass, otherwise the assignment throws ClassCastException.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySubadminListBinding((RelativeLayout) rootView, adminDetailRvList, ivBack,
          subAdminMainLayout, toolbar, tvTitle);
    }
    // Only the first missing id is named, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
