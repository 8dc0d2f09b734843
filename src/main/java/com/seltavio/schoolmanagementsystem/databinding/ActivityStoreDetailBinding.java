/*
 * Wraps the activity_store_detail layout in an object whose public final fields hold typed
 * references to its views, so callers reach them without their own lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind finds each required child by id, stops at the
 * first one absent and throws an exception naming it, and otherwise hands every view to the
 * private constructor. An instance therefore exists only with all fields set, and rootView and
 * storeDetailLayout end up as the same RelativeLayout object.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.seltavio.schoolmanagementsystem.R;

/**
 * Holds nothing but view references fixed at construction; it neither reads nor changes the views
 * itself.
 */
public final class ActivityStoreDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the inflated root to
   * RelativeLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FloatingActionButton contentDetailFab;

  @NonNull
  public final LinearLayout contentLi;

  @NonNull
  public final RelativeLayout contentRel;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final View contentView;

  @NonNull
  public final TextView courseDescription;

  @NonNull
  public final LinearLayout courseLi;

  @NonNull
  public final TextView coursePrice;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView durationTxt;

  @NonNull
  public final ImageView imgGallery1;

  @NonNull
  public final ImageView imgIcon1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView offerPrice;

  @NonNull
  public final LinearLayout overviewLi;

  @NonNull
  public final RelativeLayout overviewRel;

  @NonNull
  public final TextView overviewTxt;

  @NonNull
  public final View overviewView;

  @NonNull
  public final RecyclerView pdfRv;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and rootView refer to
   * one object.
   */
  @NonNull
  public final RelativeLayout storeDetailLayout;

  /**
   * Looked up under R.id.store_tab_container, not under an id matching the field name.
   */
  @NonNull
  public final TabLayout storeTabLayout;

  @NonNull
  public final RecyclerView testRv;

  /**
   * A RelativeLayout, not a Toolbar widget; bind looks it up with R.id.toolbar.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitleStore;

  @NonNull
  public final RecyclerView videoRv;

  /**
   * Private, so bind is the only way to get an instance; it stores the views as given and checks
   * nothing, relying on bind to have rejected nulls.
   */
  private ActivityStoreDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull FloatingActionButton contentDetailFab, @NonNull LinearLayout contentLi,
      @NonNull RelativeLayout contentRel, @NonNull TextView contentTxt, @NonNull View contentView,
      @NonNull TextView courseDescription, @NonNull LinearLayout courseLi,
      @NonNull TextView coursePrice, @NonNull TextView courseTitle, @NonNull TextView durationTxt,
      @NonNull ImageView imgGallery1, @NonNull ImageView imgIcon1, @NonNull ImageView ivBack,
      @NonNull TextView offerPrice, @NonNull LinearLayout overviewLi,
      @NonNull RelativeLayout overviewRel, @NonNull TextView overviewTxt,
      @NonNull View overviewView, @NonNull RecyclerView pdfRv,
      @NonNull RelativeLayout storeDetailLayout, @NonNull TabLayout storeTabLayout,
      @NonNull RecyclerView testRv, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitleStore, @NonNull RecyclerView videoRv) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.contentDetailFab = contentDetailFab;
    this.contentLi = contentLi;
    this.contentRel = contentRel;
    this.contentTxt = contentTxt;
    this.contentView = contentView;
    this.courseDescription = courseDescription;
    this.courseLi = courseLi;
    this.coursePrice = coursePrice;
    this.courseTitle = courseTitle;
    this.durationTxt = durationTxt;
    this.imgGallery1 = imgGallery1;
    this.imgIcon1 = imgIcon1;
    this.ivBack = ivBack;
    this.offerPrice = offerPrice;
    this.overviewLi = overviewLi;
    this.overviewRel = overviewRel;
    this.overviewTxt = overviewTxt;
    this.overviewView = overviewView;
    this.pdfRv = pdfRv;
    this.storeDetailLayout = storeDetailLayout;
    this.storeTabLayout = storeTabLayout;
    this.testRv = testRv;
    this.toolbar = toolbar;
    this.tvTitleStore = tvTitleStore;
    this.videoRv = videoRv;
  }

  /**
   * Meets the ViewBinding contract with the concrete RelativeLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent the root's layout parameters are not resolved against
   * any container, and nothing is attached.
   */
  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attach set to false, so the root gets layout
   * parameters generated from parent while it stays detached; the explicit addView then attaches
   * it only when asked. attachToParent true requires a non-null parent, since addView is called on
   * it.
   */
  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding these ids, for example one inflated elsewhere. Lookups run in
   * field-name order, so when several views are missing the exception names only the first in that
   * order, for example btn_submit ahead of video_rv.
   */
  @NonNull
  public static ActivityStoreDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out past the return and lands on the throw, with id
    // still holding the id that failed; on success the method returns from inside and never
    // reaches the code after the block.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches below rootView; its generic result is cast to the variable's
      // type, so a view of another class under this id throws ClassCastException instead of
      // reaching the null check.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.content_detail_fab;
      FloatingActionButton contentDetailFab = ViewBindings.findChildViewById(rootView, id);
      if (contentDetailFab == null) {
        break missingId;
      }

      id = R.id.content_li;
      LinearLayout contentLi = ViewBindings.findChildViewById(rootView, id);
      if (contentLi == null) {
        break missingId;
      }

      id = R.id.content_rel;
      RelativeLayout contentRel = ViewBindings.findChildViewById(rootView, id);
      if (contentRel == null) {
        break missingId;
      }

      id = R.id.content_txt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.course_description;
      TextView courseDescription = ViewBindings.findChildViewById(rootView, id);
      if (courseDescription == null) {
        break missingId;
      }

      id = R.id.course_li;
      LinearLayout courseLi = ViewBindings.findChildViewById(rootView, id);
      if (courseLi == null) {
        break missingId;
      }

      id = R.id.course_price;
      TextView coursePrice = ViewBindings.findChildViewById(rootView, id);
      if (coursePrice == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.duration_txt;
      TextView durationTxt = ViewBindings.findChildViewById(rootView, id);
      if (durationTxt == null) {
        break missingId;
      }

      id = R.id.img_gallery1;
      ImageView imgGallery1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery1 == null) {
        break missingId;
      }

      id = R.id.img_icon1;
      ImageView imgIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.offer_price;
      TextView offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
        break missingId;
      }

      id = R.id.overview_li;
      LinearLayout overviewLi = ViewBindings.findChildViewById(rootView, id);
      if (overviewLi == null) {
        break missingId;
      }

      id = R.id.overview_rel;
      RelativeLayout overviewRel = ViewBindings.findChildViewById(rootView, id);
      if (overviewRel == null) {
        break missingId;
      }

      id = R.id.overview_txt;
      TextView overviewTxt = ViewBindings.findChildViewById(rootView, id);
      if (overviewTxt == null) {
        break missingId;
      }

      id = R.id.overview_view;
      View overviewView = ViewBindings.findChildViewById(rootView, id);
      if (overviewView == null) {
        break missingId;
      }

      id = R.id.pdf_rv;
      RecyclerView pdfRv = ViewBindings.findChildViewById(rootView, id);
      if (pdfRv == null) {
        break missingId;
      }

      // Taken straight from the root by a cast rather than by id, so it needs no null check and
      // cannot trigger the missing-view path.
      RelativeLayout storeDetailLayout = (RelativeLayout) rootView;

      id = R.id.store_tab_container;
      TabLayout storeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeTabLayout == null) {
        break missingId;
      }

      id = R.id.test_rv;
      RecyclerView testRv = ViewBindings.findChildViewById(rootView, id);
      if (testRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle_Store;
      TextView tvTitleStore = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStore == null) {
        break missingId;
      }

      id = R.id.video_rv;
      RecyclerView videoRv = ViewBindings.findChildViewById(rootView, id);
      if (videoRv == null) {
        break missingId;
      }

      // Reaching here means all 25 lookups found a view; rootView is cast again for the root
      // field, and both casts act on the same object.
      return new ActivityStoreDetailBinding((RelativeLayout) rootView, btnSubmit, contentDetailFab,
          contentLi, contentRel, contentTxt, contentView, courseDescription, courseLi, coursePrice,
          courseTitle, durationTxt, imgGallery1, imgIcon1, ivBack, offerPrice, overviewLi,
          overviewRel, overviewTxt, overviewView, pdfRv, storeDetailLayout, storeTabLayout, testRv,
          toolbar, tvTitleStore, videoRv);
    }
    // getResourceName turns the numeric id into its resource name for the message; an id unknown
    // to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller catching that type also catches a layout
    // that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
