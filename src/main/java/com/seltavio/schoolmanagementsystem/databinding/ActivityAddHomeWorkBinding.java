/*
 * Gives typed, non-null references to the views of the activity_add_home_work layout: EditTexts
 * and TextViews, two Spinners, a LinearLayout row, delete controls and a toolbar. Either inflate
 * overload builds the tree from R.layout.activity_add_home_work and delegates to bind. bind looks
 * up each id in a fixed order and only then calls the private constructor. A missing id stops
 * binding at the first gap and throws a NullPointerException carrying that id's resource name. A
 * root that is not a RelativeLayout fails its cast before any lookup, and addHomeWorkMainLayout
 * and getRoot refer to the same root view.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Every field is final and assigned once, and instances exist only through bind.
 */
public final class ActivityAddHomeWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not resolved by id: it is the cast root, so this field and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout addHomeWorkMainLayout;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final RelativeLayout deleteRel;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final TextView etDescriptionError;

  /**
   * etStartDate and etEndDate are plain EditText references. Nothing in this class restricts or
   * formats what they hold.
   */
  @NonNull
  public final EditText etEndDate;

  @NonNull
  public final EditText etFileName;

  @NonNull
  public final TextView etFileNameError;

  @NonNull
  public final EditText etHomeWorkTitle;

  @NonNull
  public final TextView etHomeWorkTitleError;

  @NonNull
  public final EditText etStartDate;

  @NonNull
  public final TextView etSubjectError;

  /**
   * bind requires this row to be present in the tree but does not check its visibility, so a row
   * the layout hides still binds.
   */
  @NonNull
  public final LinearLayout fileNameLi;

  @NonNull
  public final ImageView ivBack;

  /**
   * Both Spinners are returned without an adapter or selection set here. Populating them is left
   * to the caller.
   */
  @NonNull
  public final Spinner selectFileTypeSp;

  @NonNull
  public final TextView selectFileTypeTxt;

  @NonNull
  public final Spinner selectSubjectSp;

  @NonNull
  public final TextView tlEndDateError;

  @NonNull
  public final TextView tlSelectFileType;

  @NonNull
  public final TextView tlStartDateError;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reaching this constructor means every lookup in bind returned non-null. Arguments are stored
   * under fields of the same names.
   */
  private ActivityAddHomeWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addHomeWorkMainLayout, @NonNull Button btnSubmit,
      @NonNull ImageView deleteIcon, @NonNull RelativeLayout deleteRel,
      @NonNull EditText etDescription, @NonNull TextView etDescriptionError,
      @NonNull EditText etEndDate, @NonNull EditText etFileName,
      @NonNull TextView etFileNameError, @NonNull EditText etHomeWorkTitle,
      @NonNull TextView etHomeWorkTitleError, @NonNull EditText etStartDate,
      @NonNull TextView etSubjectError, @NonNull LinearLayout fileNameLi,
      @NonNull ImageView ivBack, @NonNull Spinner selectFileTypeSp,
      @NonNull TextView selectFileTypeTxt, @NonNull Spinner selectSubjectSp,
      @NonNull TextView tlEndDateError, @NonNull TextView tlSelectFileType,
      @NonNull TextView tlStartDateError, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addHomeWorkMainLayout = addHomeWorkMainLayout;
    this.btnSubmit = btnSubmit;
    this.deleteIcon = deleteIcon;
    this.deleteRel = deleteRel;
    this.etDescription = etDescription;
    this.etDescriptionError = etDescriptionError;
    this.etEndDate = etEndDate;
    this.etFileName = etFileName;
    this.etFileNameError = etFileNameError;
    this.etHomeWorkTitle = etHomeWorkTitle;
    this.etHomeWorkTitleError = etHomeWorkTitleError;
    this.etStartDate = etStartDate;
    this.etSubjectError = etSubjectError;
    this.fileNameLi = fileNameLi;
    this.ivBack = ivBack;
    this.selectFileTypeSp = selectFileTypeSp;
    this.selectFileTypeTxt = selectFileTypeTxt;
    this.selectSubjectSp = selectSubjectSp;
    this.tlEndDateError = tlEndDateError;
    this.tlSelectFileType = tlSelectFileType;
    this.tlStartDateError = tlStartDateError;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies ViewBinding and returns the same RelativeLayout passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static ActivityAddHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityAddHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout root that bind expects. Attaching here
    // would make LayoutInflater return the parent instead.
    View root = inflater.inflate(R.layout.activity_add_home_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHomeWorkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: id is set before each lookup, so a break leaves it naming the first missing
    // view in this order. For example, if et_end_date and tl_end_date_error are both absent, only
    // et_end_date is reported, because it is checked earlier.
    missingId: {
      // Cast, not searched for. A root that is not a RelativeLayout throws ClassCastException
      // before any id is tried.
      RelativeLayout addHomeWorkMainLayout = (RelativeLayout) rootView;

      id = R.id.btn_submit;
      // findChildViewById searches below rootView and yields null when no view has the id, which
      // triggers the break.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.delete_rel;
      RelativeLayout deleteRel = ViewBindings.findChildViewById(rootView, id);
      if (deleteRel == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_description_error;
      TextView etDescriptionError = ViewBindings.findChildViewById(rootView, id);
      if (etDescriptionError == null) {
        break missingId;
      }

      id = R.id.et_end_date;
      EditText etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.et_file_name;
      EditText etFileName = ViewBindings.findChildViewById(rootView, id);
      if (etFileName == null) {
        break missingId;
      }

      id = R.id.et_file_name_error;
      TextView etFileNameError = ViewBindings.findChildViewById(rootView, id);
      if (etFileNameError == null) {
        break missingId;
      }

      id = R.id.et_home_work_title;
      EditText etHomeWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (etHomeWorkTitle == null) {
        break missingId;
      }

      id = R.id.et_home_work_title_error;
      TextView etHomeWorkTitleError = ViewBindings.findChildViewById(rootView, id);
      if (etHomeWorkTitleError == null) {
        break missingId;
      }

      id = R.id.et_start_date;
      EditText etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.et_subject_error;
      TextView etSubjectError = ViewBindings.findChildViewById(rootView, id);
      if (etSubjectError == null) {
        break missingId;
      }

      id = R.id.file_name_li;
      LinearLayout fileNameLi = ViewBindings.findChildViewById(rootView, id);
      if (fileNameLi == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.select_file_type_sp;
      Spinner selectFileTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (selectFileTypeSp == null) {
        break missingId;
      }

      id = R.id.select_file_type_txt;
      TextView selectFileTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectFileTypeTxt == null) {
        break missingId;
      }

      id = R.id.select_subject_sp;
      Spinner selectSubjectSp = ViewBindings.findChildViewById(rootView, id);
      if (selectSubjectSp == null) {
        break missingId;
      }

      id = R.id.tl_end_date_error;
      TextView tlEndDateError = ViewBindings.findChildViewById(rootView, id);
      if (tlEndDateError == null) {
        break missingId;
      }

      id = R.id.tl_select_file_type;
      TextView tlSelectFileType = ViewBindings.findChildViewById(rootView, id);
      if (tlSelectFileType == null) {
        break missingId;
      }

      id = R.id.tl_start_date_error;
      TextView tlStartDateError = ViewBindings.findChildViewById(rootView, id);
      if (tlStartDateError == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Resolves tvTitle, matching the gallery layout's id rather than the tv_title id that the
      // folder layout uses.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // two TextViews, would still compile but bind the wrong views to the fields.
      return new ActivityAddHomeWorkBinding((RelativeLayout) rootView, addHomeWorkMainLayout,
          btnSubmit, deleteIcon, deleteRel, etDescription, etDescriptionError, etEndDate,
          etFileName, etFileNameError, etHomeWorkTitle, etHomeWorkTitleError, etStartDate,
          etSubjectError, fileNameLi, ivBack, selectFileTypeSp, selectFileTypeTxt, selectSubjectSp,
          tlEndDateError, tlSelectFileType, tlStartDateError, toolbar, tvTitle);
    }
    // Reached only by a break. getResourceName turns the failed id into a package:type/entry name,
    // so a missing select_subject_sp yields a message ending in id/select_subject_sp.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so callers never receive a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
