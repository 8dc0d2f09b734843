/*
 * Wraps the inflated activity_study_material3 layout and exposes its back image, root layout,
 * floating action button, RecyclerView, toolbar and subtitle text as typed final fields. A caller
 * either lets inflate build the view tree, which then goes through bind, or passes an existing
 * view straight to bind. bind resolves every required view by id and throws if any is absent, so a
 * binding that exists has all of its fields set.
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

/**
 * The constructor is private, so bind is the only place instances come from.
 */
public final class ActivityStudyMaterial3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final FloatingActionButton studyMaterialFab;

  @NonNull
  public final RecyclerView studyMaterialRv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleSubSub;

  private ActivityStudyMaterial3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout mainLayout, @NonNull FloatingActionButton studyMaterialFab,
      @NonNull RecyclerView studyMaterialRv, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitleSubSub) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mainLayout = mainLayout;
    this.studyMaterialFab = studyMaterialFab;
    this.studyMaterialRv = studyMaterialRv;
    this.toolbar = toolbar;
    this.tvTitleSubSub = tvTitleSubSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object as mainLayout, because bind fills both from the root view.
    return rootView;
  }

  @NonNull
  public static ActivityStudyMaterial3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyMaterial3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params. Attaching
    // is done by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_study_material3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyMaterial3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // mainLayout is the root itself, so id is not changed. A root that is not a RelativeLayout
      // fails here with ClassCastException instead of the message below.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.study_material_fab;
      FloatingActionButton studyMaterialFab = ViewBindings.findChildViewById(rootView, id);
      if (studyMaterialFab == null) {
        break missingId;
      }

      id = R.id.study_material_rv;
      RecyclerView studyMaterialRv = ViewBindings.findChildViewById(rootView, id);
      if (studyMaterialRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_sub_sub;
      TextView tvTitleSubSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubSub == null) {
        break missingId;
      }

      return new ActivityStudyMaterial3Binding((RelativeLayout) rootView, ivBack, mainLayout,
          studyMaterialFab, studyMaterialRv, toolbar, tvTitleSubSub);
    }
    // The message carries the full resource name, e.g.
    // "com.seltavio.schoolmanagementsystem:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if study_material_rv is absent, id was last set to R.id.study_material_rv, the
    // toolbar and subtitle are never looked up, and the exception names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
