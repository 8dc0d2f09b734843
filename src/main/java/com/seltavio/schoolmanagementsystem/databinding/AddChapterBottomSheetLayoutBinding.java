/*
 * Binds the views of a bottom-sheet form with a name input, a subject dropdown, a header and
 * delete controls, so callers use fields instead of lookups. The inflate methods create the tree
 * from the layout resource and pass its root to bind. bind looks up seven children by ID in a set
 * order and returns a complete holder, or throws naming the first absent ID. The references are
 * final and tied to the one tree they were read from.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

public final class AddChapterBottomSheetLayoutBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout by bind; any other root class fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout, not a Button, so the submit tap must be handled on this layout view.
   */
  @NonNull
  public final RelativeLayout btnSubmitChapterRel;

  @NonNull
  public final TextView chapterHeaderTxt;

  @NonNull
  public final RelativeLayout deleteRel;

  @NonNull
  public final EditText etChapterNameBt;

  @NonNull
  public final TextView etChapterNameError;

  /**
   * The binding only holds this Spinner; adapter and selection handling are left to the caller.
   */
  @NonNull
  public final Spinner selectSubjectSp;

  @NonNull
  public final ImageView taskDeleteIcon;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field is ever null.
   */
  private AddChapterBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnSubmitChapterRel, @NonNull TextView chapterHeaderTxt,
      @NonNull RelativeLayout deleteRel, @NonNull EditText etChapterNameBt,
      @NonNull TextView etChapterNameError, @NonNull Spinner selectSubjectSp,
      @NonNull ImageView taskDeleteIcon) {
    this.rootView = rootView;
    this.btnSubmitChapterRel = btnSubmitChapterRel;
    this.chapterHeaderTxt = chapterHeaderTxt;
    this.deleteRel = deleteRel;
    this.etChapterNameBt = etChapterNameBt;
    this.etChapterNameError = etChapterNameError;
    this.selectSubjectSp = selectSubjectSp;
    this.taskDeleteIcon = taskDeleteIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddChapterBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned unattached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddChapterBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.add_chapter_bottom_sheet_layout, parent, false);
    // attachToParent set to true needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddChapterBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves the failing ID in id; if delete_rel
    // is absent, for example, the message names delete_rel after the first two lookups succeed.
    missingId: {
      id = R.id.btn_submit_chapter_rel;
      RelativeLayout btnSubmitChapterRel = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitChapterRel == null) {
        break missingId;
      }

      id = R.id.chapter_header_txt;
      TextView chapterHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (chapterHeaderTxt == null) {
        break missingId;
      }

      id = R.id.delete_rel;
      RelativeLayout deleteRel = ViewBindings.findChildViewById(rootView, id);
      if (deleteRel == null) {
        break missingId;
      }

      id = R.id.et_chapter_name_bt;
      EditText etChapterNameBt = ViewBindings.findChildViewById(rootView, id);
      if (etChapterNameBt == null) {
        break missingId;
      }

      id = R.id.et_chapter_name_error;
      TextView etChapterNameError = ViewBindings.findChildViewById(rootView, id);
      if (etChapterNameError == null) {
        break missingId;
      }

      id = R.id.select_subject_sp;
      Spinner selectSubjectSp = ViewBindings.findChildViewById(rootView, id);
      if (selectSubjectSp == null) {
        break missingId;
      }

      id = R.id.task_delete_icon;
      ImageView taskDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskDeleteIcon == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast needs a LinearLayout root.
      return new AddChapterBottomSheetLayoutBinding((LinearLayout) rootView, btnSubmitChapterRel,
          chapterHeaderTxt, deleteRel, etChapterNameBt, etChapterNameError, selectSubjectSp,
          taskDeleteIcon);
    }
    // Turns the ID left in id into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
