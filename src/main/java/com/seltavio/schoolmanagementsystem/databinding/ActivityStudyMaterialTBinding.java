/*
 * Binds the activity_study_material_t layout and exposes its views as typed final fields. These
 * include four RecyclerViews, a tab layout, a floating action button, buttons, images and several
 * RelativeLayout sections. inflate builds the view tree and hands it to bind, and bind can also
 * take an existing view. bind runs seventeen id lookups in a fixed order plus one cast of the
 * root. It stops at the first view it cannot find and throws, so a returned binding always has all
 * eighteen view fields non-null.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.seltavio.schoolmanagementsystem.R;

/**
 * Built only through bind, since the constructor is private, and no field is reassigned after
 * construction.
 */
public final class ActivityStudyMaterialTBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addSubjectRel;

  @NonNull
  public final RelativeLayout allFolderRel;

  @NonNull
  public final Button btnAddChapter;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LinearLayout btnContinueLi;

  @NonNull
  public final TextView btnFolder;

  @NonNull
  public final RecyclerView downloadsStudyMaterialRv;

  @NonNull
  public final RelativeLayout folderRel;

  @NonNull
  public final RecyclerView folderRv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView menuImg;

  @NonNull
  public final RecyclerView notesStudyMaterialRv;

  @NonNull
  public final FloatingActionButton studyMaterialFab;

  @NonNull
  public final TabLayout studyMaterialTabLayout2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleSubSub;

  @NonNull
  public final RecyclerView videoStudyMaterialRv;

  /**
   * The parameter order must match the argument list in bind exactly. Several parameters share a
   * type, for example four RecyclerViews and four RelativeLayouts besides the root. Swapping two
   * of them would still compile but would bind the wrong views.
   */
  private ActivityStudyMaterialTBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addSubjectRel, @NonNull RelativeLayout allFolderRel,
      @NonNull Button btnAddChapter, @NonNull Button btnContinue,
      @NonNull LinearLayout btnContinueLi, @NonNull TextView btnFolder,
      @NonNull RecyclerView downloadsStudyMaterialRv, @NonNull RelativeLayout folderRel,
      @NonNull RecyclerView folderRv, @NonNull ImageView ivBack,
      @NonNull RelativeLayout mainLayout, @NonNull ImageView menuImg,
      @NonNull RecyclerView notesStudyMaterialRv, @NonNull FloatingActionButton studyMaterialFab,
      @NonNull TabLayout studyMaterialTabLayout2, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitleSubSub, @NonNull RecyclerView videoStudyMaterialRv) {
    this.rootView = rootView;
    this.addSubjectRel = addSubjectRel;
    this.allFolderRel = allFolderRel;
    this.btnAddChapter = btnAddChapter;
    this.btnContinue = btnContinue;
    this.btnContinueLi = btnContinueLi;
    this.btnFolder = btnFolder;
    this.downloadsStudyMaterialRv = downloadsStudyMaterialRv;
    this.folderRel = folderRel;
    this.folderRv = folderRv;
    this.ivBack = ivBack;
    this.mainLayout = mainLayout;
    this.menuImg = menuImg;
    this.notesStudyMaterialRv = notesStudyMaterialRv;
    this.studyMaterialFab = studyMaterialFab;
    this.studyMaterialTabLayout2 = studyMaterialTabLayout2;
    this.toolbar = toolbar;
    this.tvTitleSubSub = tvTitleSubSub;
    this.videoStudyMaterialRv = videoStudyMaterialRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the same object held in mainLayout, since bind assigns both from the root view.
    return rootView;
  }

  @NonNull
  public static ActivityStudyMaterialTBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyMaterialTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params, because attachToRoot is passed
    // as false.
    View root = inflater.inflate(R.layout.activity_study_material_t, parent, false);
    if (attachToParent) {
      // Adding the view afterwards, instead of inflating with attach set, keeps root pointing at
      // the layout's own root and not at the parent. A null parent with attachToParent true fails
      // on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyMaterialTBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, so only the first absent view in that
      // order is reported. For example, if add_subject_rel and toolbar are both missing, the
      // message names add_subject_rel.
      id = R.id.add_subject_rel;
      RelativeLayout addSubjectRel = ViewBindings.findChildViewById(rootView, id);
      if (addSubjectRel == null) {
        break missingId;
      }

      id = R.id.all_folder_rel;
      RelativeLayout allFolderRel = ViewBindings.findChildViewById(rootView, id);
      if (allFolderRel == null) {
        break missingId;
      }

      id = R.id.btn_add_chapter;
      Button btnAddChapter = ViewBindings.findChildViewById(rootView, id);
      if (btnAddChapter == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnContinue_li;
      LinearLayout btnContinueLi = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueLi == null) {
        break missingId;
      }

      id = R.id.btn_folder;
      TextView btnFolder = ViewBindings.findChildViewById(rootView, id);
      if (btnFolder == null) {
        break missingId;
      }

      id = R.id.downloads_study_material_rv;
      RecyclerView downloadsStudyMaterialRv = ViewBindings.findChildViewById(rootView, id);
      if (downloadsStudyMaterialRv == null) {
        break missingId;
      }

      id = R.id.folder_rel;
      RelativeLayout folderRel = ViewBindings.findChildViewById(rootView, id);
      if (folderRel == null) {
        break missingId;
      }

      id = R.id.folder_rv;
      RecyclerView folderRv = ViewBindings.findChildViewById(rootView, id);
      if (folderRv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup is needed here: the root is reused as mainLayout and id keeps the value from the
      // ivBack lookup.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.menu_img;
      ImageView menuImg = ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.notes_study_material_rv;
      RecyclerView notesStudyMaterialRv = ViewBindings.findChildViewById(rootView, id);
      if (notesStudyMaterialRv == null) {
        break missingId;
      }

      id = R.id.study_material_fab;
      FloatingActionButton studyMaterialFab = ViewBindings.findChildViewById(rootView, id);
      if (studyMaterialFab == null) {
        break missingId;
      }

      id = R.id.study_material_tab_layout2;
      TabLayout studyMaterialTabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (studyMaterialTabLayout2 == null) {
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

      id = R.id.video_study_material_rv;
      RecyclerView videoStudyMaterialRv = ViewBindings.findChildViewById(rootView, id);
      if (videoStudyMaterialRv == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, and rootView and mainLayout are passed as
      // the same object.
      return new ActivityStudyMaterialTBinding((RelativeLayout) rootView, addSubjectRel, allFolderRel,
          btnAddChapter, btnContinue, btnContinueLi, btnFolder, downloadsStudyMaterialRv, folderRel,
          folderRv, ivBack, mainLayout, menuImg, notesStudyMaterialRv, studyMaterialFab,
          studyMaterialTabLayout2, toolbar, tvTitleSubSub, videoStudyMaterialRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only through a break, so id is the id of the view that came back null. The
    // error is raised as NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
