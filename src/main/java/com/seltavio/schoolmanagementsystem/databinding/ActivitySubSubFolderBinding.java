/*
 * Binds the views of the second-level folder screen to typed fields, using the same
 * inflate-then-bind path as the sub-folder binding. The layout file and the ids differ:
 * folder_detail_fab1, ivBack_sub, study_material_sub_rv, sub_sub_folder_rv and tvTitle_sub_sub.
 * bind checks the lookups in a fixed order and stops at the first one that fails. It then throws a
 * NullPointerException naming that id, so either a fully populated binding comes back or nothing
 * does. The resulting object never changes after construction.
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

public final class ActivitySubSubFolderBinding implements ViewBinding {
  /**
   * Root of activity_sub_sub_folder; the same object is also exposed as mainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton folderDetailFab1;

  @NonNull
  public final ImageView ivBackSub;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView studyMaterialSubRv;

  @NonNull
  public final FloatingActionButton studySubMaterialFab;

  @NonNull
  public final FloatingActionMenu subMenu;

  @NonNull
  public final RecyclerView subSubFolderRv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleSubSub;

  /**
   * Callers reach this only through bind, which has already rejected any missing view.
   */
  private ActivitySubSubFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton folderDetailFab1, @NonNull ImageView ivBackSub,
      @NonNull RelativeLayout mainLayout, @NonNull RecyclerView studyMaterialSubRv,
      @NonNull FloatingActionButton studySubMaterialFab, @NonNull FloatingActionMenu subMenu,
      @NonNull RecyclerView subSubFolderRv, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitleSubSub) {
    this.rootView = rootView;
    this.folderDetailFab1 = folderDetailFab1;
    this.ivBackSub = ivBackSub;
    this.mainLayout = mainLayout;
    this.studyMaterialSubRv = studyMaterialSubRv;
    this.studySubMaterialFab = studySubMaterialFab;
    this.subMenu = subMenu;
    this.subSubFolderRv = subSubFolderRv;
    this.toolbar = toolbar;
    this.tvTitleSubSub = tvTitleSubSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubSubFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubSubFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is left to the addView call below.
    // Calling this with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sub_sub_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubSubFolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each check below breaks out of this block on null, leaving id at the view that was not
    // found. Lookups run in this order: folder_detail_fab1, ivBack_sub, study_material_sub_rv,
    // study_sub_material_fab, sub_menu, sub_sub_folder_rv, toolbar, tvTitle_sub_sub.
    missingId: {
      id = R.id.folder_detail_fab1;
      FloatingActionButton folderDetailFab1 = ViewBindings.findChildViewById(rootView, id);
      if (folderDetailFab1 == null) {
        break missingId;
      }

      id = R.id.ivBack_sub;
      ImageView ivBackSub = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSub == null) {
        break missingId;
      }

      // The root needs no lookup because it is mainLayout. The cast throws ClassCastException if
      // the layout's root is some other view type.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.study_material_sub_rv;
      RecyclerView studyMaterialSubRv = ViewBindings.findChildViewById(rootView, id);
      if (studyMaterialSubRv == null) {
        break missingId;
      }

      id = R.id.study_sub_material_fab;
      FloatingActionButton studySubMaterialFab = ViewBindings.findChildViewById(rootView, id);
      if (studySubMaterialFab == null) {
        break missingId;
      }

      // The sub_menu id is also used by the sub-folder binding. Each binding searches only its own
      // rootView, so the two never see each other's views.
      id = R.id.sub_menu;
      FloatingActionMenu subMenu = ViewBindings.findChildViewById(rootView, id);
      if (subMenu == null) {
        break missingId;
      }

      id = R.id.sub_sub_folder_rv;
      RecyclerView subSubFolderRv = ViewBindings.findChildViewById(rootView, id);
      if (subSubFolderRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle_sub_sub;
      TextView tvTitleSubSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubSub == null) {
        break missingId;
      }

      // rootView and mainLayout receive the same RelativeLayout object.
      return new ActivitySubSubFolderBinding((RelativeLayout) rootView, folderDetailFab1, ivBackSub,
          mainLayout, studyMaterialSubRv, studySubMaterialFab, subMenu, subSubFolderRv, toolbar,
          tvTitleSubSub);
    }
    // Only a break reaches this line. The numeric id is turned into its resource name so the
    // exception message identifies the view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
