/*
 * Binds the activity_student_upload_hw layout, giving typed access to two floating action buttons,
 * a date, attachments and status text, an info card, a list, a toolbar, a back icon and a header
 * title. inflate builds the view tree from that layout and hands it to bind, which finds each
 * required child beneath the root in a fixed sequence. If every lookup succeeds it builds an
 * immutable holder; otherwise it throws, naming the first missing view. The root must be a
 * RelativeLayout and is stored twice, as the private rootView and as
 * homeworkUploadStudentMainLayout.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltavio.schoolmanagementsystem.R;

public final class ActivityStudentUploadHwBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addHomeWorkStudentFab;

  @NonNull
  public final FloatingActionButton checkHomeWorkStudentFab;

  @NonNull
  public final TextView dateTimeTxt;

  @NonNull
  public final TextView homeWorkAttachmentsTxt;

  @NonNull
  public final TextView homeWorkStatusTxt;

  @NonNull
  public final RelativeLayout homeworkUploadStudentMainLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CardView mockInfoCv;

  @NonNull
  public final RelativeLayout mockTestRel;

  @NonNull
  public final RecyclerView studentHwRv;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitleHeader;

  /**
   * Private constructor: instances come only from bind, so each argument has passed its null check
   * first.
   */
  private ActivityStudentUploadHwBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addHomeWorkStudentFab,
      @NonNull FloatingActionButton checkHomeWorkStudentFab, @NonNull TextView dateTimeTxt,
      @NonNull TextView homeWorkAttachmentsTxt, @NonNull TextView homeWorkStatusTxt,
      @NonNull RelativeLayout homeworkUploadStudentMainLayout, @NonNull ImageView ivBack,
      @NonNull CardView mockInfoCv, @NonNull RelativeLayout mockTestRel,
      @NonNull RecyclerView studentHwRv, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitleHeader) {
    this.rootView = rootView;
    this.addHomeWorkStudentFab = addHomeWorkStudentFab;
    this.checkHomeWorkStudentFab = checkHomeWorkStudentFab;
    this.dateTimeTxt = dateTimeTxt;
    this.homeWorkAttachmentsTxt = homeWorkAttachmentsTxt;
    this.homeWorkStatusTxt = homeWorkStatusTxt;
    this.homeworkUploadStudentMainLayout = homeworkUploadStudentMainLayout;
    this.ivBack = ivBack;
    this.mockInfoCv = mockInfoCv;
    this.mockTestRel = mockTestRel;
    this.studentHwRv = studentHwRv;
    this.toolbar = toolbar;
    this.tvTitleHeader = tvTitleHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentUploadHwBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the XML's root layout params are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentUploadHwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only decides what layout params the root
    // gets, and the optional addView below does the attaching, so attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.activity_student_upload_hw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentUploadHwBinding bind(@NonNull View rootView) {
    int id;
    // Before each search the ID goes into id, so when a check breaks out, id is the first missing
    // view in this order; for example, if both the status text and the list are absent, only the
    // status text's ID is reported.
    missingId: {
      id = R.id.add_home_work_student_fab;
      FloatingActionButton addHomeWorkStudentFab = ViewBindings.findChildViewById(rootView, id);
      if (addHomeWorkStudentFab == null) {
        break missingId;
      }

      id = R.id.check_home_work_student_fab;
      FloatingActionButton checkHomeWorkStudentFab = ViewBindings.findChildViewById(rootView, id);
      if (checkHomeWorkStudentFab == null) {
        break missingId;
      }

      id = R.id.date_time_txt;
      TextView dateTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTxt == null) {
        break missingId;
      }

      id = R.id.home_work_attachments_txt;
      TextView homeWorkAttachmentsTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeWorkAttachmentsTxt == null) {
        break missingId;
      }

      id = R.id.home_work_status_txt;
      TextView homeWorkStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeWorkStatusTxt == null) {
        break missingId;
      }

      // The main layout is the root itself, taken by cast; it is not looked up by ID, and a root
      // of another class throws ClassCastException here.
      RelativeLayout homeworkUploadStudentMainLayout = (RelativeLayout) rootView;

      // This layout uses the IDs ivBack and tvTitle_header, which do not match the iv_back or
      // tv_title forms used elsewhere, so a rename in the XML must be mirrored here.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mock_info_cv;
      CardView mockInfoCv = ViewBindings.findChildViewById(rootView, id);
      if (mockInfoCv == null) {
        break missingId;
      }

      id = R.id.mock_test_rel;
      RelativeLayout mockTestRel = ViewBindings.findChildViewById(rootView, id);
      if (mockTestRel == null) {
        break missingId;
      }

      id = R.id.student_hw_rv;
      RecyclerView studentHwRv = ViewBindings.findChildViewById(rootView, id);
      if (studentHwRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle_header;
      TextView tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again and is the same
      // object as homeworkUploadStudentMainLayout.
      return new ActivityStudentUploadHwBinding((RelativeLayout) rootView, addHomeWorkStudentFab,
          checkHomeWorkStudentFab, dateTimeTxt, homeWorkAttachmentsTxt, homeWorkStatusTxt,
          homeworkUploadStudentMainLayout, ivBack, mockInfoCv, mockTestRel, studentHwRv, toolbar,
          tvTitleHeader);
    }
    // Resolves the failing ID to a full resource name, such as
    // "com.seltavio.schoolmanagementsystem:id/student_hw_rv", and appends it to the message of the
    // NullPointerException thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
