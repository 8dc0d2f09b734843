/*
 * Wraps the activity_student_list layout so callers reach its back icon, search box, progress bar,
 * student list, count card and title as typed fields instead of repeated findViewById calls. Both
 * inflate overloads end in bind, which resolves every child once and either returns a fully
 * populated instance or throws, so no field is ever left null. The layout's root must be a
 * RelativeLayout, and it is stored as both rootView and mainStLayout.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

public final class ActivityStudentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout mainStLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout searchviewRel;

  @NonNull
  public final EditText serachTxt;

  @NonNull
  public final RecyclerView studentDetailRvList;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final CardView totalCountRel;

  @NonNull
  public final TextView totalStudentCount;

  @NonNull
  public final TextView totalStudentTxt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance and every argument has already been found.
   */
  private ActivityStudentListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout mainStLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout searchviewRel, @NonNull EditText serachTxt,
      @NonNull RecyclerView studentDetailRvList, @NonNull RelativeLayout toolbar,
      @NonNull CardView totalCountRel, @NonNull TextView totalStudentCount,
      @NonNull TextView totalStudentTxt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mainStLayout = mainStLayout;
    this.progressBar = progressBar;
    this.searchviewRel = searchviewRel;
    this.serachTxt = serachTxt;
    this.studentDetailRvList = studentDetailRvList;
    this.toolbar = toolbar;
    this.totalCountRel = totalCountRel;
    this.totalStudentCount = totalStudentCount;
    this.totalStudentTxt = totalStudentTxt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to that parent's type, but
    // attachment is always false here and done by hand below, so both attach choices share one
    // path; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so breaking out at any check leaves id
    // naming the first absent view in this order, and control drops to the throw below.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast rather than searched for; a root of another
      // type fails here with ClassCastException instead of the missing-view message.
      RelativeLayout mainStLayout = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.total_count_rel;
      CardView totalCountRel = ViewBindings.findChildViewById(rootView, id);
      if (totalCountRel == null) {
        break missingId;
      }

      id = R.id.total_student_count;
      TextView totalStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (totalStudentCount == null) {
        break missingId;
      }

      id = R.id.total_student_txt;
      TextView totalStudentTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalStudentTxt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityStudentListBinding((RelativeLayout) rootView, ivBack, mainStLayout,
          progressBar, searchviewRel, serachTxt, studentDetailRvList, toolbar, totalCountRel,
          totalStudentCount, totalStudentTxt, tvTitle);
    }
    // Turns the numeric ID into its full resource name; for example a missing progress bar gives
    // "Missing required view with ID: com.seltavio.schoolmanagementsystem:id/progressBar", so a
    // layout edit that drops or renames a view fails at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
