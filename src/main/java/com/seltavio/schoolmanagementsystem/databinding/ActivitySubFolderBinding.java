/*
 * Holds typed, non-null references to the views of the sub-folder screen so that callers do not
 * have to look up ids again. Both inflate overloads load R.layout.activity_sub_folder and pass the
 * tree to bind. bind resolves every required child by id and builds the single immutable instance;
 * callers can also call bind directly on a tree that is already inflated. The root must be a
 * RelativeLayout and every listed id must resolve, otherwise bind throws rather than returning a
 * partly filled object.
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

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.seltavio.schoolmanagementsystem.R;

public final class ActivitySubFolderBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns; bind stores the same object in mainLayout as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton folderDetailFab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView studyMaterialRv;

  @NonNull
  public final FloatingActionButton studySubMaterialFab;

  @NonNull
  public final RecyclerView subFolderMaterialRv;

  @NonNull
  public final FloatingActionMenu subMenu;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, and only after every argument has been checked to
   * be non-null.
   */
  private ActivitySubFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton folderDetailFab, @NonNull ImageView ivBack,
      @NonNull RelativeLayout mainLayout, @NonNull RecyclerView studyMaterialRv,
      @NonNull FloatingActionButton studySubMaterialFab,
      @NonNull RecyclerView subFolderMaterialRv, @NonNull FloatingActionMenu subMenu,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.folderDetailFab = folderDetailFab;
    this.ivBack = ivBack;
    this.mainLayout = mainLayout;
    this.studyMaterialRv = studyMaterialRv;
    this.studySubMaterialFab = studySubMaterialFab;
    this.subFolderMaterialRv = subFolderMaterialRv;
    this.subMenu = subMenu;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached, so
    // the caller must place getRoot() into the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens through the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sub_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubFolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block with id still holding the failing id. The
    // break skips the return and reaches the throw. For example, if folder_detail_fab is present
    // but ivBack is absent, the break happens at the second check and the message names ivBack.
    missingId: {
      id = R.id.folder_detail_fab;
      FloatingActionButton folderDetailFab = ViewBindings.findChildViewById(rootView, id);
      if (folderDetailFab == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root itself serves as mainLayout, so no lookup is needed. A root that is not a
      // RelativeLayout fails here with ClassCastException before the remaining ids are checked.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.study_material_rv;
      RecyclerView studyMaterialRv = ViewBindings.findChildViewById(rootView, id);
      if (studyMaterialRv == null) {
        break missingId;
      }

      id = R.id.study_sub_material_fab;
      FloatingActionButton studySubMaterialFab = ViewBindings.findChildViewById(rootView, id);
      if (studySubMaterialFab == null) {
        break missingId;
      }

      id = R.id.sub_folder_material_rv;
      RecyclerView subFolderMaterialRv = ViewBindings.findChildViewById(rootView, id);
      if (subFolderMaterialRv == null) {
        break missingId;
      }

      id = R.id.sub_menu;
      FloatingActionMenu subMenu = ViewBindings.findChildViewById(rootView, id);
      if (subMenu == null) {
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

      // Reached only when all eight lookups returned views, so every field of the new instance is
      // non-null.
      return new ActivitySubFolderBinding((RelativeLayout) rootView, folderDetailFab, ivBack,
          mainLayout, studyMaterialRv, studySubMaterialFab, subFolderMaterialRv, subMenu, toolbar,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
