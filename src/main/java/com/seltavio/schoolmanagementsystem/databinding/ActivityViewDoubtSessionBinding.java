/*
 * Builds a typed holder for the views of one inflated screen layout, so callers use fields instead
 * of repeated ID lookups. Either inflate method creates the view tree from the layout resource and
 * hands it to bind. bind finds each required child by ID, in a fixed order, and passes them all to
 * the private constructor. If any required view is absent, bind stops at the first one and throws
 * instead of returning a partly filled holder. Instances hold only final references set once, so a
 * binding stays tied to the single view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jsibbold.zoomage.ZoomageView;
import com.seltavio.schoolmanagementsystem.R;

public final class ActivityViewDoubtSessionBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; bind passes the same object in as
   * viewDoubtMainLayout, so both fields point at one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView askedName;

  @NonNull
  public final Button btnSubmitDoubt;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final RelativeLayout deleteSessionRel;

  @NonNull
  public final CardView doubtCv;

  @NonNull
  public final TextView etDoubtsError;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final TextView etRemarksError;

  @NonNull
  public final ImageView imgGallery1;

  /**
   * Declared as a ZoomageView rather than a plain ImageView, so the layout must place that exact
   * class under this ID or the typed lookup in bind fails.
   */
  @NonNull
  public final ZoomageView imgIcon1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView replayError;

  @NonNull
  public final LinearLayout replayForDoubtRel;

  @NonNull
  public final ImageView replayImgGallery1;

  /**
   * Also a ZoomageView; it pairs with replayImgGallery1 the same way imgIcon1 pairs with
   * imgGallery1.
   */
  @NonNull
  public final ZoomageView replayImgIcon1;

  @NonNull
  public final ImageView sessionDeleteIcon;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Not a child lookup: bind fills this from the root view itself, so it is never a separate view
   * from rootView.
   */
  @NonNull
  public final RelativeLayout viewDoubtMainLayout;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned non-null; that is what backs the NonNull marks on the fields.
   */
  private ActivityViewDoubtSessionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView askedName, @NonNull Button btnSubmitDoubt, @NonNull TextView dateTime,
      @NonNull RelativeLayout deleteSessionRel, @NonNull CardView doubtCv,
      @NonNull TextView etDoubtsError, @NonNull EditText etRemarks,
      @NonNull TextView etRemarksError, @NonNull ImageView imgGallery1,
      @NonNull ZoomageView imgIcon1, @NonNull ImageView ivBack, @NonNull TextView remarks,
      @NonNull TextView replayError, @NonNull LinearLayout replayForDoubtRel,
      @NonNull ImageView replayImgGallery1, @NonNull ZoomageView replayImgIcon1,
      @NonNull ImageView sessionDeleteIcon, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle, @NonNull RelativeLayout viewDoubtMainLayout) {
    this.rootView = rootView;
    this.askedName = askedName;
    this.btnSubmitDoubt = btnSubmitDoubt;
    this.dateTime = dateTime;
    this.deleteSessionRel = deleteSessionRel;
    this.doubtCv = doubtCv;
    this.etDoubtsError = etDoubtsError;
    this.etRemarks = etRemarks;
    this.etRemarksError = etRemarksError;
    this.imgGallery1 = imgGallery1;
    this.imgIcon1 = imgIcon1;
    this.ivBack = ivBack;
    this.remarks = remarks;
    this.replayError = replayError;
    this.replayForDoubtRel = replayForDoubtRel;
    this.replayImgGallery1 = replayImgGallery1;
    this.replayImgIcon1 = replayImgIcon1;
    this.sessionDeleteIcon = sessionDeleteIcon;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewDoubtMainLayout = viewDoubtMainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives the caller the top of the inflated tree; until the caller adds it to a window or
    // parent, none of the bound views are on screen.
    return rootView;
  }

  @NonNull
  public static ActivityViewDoubtSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewDoubtSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because inflating with true would return the
    // parent instead of the layout's own root; the parent, when given, still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_view_doubt_session, parent, false);
    // When attachToParent is true, parent must not be null; with a null parent this addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind surfaces here too, so both inflate methods can throw for a layout that
    // lacks a required ID.
    return bind(root);
  }

  @NonNull
  public static ActivityViewDoubtSessionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id holding the first
    // missing view's ID; for example, if date_time is absent, id equals R.id.date_time when
    // control reaches the throw below.
    missingId: {
      // asked_name in the layout is bound to the field askedName. Renaming either side independently
      // breaks the lookup.
      id = R.id.asked_name;
      // findChildViewById searches inside rootView and returns null when no view has this ID; the
      // declared type is taken on trust, so a view of another class under this ID gives a
      // ClassCastException rather than null.
      TextView askedName = ViewBindings.findChildViewById(rootView, id);
      if (askedName == null) {
        break missingId;
      }

      id = R.id.btn_submit_doubt;
      Button btnSubmitDoubt = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDoubt == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.delete_session_rel;
      RelativeLayout deleteSessionRel = ViewBindings.findChildViewById(rootView, id);
      if (deleteSessionRel == null) {
        break missingId;
      }

      id = R.id.doubt_cv;
      CardView doubtCv = ViewBindings.findChildViewById(rootView, id);
      if (doubtCv == null) {
        break missingId;
      }

      id = R.id.et_doubts_error;
      TextView etDoubtsError = ViewBindings.findChildViewById(rootView, id);
      if (etDoubtsError == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_remarks_error;
      TextView etRemarksError = ViewBindings.findChildViewById(rootView, id);
      if (etRemarksError == null) {
        break missingId;
      }

      id = R.id.img_gallery1;
      ImageView imgGallery1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery1 == null) {
        break missingId;
      }

      id = R.id.img_icon1;
      ZoomageView imgIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.replay_error;
      TextView replayError = ViewBindings.findChildViewById(rootView, id);
      if (replayError == null) {
        break missingId;
      }

      id = R.id.replay_for_doubt_rel;
      LinearLayout replayForDoubtRel = ViewBindings.findChildViewById(rootView, id);
      if (replayForDoubtRel == null) {
        break missingId;
      }

      id = R.id.replay_img_gallery1;
      ImageView replayImgGallery1 = ViewBindings.findChildViewById(rootView, id);
      if (replayImgGallery1 == null) {
        break missingId;
      }

      id = R.id.replay_img_icon1;
      ZoomageView replayImgIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (replayImgIcon1 == null) {
        break missingId;
      }

      id = R.id.session_delete_icon;
      ImageView sessionDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (sessionDeleteIcon == null) {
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

      // The cast throws a ClassCastException if the layout's root is not a RelativeLayout; the
      // same cast is applied again for the rootView argument.
      RelativeLayout viewDoubtMainLayout = (RelativeLayout) rootView;

      // Reached only when every lookup above succeeded; any failure leaves the labeled block early
      // and skips this return.
      return new ActivityViewDoubtSessionBinding((RelativeLayout) rootView, askedName,
          btnSubmitDoubt, dateTime, deleteSessionRel, doubtCv, etDoubtsError, etRemarks,
          etRemarksError, imgGallery1, imgIcon1, ivBack, remarks, replayError, replayForDoubtRel,
          replayImgGallery1, replayImgIcon1, sessionDeleteIcon, toolbar, tvTitle,
          viewDoubtMainLayout);
    }
    // Runs only after a break; getResourceName turns the stored ID into its full resource name,
    // such as package, type and entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing ID as a NullPointerException, so callers catching other exception types
    // will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
