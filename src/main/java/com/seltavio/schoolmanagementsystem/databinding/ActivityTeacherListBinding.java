/*
 * Binds the teacher list screen to typed fields. The screen includes a search EditText inside a
 * RelativeLayout, a CardView holding two count TextViews, a RecyclerView and a Material
 * FloatingActionButton. inflate loads R.layout.activity_teacher_list and passes it to bind. bind
 * looks up nine ids in order and treats the RelativeLayout root as mainLayout. If a lookup returns
 * null, bind throws a NullPointerException naming that id, so callers get either a complete
 * binding or an exception.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltavio.schoolmanagementsystem.R;

public final class ActivityTeacherListBinding implements ViewBinding {
  /**
   * The root view; bind stores the same object in mainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout searchviewRel;

  /**
   * The field name is spelled serachTxt and bound from the id serach_txt, so code that uses it
   * must keep that spelling.
   */
  @NonNull
  public final EditText serachTxt;

  /**
   * This field comes from the Material components library rather than the clans fab library, so
   * its API is that of the Material FloatingActionButton.
   */
  @NonNull
  public final FloatingActionButton teacherDetailFab;

  @NonNull
  public final RecyclerView teacherDetailRvList;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The id names a RelativeLayout but the field is a CardView, so the view with id total_count_rel
   * must be a CardView or a subclass for the assignment to succeed.
   */
  @NonNull
  public final CardView totalCountRel;

  @NonNull
  public final TextView totalTeacherCount;

  @NonNull
  public final TextView totalTeacherTxt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind can create an instance, and only once every view has been confirmed
   * present.
   */
  private ActivityTeacherListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout searchviewRel,
      @NonNull EditText serachTxt, @NonNull FloatingActionButton teacherDetailFab,
      @NonNull RecyclerView teacherDetailRvList, @NonNull RelativeLayout toolbar,
      @NonNull CardView totalCountRel, @NonNull TextView totalTeacherCount,
      @NonNull TextView totalTeacherTxt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mainLayout = mainLayout;
    this.searchviewRel = searchviewRel;
    this.serachTxt = serachTxt;
    this.teacherDetailFab = teacherDetailFab;
    this.teacherDetailRvList = teacherDetailRvList;
    this.toolbar = toolbar;
    this.totalCountRel = totalCountRel;
    this.totalTeacherCount = totalTeacherCount;
    this.totalTeacherTxt = totalTeacherTxt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. With attachToParent true,
    // the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_teacher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id holding the missing view's id. Because
    // ivBack is checked first, a layout that lacks both ivBack and tvTitle reports only ivBack.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root becomes mainLayout directly. If the root is not a RelativeLayout, this cast
      // throws ClassCastException after only the ivBack check has run.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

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

      id = R.id.teacher_detail_fab;
      FloatingActionButton teacherDetailFab = ViewBindings.findChildViewById(rootView, id);
      if (teacherDetailFab == null) {
        break missingId;
      }

      id = R.id.teacher_detail_rv_list;
      RecyclerView teacherDetailRvList = ViewBindings.findChildViewById(rootView, id);
      if (teacherDetailRvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This toolbar is typed RelativeLayout, so a view of another type under this id fails the
      // assignment with ClassCastException.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_count_rel;
      CardView totalCountRel = ViewBindings.findChildViewById(rootView, id);
      if (totalCountRel == null) {
        break missingId;
      }

      id = R.id.total_teacher_count;
      TextView totalTeacherCount = ViewBindings.findChildViewById(rootView, id);
      if (totalTeacherCount == null) {
        break missingId;
      }

      id = R.id.total_teacher_txt;
      TextView totalTeacherTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalTeacherTxt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine looked-up views are non-null at this point, and rootView and mainLayout refer to
      // the same object.
      return new ActivityTeacherListBinding((RelativeLayout) rootView, ivBack, mainLayout,
          searchviewRel, serachTxt, teacherDetailFab, teacherDetailRvList, toolbar, totalCountRel,
          totalTeacherCount, totalTeacherTxt, tvTitle);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
