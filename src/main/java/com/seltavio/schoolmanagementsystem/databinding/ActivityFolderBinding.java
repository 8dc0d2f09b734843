/*
 * Binds R.layout.activity_folder, which holds a TabLayout, two RecyclerViews, a floating action
 * menu, two floating buttons and a toolbar row with a back icon and a title. The buttons and menu
 * are the com.github.clans.fab types, not the Material button used in the other bindings here.
 * inflate builds the tree and passes its root to bind. bind fills every field, or throws naming
 * the first id it cannot find.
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

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;
import com.seltavio.schoolmanagementsystem.R;

public final class ActivityFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as com.github.clans.fab.FloatingActionButton, so calls on it follow that library's API,
   * not the Material one.
   */
  @NonNull
  public final FloatingActionButton folderDetailFab;

  /**
   * Filled from the root itself, not by id, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout folderMainLayout;

  @NonNull
  public final RecyclerView folderRv;

  @NonNull
  public final TabLayout folderStudyTab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FloatingActionMenu menu;

  @NonNull
  public final FloatingActionButton studyMaterialFab;

  @NonNull
  public final RecyclerView studyMaterialRv;

  /**
   * A RelativeLayout, not a Toolbar, so the view with the toolbar id in this layout must be that
   * class.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has checked each child for null.
   */
  private ActivityFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton folderDetailFab, @NonNull RelativeLayout folderMainLayout,
      @NonNull RecyclerView folderRv, @NonNull TabLayout folderStudyTab, @NonNull ImageView ivBack,
      @NonNull FloatingActionMenu menu, @NonNull FloatingActionButton studyMaterialFab,
      @NonNull RecyclerView studyMaterialRv, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.folderDetailFab = folderDetailFab;
    this.folderMainLayout = folderMainLayout;
    this.folderRv = folderRv;
    this.folderStudyTab = folderStudyTab;
    this.ivBack = ivBack;
    this.menu = menu;
    this.studyMaterialFab = studyMaterialFab;
    this.studyMaterialRv = studyMaterialRv;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that root is the inflated layout. With attachToParent true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and the first failure wins; with folder_rv and menu both absent,
      // the error names folder_rv.
      id = R.id.folder_detail_fab;
      FloatingActionButton folderDetailFab = ViewBindings.findChildViewById(rootView, id);
      if (folderDetailFab == null) {
        break missingId;
      }

      // The cast falls between two lookups: a root that is not a RelativeLayout throws
      // ClassCastException after folder_detail_fab is found but before folder_rv is searched.
      RelativeLayout folderMainLayout = (RelativeLayout) rootView;

      id = R.id.folder_rv;
      RecyclerView folderRv = ViewBindings.findChildViewById(rootView, id);
      if (folderRv == null) {
        break missingId;
      }

      id = R.id.folder_study_tab;
      TabLayout folderStudyTab = ViewBindings.findChildViewById(rootView, id);
      if (folderStudyTab == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.menu;
      FloatingActionMenu menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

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
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The id is tvTitle in camelCase, unlike tv_title in the other layouts, so the XML must use
      // this exact name.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups have succeeded.
      return new ActivityFolderBinding((RelativeLayout) rootView, folderDetailFab, folderMainLayout,
          folderRv, folderStudyTab, ivBack, menu, studyMaterialFab, studyMaterialRv, toolbar,
          tvTitle);
    }
    // Converts the failing id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
