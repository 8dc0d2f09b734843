/*
 * Holds typed references to the views of the activity_doubt_student_list layout. inflate builds
 * the tree from the resource and passes its root to bind. bind finds five child views by id and
 * stores the root itself as doubtStudentListMainLayout, then calls the private constructor. Any
 * lookup that finds nothing makes bind throw with that view's resource name, so no instance exists
 * with an empty field.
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

public final class ActivityDoubtStudentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton doubtStudentListDetailFab;

  /**
   * The same object as the private rootView; bind assigns the cast root here rather than looking
   * it up.
   */
  @NonNull
  public final RelativeLayout doubtStudentListMainLayout;

  @NonNull
  public final RecyclerView doubtStudentListRvList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityDoubtStudentListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton doubtStudentListDetailFab,
      @NonNull RelativeLayout doubtStudentListMainLayout,
      @NonNull RecyclerView doubtStudentListRvList, @NonNull ImageView ivBack,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.doubtStudentListDetailFab = doubtStudentListDetailFab;
    this.doubtStudentListMainLayout = doubtStudentListMainLayout;
    this.doubtStudentListRvList = doubtStudentListRvList;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoubtStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoubtStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below attaches, so bind receives the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_doubt_student_list, parent, false);
    // A true attachToParent with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and only the first one that fails is reported.
   */
  @NonNull
  public static ActivityDoubtStudentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doubt_studentList_detail_fab;
      FloatingActionButton doubtStudentListDetailFab = ViewBindings.findChildViewById(rootView, id);
      if (doubtStudentListDetailFab == null) {
        break missingId;
      }

      // This step can't fail, so id still holds the fab's id until the list lookup replaces it.
      RelativeLayout doubtStudentListMainLayout = (RelativeLayout) rootView;

      id = R.id.doubt_studentList_rv_list;
      RecyclerView doubtStudentListRvList = ViewBindings.findChildViewById(rootView, id);
      if (doubtStudentListRvList == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast matches the one above, which has already succeeded by this point.
      return new ActivityDoubtStudentListBinding((RelativeLayout) rootView,
          doubtStudentListDetailFab, doubtStudentListMainLayout, doubtStudentListRvList, ivBack,
          toolbar, tvTitle);
    }
    // For example, if the fab and list are found but the back image is not, id holds R.id.ivBack
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
