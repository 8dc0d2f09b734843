/*
 * Binds the activity_store_list layout: inflate builds the view tree, and bind resolves five
 * required children by id, plus the root itself, into public fields. bind throws on the first
 * child that is absent. rootView and storeListMainLayout refer to the same RelativeLayout, and the
 * private constructor is reached only through bind.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltavio.schoolmanagementsystem.R;

public final class ActivityStoreListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FloatingActionButton storeDetailFab;

  /**
   * Set to the root by a cast, not by a lookup, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout storeListMainLayout;

  @NonNull
  public final RecyclerView storeRvList;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityStoreListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull FloatingActionButton storeDetailFab, @NonNull RelativeLayout storeListMainLayout,
      @NonNull RecyclerView storeRvList, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.storeDetailFab = storeDetailFab;
    this.storeListMainLayout = storeListMainLayout;
    this.storeRvList = storeRvList;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the root takes layout parameters from parent, then adds it only
   * on request; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field-name order, so iv_back is checked first and tv_title last; if both are
   * absent, only iv_back is named.
   */
  @NonNull
  public static ActivityStoreListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw, with id left at the failing id.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.store_detail_fab;
      FloatingActionButton storeDetailFab = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailFab == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the first two
      // lookups have already run.
      RelativeLayout storeListMainLayout = (RelativeLayout) rootView;

      id = R.id.store_rv_list;
      RecyclerView storeRvList = ViewBindings.findChildViewById(rootView, id);
      if (storeRvList == null) {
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

      return new ActivityStoreListBinding((RelativeLayout) rootView, ivBack, storeDetailFab,
          storeListMainLayout, storeRvList, toolbar, tvTitle);
    }
    // The resource name of the failed id makes the message readable; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
