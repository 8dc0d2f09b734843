/*
 * Binds the activity_store_student_list layout: inflate builds the view tree, and bind resolves
 * nine required children by id, plus the root itself. bind throws a NullPointerException naming
 * the first child that is absent. Among the fields are two RecyclerViews, storein and storeout,
 * next to a TabLayout and a search EditText. Nothing here switches between the lists or reads the
 * text; callers do that through the public fields. rootView and storeStudentListMainLayout point
 * to the same RelativeLayout.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.seltavio.schoolmanagementsystem.R;

public final class ActivityStoreStudentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton deleteAddStudentDetailFab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout searchviewRel;

  /**
   * The only editable view in this layout; bind looks it up with R.id.serach_txt.
   */
  @NonNull
  public final EditText serachTxt;

  /**
   * Assigned the root by a cast, not looked up, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout storeStudentListMainLayout;

  @NonNull
  public final TabLayout storeTabLayout;

  /**
   * Both lists are required: bind fails if either storein_student_rv_list or
   * storeout_student_rv_list is missing, even when a screen shows only one of them.
   */
  @NonNull
  public final RecyclerView storeinStudentRvList;

  @NonNull
  public final RecyclerView storeoutStudentRvList;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityStoreStudentListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton deleteAddStudentDetailFab, @NonNull ImageView ivBack,
      @NonNull RelativeLayout searchviewRel, @NonNull EditText serachTxt,
      @NonNull RelativeLayout storeStudentListMainLayout, @NonNull TabLayout storeTabLayout,
      @NonNull RecyclerView storeinStudentRvList, @NonNull RecyclerView storeoutStudentRvList,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.deleteAddStudentDetailFab = deleteAddStudentDetailFab;
    this.ivBack = ivBack;
    this.searchviewRel = searchviewRel;
    this.serachTxt = serachTxt;
    this.storeStudentListMainLayout = storeStudentListMainLayout;
    this.storeTabLayout = storeTabLayout;
    this.storeinStudentRvList = storeinStudentRvList;
    this.storeoutStudentRvList = storeoutStudentRvList;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the root gets layout parameters from parent, then adds it
   * by hand only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityStoreStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * delete_add_student_detail_fab is checked first and tv_title last, following the fields'
   * alphabetical order; the exception reports only the earliest missing id.
   */
  @NonNull
  public static ActivityStoreStudentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup leaves this block with id set to the failing id; only a full set of views
    // reaches the return inside.
    missingId: {
      id = R.id.delete_add_student_detail_fab;
      FloatingActionButton deleteAddStudentDetailFab = ViewBindings.findChildViewById(rootView, id);
      if (deleteAddStudentDetailFab == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.searchview_rel;
      RelativeLayout searchviewRel = ViewBindings.findChildViewById(rootView, id);
      if (searchviewRel == null) {
        break missingId;
      }

      id = R.id.serach_txt;
      EditText serachTxt = ViewBindings.findChildViewById(rootView, id);
      if (serachTxt == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after four lookups have already
      // run.
      RelativeLayout storeStudentListMainLayout = (RelativeLayout) rootView;

      id = R.id.store_tab_layout;
      TabLayout storeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeTabLayout == null) {
        break missingId;
      }

      id = R.id.storein_student_rv_list;
      RecyclerView storeinStudentRvList = ViewBindings.findChildViewById(rootView, id);
      if (storeinStudentRvList == null) {
        break missingId;
      }

      id = R.id.storeout_student_rv_list;
      RecyclerView storeoutStudentRvList = ViewBindings.findChildViewById(rootView, id);
      if (storeoutStudentRvList == null) {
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

      return new ActivityStoreStudentListBinding((RelativeLayout) rootView,
          deleteAddStudentDetailFab, ivBack, searchviewRel, serachTxt, storeStudentListMainLayout,
          storeTabLayout, storeinStudentRvList, storeoutStudentRvList, toolbar, tvTitle);
    }
    // The failed id is turned into its resource name for the message; an id these resources do not
    // know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
