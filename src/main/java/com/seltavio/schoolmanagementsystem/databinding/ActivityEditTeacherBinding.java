/*
 * Holds direct references to the widgets of the layout R.layout.activity_edit_teacher so callers
 * can reach each one without repeated lookups. A caller gets an instance from inflate, which
 * builds the layout and hands its root to bind, or calls bind directly on a root that is already
 * inflated. bind looks up every required child by resource id. It either returns an instance with
 * all fields filled or throws, naming the first id it could not find. Once built, the instance
 * keeps no other state and does no further lookups, and getRoot returns the top-level view to give
 * to setContentView or a parent.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditTeacherBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as mainLayout, because
   * bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is non-null after construction, because bind stops and throws before
   * constructing if any lookup returns null.
   */
  @NonNull
  public final LinearLayout bankDetailLi;

  @NonNull
  public final LinearLayout bankNoLi;

  @NonNull
  public final LinearLayout batchLi;

  @NonNull
  public final RecyclerView batchNameListRv;

  @NonNull
  public final Button btnSelectBatch;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout deleteTeacherRel;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final TextView etBankNameError;

  @NonNull
  public final EditText etBankNo;

  @NonNull
  public final TextView etBankNoError;

  @NonNull
  public final EditText etIfscCode;

  @NonNull
  public final TextView etIfscCodeError;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TextView etMobileError;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView etNameError;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView etPasswordError;

  @NonNull
  public final LinearLayout ifscCodeLi;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivProfileImage;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout passwordLi;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance; it checks each view before passing it
   * here, and the constructor only stores them without checking again.
   */
  private ActivityEditTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bankDetailLi, @NonNull LinearLayout bankNoLi,
      @NonNull LinearLayout batchLi, @NonNull RecyclerView batchNameListRv,
      @NonNull Button btnSelectBatch, @NonNull Button btnSubmit,
      @NonNull RelativeLayout deleteTeacherRel, @NonNull EditText etBankName,
      @NonNull TextView etBankNameError, @NonNull EditText etBankNo,
      @NonNull TextView etBankNoError, @NonNull EditText etIfscCode,
      @NonNull TextView etIfscCodeError, @NonNull EditText etMobile,
      @NonNull TextView etMobileError, @NonNull EditText etName, @NonNull TextView etNameError,
      @NonNull EditText etPassword, @NonNull TextView etPasswordError,
      @NonNull LinearLayout ifscCodeLi, @NonNull ImageView ivBack,
      @NonNull CircleImageView ivProfileImage, @NonNull RelativeLayout mainLayout,
      @NonNull LinearLayout passwordLi, @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bankDetailLi = bankDetailLi;
    this.bankNoLi = bankNoLi;
    this.batchLi = batchLi;
    this.batchNameListRv = batchNameListRv;
    this.btnSelectBatch = btnSelectBatch;
    this.btnSubmit = btnSubmit;
    this.deleteTeacherRel = deleteTeacherRel;
    this.etBankName = etBankName;
    this.etBankNameError = etBankNameError;
    this.etBankNo = etBankNo;
    this.etBankNoError = etBankNoError;
    this.etIfscCode = etIfscCode;
    this.etIfscCodeError = etIfscCodeError;
    this.etMobile = etMobile;
    this.etMobileError = etMobileError;
    this.etName = etName;
    this.etNameError = etNameError;
    this.etPassword = etPassword;
    this.etPasswordError = etPasswordError;
    this.ifscCodeLi = ifscCodeLi;
    this.ivBack = ivBack;
    this.ivProfileImage = ivProfileImage;
    this.mainLayout = mainLayout;
    this.passwordLi = passwordLi;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not applied against any
   * container; use the three-argument form when a parent exists.
   */
  @NonNull
  public static ActivityEditTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand afterwards, so bind runs on the same
    // standalone root in both cases.
    View root = inflater.inflate(R.layout.activity_edit_teacher, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTeacherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching. When a lookup returns null and the break leaves
    // this labelled block, id still holds the resource id that failed. Lookups run in a fixed
    // order and stop at the first miss, so only one missing view is reported even when several are
    // absent.
    missingId: {
      id = R.id.bank_detail_li;
      // findChildViewById searches the root's descendants but never the root itself. The generic
      // result is cast to the declared type, so a view with the right id but an incompatible class
      // fails with a ClassCastException rather than taking the missing-id path.
      LinearLayout bankDetailLi = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailLi == null) {
        break missingId;
      }

      id = R.id.bank_no_li;
      LinearLayout bankNoLi = ViewBindings.findChildViewById(rootView, id);
      if (bankNoLi == null) {
        break missingId;
      }

      id = R.id.batch_li;
      LinearLayout batchLi = ViewBindings.findChildViewById(rootView, id);
      if (batchLi == null) {
        break missingId;
      }

      id = R.id.batch_name_list_rv;
      RecyclerView batchNameListRv = ViewBindings.findChildViewById(rootView, id);
      if (batchNameListRv == null) {
        break missingId;
      }

      id = R.id.btn_select_batch;
      Button btnSelectBatch = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBatch == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.delete_teacher_rel;
      RelativeLayout deleteTeacherRel = ViewBindings.findChildViewById(rootView, id);
      if (deleteTeacherRel == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_bank_name_error;
      TextView etBankNameError = ViewBindings.findChildViewById(rootView, id);
      if (etBankNameError == null) {
        break missingId;
      }

      id = R.id.et_bank_no;
      EditText etBankNo = ViewBindings.findChildViewById(rootView, id);
      if (etBankNo == null) {
        break missingId;
      }

      id = R.id.et_bank_no_error;
      TextView etBankNoError = ViewBindings.findChildViewById(rootView, id);
      if (etBankNoError == null) {
        break missingId;
      }

      id = R.id.et_ifsc_code;
      EditText etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.et_ifsc_code_error;
      TextView etIfscCodeError = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCodeError == null) {
        break missingId;
      }

      // These resource ids keep capital letters (et_Mobile, et_Name, and their error ids), so the
      // layout must spell them exactly this way for the lookup to succeed.
      id = R.id.et_Mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_Mobile_error;
      TextView etMobileError = ViewBindings.findChildViewById(rootView, id);
      if (etMobileError == null) {
        break missingId;
      }

      id = R.id.et_Name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_Name_error;
      TextView etNameError = ViewBindings.findChildViewById(rootView, id);
      if (etNameError == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_error;
      TextView etPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordError == null) {
        break missingId;
      }

      id = R.id.ifsc_code_li;
      LinearLayout ifscCodeLi = ViewBindings.findChildViewById(rootView, id);
      if (ifscCodeLi == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      CircleImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      // No lookup here, because the root itself is the main layout. If the inflated root is not a
      // RelativeLayout, this cast throws a ClassCastException instead of producing the missing-id
      // message.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.password_li;
      LinearLayout passwordLi = ViewBindings.findChildViewById(rootView, id);
      if (passwordLi == null) {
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

      // Reached only when every lookup above succeeded; returning here skips the throw below,
      // which therefore runs only after a break.
      return new ActivityEditTeacherBinding((RelativeLayout) rootView, bankDetailLi, bankNoLi,
          batchLi, batchNameListRv, btnSelectBatch, btnSubmit, deleteTeacherRel, etBankName,
          etBankNameError, etBankNo, etBankNoError, etIfscCode, etIfscCodeError, etMobile,
          etMobileError, etName, etNameError, etPassword, etPasswordError, ifscCodeLi, ivBack,
          ivProfileImage, mainLayout, passwordLi, toolbar, tvTitle);
    }
    // Turns the numeric id into its full resource name. For example, if et_bank_no is absent the
    // message ends with the app package followed by ":id/et_bank_no".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown whichever view is absent, so a missing layout id always
    // reaches callers as this exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
