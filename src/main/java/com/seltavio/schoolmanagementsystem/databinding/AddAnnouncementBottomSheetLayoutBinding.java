/*
 * Wraps the views of a bottom-sheet layout with title and description inputs so callers reach them
 * by field. The inflate methods build the tree from the layout resource and pass its root to bind.
 * bind looks up eight children by ID, in a fixed order, and either returns a fully filled holder
 * or throws naming the first ID it could not find. The holder keeps final references only, bound
 * to one view tree.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

public final class AddAnnouncementBottomSheetLayoutBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the given root to LinearLayout, so a root of any other class
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView announcemnetDeleteIcon;

  @NonNull
  public final TextView announcemnetHeaderTxt;

  /**
   * A RelativeLayout, not a Button, so any click handling for submitting must be set on this
   * layout view.
   */
  @NonNull
  public final RelativeLayout btnSubmitAnnouncementRel;

  @NonNull
  public final RelativeLayout deleteAnnouncemnetRel;

  @NonNull
  public final EditText etAnnouncementDesc;

  @NonNull
  public final TextView etAnnouncementDescError;

  @NonNull
  public final EditText etAnnouncementTitle;

  @NonNull
  public final TextView etAnnouncementTitleError;

  /**
   * Reachable only from bind, after all eight lookups have returned non-null views.
   */
  private AddAnnouncementBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView announcemnetDeleteIcon, @NonNull TextView announcemnetHeaderTxt,
      @NonNull RelativeLayout btnSubmitAnnouncementRel,
      @NonNull RelativeLayout deleteAnnouncemnetRel, @NonNull EditText etAnnouncementDesc,
      @NonNull TextView etAnnouncementDescError, @NonNull EditText etAnnouncementTitle,
      @NonNull TextView etAnnouncementTitleError) {
    this.rootView = rootView;
    this.announcemnetDeleteIcon = announcemnetDeleteIcon;
    this.announcemnetHeaderTxt = announcemnetHeaderTxt;
    this.btnSubmitAnnouncementRel = btnSubmitAnnouncementRel;
    this.deleteAnnouncemnetRel = deleteAnnouncemnetRel;
    this.etAnnouncementDesc = etAnnouncementDesc;
    this.etAnnouncementDescError = etAnnouncementDescError;
    this.etAnnouncementTitle = etAnnouncementTitle;
    this.etAnnouncementTitleError = etAnnouncementTitleError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAnnouncementBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAnnouncementBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout's own root, not the parent; the
    // parent, if any, is still used for the root's layout params.
    View root = inflater.inflate(R.layout.add_announcement_bottom_sheet_layout, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAnnouncementBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID that was not found;
    // with etAnnouncementDesc absent, for example, the message names et_announcement_desc.
    missingId: {
      id = R.id.announcemnet_delete_icon;
      // Returns null when no view under rootView has this ID, which triggers the break below.
      ImageView announcemnetDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (announcemnetDeleteIcon == null) {
        break missingId;
      }

      id = R.id.announcemnet_header_txt;
      TextView announcemnetHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (announcemnetHeaderTxt == null) {
        break missingId;
      }

      id = R.id.btn_submit_announcement_rel;
      RelativeLayout btnSubmitAnnouncementRel = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAnnouncementRel == null) {
        break missingId;
      }

      id = R.id.delete_announcemnet_rel;
      RelativeLayout deleteAnnouncemnetRel = ViewBindings.findChildViewById(rootView, id);
      if (deleteAnnouncemnetRel == null) {
        break missingId;
      }

      id = R.id.et_announcement_desc;
      EditText etAnnouncementDesc = ViewBindings.findChildViewById(rootView, id);
      if (etAnnouncementDesc == null) {
        break missingId;
      }

      id = R.id.et_announcement_desc_error;
      TextView etAnnouncementDescError = ViewBindings.findChildViewById(rootView, id);
      if (etAnnouncementDescError == null) {
        break missingId;
      }

      id = R.id.et_announcement_title;
      EditText etAnnouncementTitle = ViewBindings.findChildViewById(rootView, id);
      if (etAnnouncementTitle == null) {
        break missingId;
      }

      id = R.id.et_announcement_title_error;
      TextView etAnnouncementTitleError = ViewBindings.findChildViewById(rootView, id);
      if (etAnnouncementTitleError == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the cast requires the root to be a LinearLayout.
      return new AddAnnouncementBottomSheetLayoutBinding((LinearLayout) rootView,
          announcemnetDeleteIcon, announcemnetHeaderTxt, btnSubmitAnnouncementRel,
          deleteAnnouncemnetRel, etAnnouncementDesc, etAnnouncementDescError, etAnnouncementTitle,
          etAnnouncementTitleError);
    }
    // Converts the failed ID into its resource name so the exception message identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
