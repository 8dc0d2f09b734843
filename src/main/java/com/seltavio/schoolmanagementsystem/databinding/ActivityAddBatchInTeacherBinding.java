/*
 * Binds the views of the activity_add_batch_in_teacher layout to typed fields: a list, a floating
 * action button, a back image, a toolbar and a title. inflate inflates the layout and passes its
 * root to bind. bind finds each child by id, stops at the first one absent with a
 * NullPointerException naming it, and only then builds the instance. The root RelativeLayout is
 * held privately and also exposed as tbatchMainLayout.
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

public final class ActivityAddBatchInTeacherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView batchinTeacherRvList;

  @NonNull
  public final FloatingActionButton deleteAddTeacherDetailFab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout tbatchMainLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance. The three RelativeLayout parameters
   * are positional and easy to swap unnoticed.
   */
  private ActivityAddBatchInTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView batchinTeacherRvList,
      @NonNull FloatingActionButton deleteAddTeacherDetailFab, @NonNull ImageView ivBack,
      @NonNull RelativeLayout tbatchMainLayout, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.batchinTeacherRvList = batchinTeacherRvList;
    this.deleteAddTeacherDetailFab = deleteAddTeacherDetailFab;
    this.ivBack = ivBack;
    this.tbatchMainLayout = tbatchMainLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBatchInTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBatchInTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own root. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_add_batch_in_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBatchInTeacherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id holding the failing id, skipping the return. Only the
    // first missing view is named.
    missingId: {
      id = R.id.batchin_teacher_rv_list;
      RecyclerView batchinTeacherRvList = ViewBindings.findChildViewById(rootView, id);
      if (batchinTeacherRvList == null) {
        break missingId;
      }

      id = R.id.delete_add_teacher_detail_fab;
      // The result is cast to FloatingActionButton, so a different view class under this id throws
      // a ClassCastException rather than breaking.
      FloatingActionButton deleteAddTeacherDetailFab = ViewBindings.findChildViewById(rootView, id);
      if (deleteAddTeacherDetailFab == null) {
        break missingId;
      }

      // Uses the snake_case ids iv_back and tv_title, whereas the batch-class layout's binding
      // looks up ivBack and tvTitle.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is unchanged. A root that is not a
      // RelativeLayout throws a ClassCastException here.
      RelativeLayout tbatchMainLayout = (RelativeLayout) rootView;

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

      return new ActivityAddBatchInTeacherBinding((RelativeLayout) rootView, batchinTeacherRvList,
          deleteAddTeacherDetailFab, ivBack, tbatchMainLayout, toolbar, tvTitle);
    }
    // Reached only after a break. It converts the failing id to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
