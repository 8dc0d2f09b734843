/*
 * Binds the activity_student_list_hw layout, giving typed access to its date text, attachments
 * text, info card, submitted-students list and label, toolbar, back icon and title. Callers either
 * inflate, which creates the view tree and then binds it, or call bind on a tree they already
 * hold. bind checks each required child in a fixed order and throws on the first one absent, so a
 * returned instance always has every field set. The root view must be a RelativeLayout and is
 * exposed both through getRoot and as homeworkStudentListMainLayout.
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

import com.seltavio.schoolmanagementsystem.R;

public final class ActivityStudentListHwBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTimeTxt;

  @NonNull
  public final TextView homeWorkAttachmentsTxt;

  @NonNull
  public final RelativeLayout homeworkStudentListMainLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CardView mockInfoCv;

  @NonNull
  public final RelativeLayout mockTestRel;

  @NonNull
  public final RecyclerView studentSubmittedRv;

  @NonNull
  public final TextView studentSubmittedTxt;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityStudentListHwBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateTimeTxt, @NonNull TextView homeWorkAttachmentsTxt,
      @NonNull RelativeLayout homeworkStudentListMainLayout, @NonNull ImageView ivBack,
      @NonNull CardView mockInfoCv, @NonNull RelativeLayout mockTestRel,
      @NonNull RecyclerView studentSubmittedRv, @NonNull TextView studentSubmittedTxt,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dateTimeTxt = dateTimeTxt;
    this.homeWorkAttachmentsTxt = homeWorkAttachmentsTxt;
    this.homeworkStudentListMainLayout = homeworkStudentListMainLayout;
    this.ivBack = ivBack;
    this.mockInfoCv = mockInfoCv;
    this.mockTestRel = mockTestRel;
    this.studentSubmittedRv = studentSubmittedRv;
    this.studentSubmittedTxt = studentSubmittedTxt;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentListHwBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentListHwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; passing parent only shapes the root's layout
    // params, and the addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_student_list_hw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentListHwBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed check jump straight past the constructor call; id always
    // holds the ID of the lookup that just ran.
    missingId: {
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

      // Taken from the root by cast, not by search; this happens after two lookups, so a missing
      // date or attachments view is reported before a wrong root type is detected.
      RelativeLayout homeworkStudentListMainLayout = (RelativeLayout) rootView;

      // This layout names the back icon iv_back and the title tvTitle, so these IDs differ from
      // other layouts' and must match this XML exactly.
      id = R.id.iv_back;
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

      id = R.id.student_submitted_rv;
      RecyclerView studentSubmittedRv = ViewBindings.findChildViewById(rootView, id);
      if (studentSubmittedRv == null) {
        break missingId;
      }

      id = R.id.student_submitted_txt;
      TextView studentSubmittedTxt = ViewBindings.findChildViewById(rootView, id);
      if (studentSubmittedTxt == null) {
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

      return new ActivityStudentListHwBinding((RelativeLayout) rootView, dateTimeTxt,
          homeWorkAttachmentsTxt, homeworkStudentListMainLayout, ivBack, mockInfoCv, mockTestRel,
          studentSubmittedRv, studentSubmittedTxt, toolbar, tvTitle);
    }
    // Converts the failing ID into a readable resource name, such as
    // "com.seltavio.schoolmanagementsystem:id/toolbar", and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
