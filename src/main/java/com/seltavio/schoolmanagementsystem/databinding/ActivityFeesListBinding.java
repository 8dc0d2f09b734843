/*
 * Binds R.layout.activity_fees_list: inflate builds the tree and passes it to bind. bind fetches
 * the floating button, the RecyclerView, the back icon, the toolbar and the title by id into final
 * fields. The five lookups are checked in order, and bind throws on the first one that finds
 * nothing, so a returned object never holds a null field.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltavio.schoolmanagementsystem.R;

public final class ActivityFeesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton feesDetailFab;

  @NonNull
  public final RecyclerView feesRv;

  @NonNull
  public final ImageView ivBack;

  /**
   * Not found by id; bind fills it with the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Typed as the androidx Toolbar, so the view with the toolbar id must be that widget class, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has passed.
   */
  private ActivityFeesListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton feesDetailFab, @NonNull RecyclerView feesRv,
      @NonNull ImageView ivBack, @NonNull RelativeLayout mainLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.feesDetailFab = feesDetailFab;
    this.feesRv = feesRv;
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
  public static ActivityFeesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that root is the inflated layout and not the parent. With
    // attachToParent true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_fees_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeesListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break reports this view; for example, if fees_rv
      // and tv_title are both absent, the error names fees_rv.
      id = R.id.fees_detail_fab;
      FloatingActionButton feesDetailFab = ViewBindings.findChildViewById(rootView, id);
      if (feesDetailFab == null) {
        break missingId;
      }

      id = R.id.fees_rv;
      RecyclerView feesRv = ViewBindings.findChildViewById(rootView, id);
      if (feesRv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException before the
      // toolbar is looked up.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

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

      // Reached only once all five lookups have found a view.
      return new ActivityFeesListBinding((RelativeLayout) rootView, feesDetailFab, feesRv, ivBack,
          mainLayout, toolbar, tvTitle);
    }
    // Resolves the failing id to its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
