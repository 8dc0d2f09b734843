/*
 * Binds the activity_student_chat_list layout: inflate builds the view tree, and bind finds six
 * required children by id, plus the root. bind throws a NullPointerException naming the first
 * child that is absent. The layout offers one RecyclerView, a search EditText and a title
 * TextView, and rootView and studentChatListMainLayout are the same object.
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

import com.seltavio.schoolmanagementsystem.R;

public final class ActivityStudentChatListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout searchviewRel;

  @NonNull
  public final EditText serachTxt;

  @NonNull
  public final RelativeLayout studentChatListMainLayout;

  /**
   * A layout lacking R.id.student_detail_rv_list makes bind throw with that id's name.
   */
  @NonNull
  public final RecyclerView studentDetailRvList;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityStudentChatListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout searchviewRel, @NonNull EditText serachTxt,
      @NonNull RelativeLayout studentChatListMainLayout,
      @NonNull RecyclerView studentDetailRvList, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.searchviewRel = searchviewRel;
    this.serachTxt = serachTxt;
    this.studentChatListMainLayout = studentChatListMainLayout;
    this.studentDetailRvList = studentDetailRvList;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the root takes layout parameters from parent, then adds
   * it only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityStudentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_student_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field-name order, from iv_back to tv_title, and the first missing one ends the
   * search.
   */
  @NonNull
  public static ActivityStudentChatListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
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

      // The root is cast, not looked up, so a root of another type throws ClassCastException here.
      RelativeLayout studentChatListMainLayout = (RelativeLayout) rootView;

      id = R.id.student_detail_rv_list;
      RecyclerView studentDetailRvList = ViewBindings.findChildViewById(rootView, id);
      if (studentDetailRvList == null) {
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

      return new ActivityStudentChatListBinding((RelativeLayout) rootView, ivBack, searchviewRel,
          serachTxt, studentChatListMainLayout, studentDetailRvList, toolbar, tvTitle);
    }
    // Builds the message from the failing id's resource name; an id unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
