/*
 * Binds the view tree inflated from the activity_view_batch layout to typed fields, so callers
 * reach each child view without their own findViewById calls. A caller gets an instance from
 * inflate, which inflates the layout and hands the root to bind, or calls bind directly on a root
 * it already has. bind looks up each required child under the root in a fixed order, stops at the
 * first id it cannot find and throws, so an instance exists only when all lookups succeeded. The
 * root itself must be a RelativeLayout and is exposed both through getRoot and as
 * viewBatchMainLayout.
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
 * Holds nothing but view references. Every field is final and is assigned once in the private
 * constructor, and no method changes them afterward, so one instance stays tied to one inflated
 * tree. A new tree, such as the one created when an activity is recreated, needs a new instance
 * from inflate or bind.
 */
public final class ActivityViewBatchBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout. It is reachable through getRoot, which narrows the
   * View return type declared by ViewBinding, so callers can use RelativeLayout methods without a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addDetailFab;

  @NonNull
  public final RecyclerView allMaterialRv;

  @NonNull
  public final RelativeLayout batchAnnouncementRel;

  @NonNull
  public final RelativeLayout batchBookRel;

  @NonNull
  public final RelativeLayout batchContentRel;

  @NonNull
  public final TextView batchContentTxt;

  /**
   * Typed as plain View, so only View methods are available on it. In return, the layout element
   * with this id may be of any View class without failing the lookup, whereas the typed fields
   * require their declared class or a subclass.
   */
  @NonNull
  public final View batchContentView;

  @NonNull
  public final RelativeLayout batchDailyQuizRel;

  @NonNull
  public final TextView batchDescription;

  @NonNull
  public final RelativeLayout batchDoubtSessionRel;

  @NonNull
  public final TextView batchDurationTxt;

  @NonNull
  public final LinearLayout batchFirstLi;

  @NonNull
  public final RelativeLayout batchGalleryRel;

  @NonNull
  public final RelativeLayout batchHomeWorkRel;

  @NonNull
  public final ImageView batchImgIcon;

  @NonNull
  public final RelativeLayout batchLiveClassRel;

  @NonNull
  public final RecyclerView batchModuleRv;

  @NonNull
  public final TextView batchOfferPrice;

  @NonNull
  public final RelativeLayout batchOverviewRel;

  @NonNull
  public final TextView batchPrice;

  @NonNull
  public final TextView batchPricetxt;

  @NonNull
  public final LinearLayout batchRateUsLi;

  @NonNull
  public final RelativeLayout batchRateUsRel;

  @NonNull
  public final LinearLayout batchSecondLi;

  @NonNull
  public final LinearLayout batchShareAppLi;

  @NonNull
  public final RelativeLayout batchShareAppRel;

  @NonNull
  public final RelativeLayout batchStudyMaterialRel;

  @NonNull
  public final LinearLayout batchThirdLi;

  @NonNull
  public final TextView batchTitle;

  @NonNull
  public final TextView bookTbBatchTxt;

  @NonNull
  public final Button btnBatchSubmit;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout courseLi;

  @NonNull
  public final TextView doubtSessionBatchTbTxt;

  @NonNull
  public final RelativeLayout freeMaterialRel;

  @NonNull
  public final TextView freeMaterialTxt;

  @NonNull
  public final View freeMaterialView;

  /**
   * Fields and constructor parameters follow sorted name order. The sort is by string, not by the
   * number in the name, which is why img10 and img11 sit between img1 and img2.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img10;

  @NonNull
  public final ImageView img11;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView img9;

  @NonNull
  public final ImageView imgGallery1;

  @NonNull
  public final ImageView imgRateus;

  @NonNull
  public final ImageView imgShareApp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView liveClassTxt;

  @NonNull
  public final RelativeLayout materialLayout;

  @NonNull
  public final TabLayout materialTabLayout;

  @NonNull
  public final RelativeLayout overviewLayout;

  @NonNull
  public final LinearLayout overviewLi;

  @NonNull
  public final TextView overviewTxt;

  @NonNull
  public final View overviewView;

  @NonNull
  public final RecyclerView pdfMaterialRv;

  @NonNull
  public final RelativeLayout rateUsLayout;

  @NonNull
  public final RelativeLayout shareAppLayout;

  @NonNull
  public final TextView studyMaterialBatchTbTxt;

  @NonNull
  public final RelativeLayout testRel;

  /**
   * Named toolbar but declared as RelativeLayout. The lookup in bind casts whatever view carries
   * R.id.toolbar to RelativeLayout, so changing that layout element to another widget class
   * requires changing this type as well.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView videoMaterialRv;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both. Setting
   * properties through either field affects the single root layout.
   */
  @NonNull
  public final RelativeLayout viewBatchMainLayout;

  /**
   * Only bind calls this, and it passes arguments positionally in the same order as the
   * parameters. Because many neighbouring parameters share a type, a reordering still compiles.
   * For example, swapping img10 and img2 in the parameter list would make the img2 field hold the
   * view whose id is img10, with no error at build or run time.
   */
  private ActivityViewBatchBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addDetailFab, @NonNull RecyclerView allMaterialRv,
      @NonNull RelativeLayout batchAnnouncementRel, @NonNull RelativeLayout batchBookRel,
      @NonNull RelativeLayout batchContentRel, @NonNull TextView batchContentTxt,
      @NonNull View batchContentView, @NonNull RelativeLayout batchDailyQuizRel,
      @NonNull TextView batchDescription, @NonNull RelativeLayout batchDoubtSessionRel,
      @NonNull TextView batchDurationTxt, @NonNull LinearLayout batchFirstLi,
      @NonNull RelativeLayout batchGalleryRel, @NonNull RelativeLayout batchHomeWorkRel,
      @NonNull ImageView batchImgIcon, @NonNull RelativeLayout batchLiveClassRel,
      @NonNull RecyclerView batchModuleRv, @NonNull TextView batchOfferPrice,
      @NonNull RelativeLayout batchOverviewRel, @NonNull TextView batchPrice,
      @NonNull TextView batchPricetxt, @NonNull LinearLayout batchRateUsLi,
      @NonNull RelativeLayout batchRateUsRel, @NonNull LinearLayout batchSecondLi,
      @NonNull LinearLayout batchShareAppLi, @NonNull RelativeLayout batchShareAppRel,
      @NonNull RelativeLayout batchStudyMaterialRel, @NonNull LinearLayout batchThirdLi,
      @NonNull TextView batchTitle, @NonNull TextView bookTbBatchTxt, @NonNull Button btnBatchSubmit,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout courseLi,
      @NonNull TextView doubtSessionBatchTbTxt, @NonNull RelativeLayout freeMaterialRel,
      @NonNull TextView freeMaterialTxt, @NonNull View freeMaterialView, @NonNull ImageView img1,
      @NonNull ImageView img10, @NonNull ImageView img11, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
      @NonNull ImageView img6, @NonNull ImageView img9, @NonNull ImageView imgGallery1,
      @NonNull ImageView imgRateus, @NonNull ImageView imgShareApp, @NonNull ImageView ivBack,
      @NonNull TextView liveClassTxt, @NonNull RelativeLayout materialLayout,
      @NonNull TabLayout materialTabLayout, @NonNull RelativeLayout overviewLayout,
      @NonNull LinearLayout overviewLi, @NonNull TextView overviewTxt, @NonNull View overviewView,
      @NonNull RecyclerView pdfMaterialRv, @NonNull RelativeLayout rateUsLayout,
      @NonNull RelativeLayout shareAppLayout, @NonNull TextView studyMaterialBatchTbTxt,
      @NonNull RelativeLayout testRel, @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle,
      @NonNull RecyclerView videoMaterialRv, @NonNull RelativeLayout viewBatchMainLayout) {
    // Every final field is assigned exactly once here. Java rejects the constructor if one is left
    // out, which keeps the field list and this block in step.
    this.rootView = rootView;
    this.addDetailFab = addDetailFab;
    this.allMaterialRv = allMaterialRv;
    this.batchAnnouncementRel = batchAnnouncementRel;
    this.batchBookRel = batchBookRel;
    this.batchContentRel = batchContentRel;
    this.batchContentTxt = batchContentTxt;
    this.batchContentView = batchContentView;
    this.batchDailyQuizRel = batchDailyQuizRel;
    this.batchDescription = batchDescription;
    this.batchDoubtSessionRel = batchDoubtSessionRel;
    this.batchDurationTxt = batchDurationTxt;
    this.batchFirstLi = batchFirstLi;
    this.batchGalleryRel = batchGalleryRel;
    this.batchHomeWorkRel = batchHomeWorkRel;
    this.batchImgIcon = batchImgIcon;
    this.batchLiveClassRel = batchLiveClassRel;
    this.batchModuleRv = batchModuleRv;
    this.batchOfferPrice = batchOfferPrice;
    this.batchOverviewRel = batchOverviewRel;
    this.batchPrice = batchPrice;
    this.batchPricetxt = batchPricetxt;
    this.batchRateUsLi = batchRateUsLi;
    this.batchRateUsRel = batchRateUsRel;
    this.batchSecondLi = batchSecondLi;
    this.batchShareAppLi = batchShareAppLi;
    this.batchShareAppRel = batchShareAppRel;
    this.batchStudyMaterialRel = batchStudyMaterialRel;
    this.batchThirdLi = batchThirdLi;
    this.batchTitle = batchTitle;
    this.bookTbBatchTxt = bookTbBatchTxt;
    this.btnBatchSubmit = btnBatchSubmit;
    this.contentLayout = contentLayout;
    this.courseLi = courseLi;
    this.doubtSessionBatchTbTxt = doubtSessionBatchTbTxt;
    this.freeMaterialRel = freeMaterialRel;
    this.freeMaterialTxt = freeMaterialTxt;
    this.freeMaterialView = freeMaterialView;
    this.img1 = img1;
    this.img10 = img10;
    this.img11 = img11;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img9 = img9;
    this.imgGallery1 = imgGallery1;
    this.imgRateus = imgRateus;
    this.imgShareApp = imgShareApp;
    this.ivBack = ivBack;
    this.liveClassTxt = liveClassTxt;
    this.materialLayout = materialLayout;
    this.materialTabLayout = materialTabLayout;
    this.overviewLayout = overviewLayout;
    this.overviewLi = overviewLi;
    this.overviewTxt = overviewTxt;
    this.overviewView = overviewView;
    this.pdfMaterialRv = pdfMaterialRv;
    this.rateUsLayout = rateUsLayout;
    this.shareAppLayout = shareAppLayout;
    this.studyMaterialBatchTbTxt = studyMaterialBatchTbTxt;
    this.testRel = testRel;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.videoMaterialRv = videoMaterialRv;
    this.viewBatchMainLayout = viewBatchMainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as viewBatchMainLayout. For an activity this is the view to pass to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityViewBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without a parent's layout parameters
    // and is not attached anywhere. The caller must attach it, for example by passing getRoot() to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. With attachToRoot true,
    // LayoutInflater returns the parent instead of the inflated root, and bind would then search
    // the wrong view. Adding the root by hand afterward keeps root pointing at the layout's own
    // top view, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_view_batch, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly. With a null parent this line throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation happen in bind, so both inflate overloads throw the same exception as
    // a direct bind call when the layout lacks a required id.
    return bind(root);
  }

  @NonNull
  public static ActivityViewBatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and falls
    // through to the throw below. Labels live in a separate namespace from local variables, so the
    // later String missingId does not clash with the label.
    missingId: {
      // id is written before each lookup, so when a break happens it still holds the id that
      // failed. This assignment order is what lets the error message name the missing view.
      id = R.id.add_detail_fab;
      // ViewBindings.findChildViewById searches the descendants of rootView, skips rootView
      // itself, and returns null when no descendant has the id. If several descendants share an
      // id, the first match found in the tree is used. The return type is inferred from the
      // variable, so the cast to the declared type happens at this assignment.
      FloatingActionButton addDetailFab = ViewBindings.findChildViewById(rootView, id);
      // A null here ends all further lookups, and the views after it are not checked. Only the
      // first missing id in this order is reported, even if several are absent.
      if (addDetailFab == null) {
        break missingId;
      }

      id = R.id.all_material_rv;
      RecyclerView allMaterialRv = ViewBindings.findChildViewById(rootView, id);
      if (allMaterialRv == null) {
        break missingId;
      }

      id = R.id.batch_announcement_rel;
      RelativeLayout batchAnnouncementRel = ViewBindings.findChildViewById(rootView, id);
      if (batchAnnouncementRel == null) {
        break missingId;
      }

      id = R.id.batch_book_rel;
      RelativeLayout batchBookRel = ViewBindings.findChildViewById(rootView, id);
      if (batchBookRel == null) {
        break missingId;
      }

      id = R.id.batch_content_rel;
      RelativeLayout batchContentRel = ViewBindings.findChildViewById(rootView, id);
      if (batchContentRel == null) {
        break missingId;
      }

      id = R.id.batch_content_txt;
      TextView batchContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (batchContentTxt == null) {
        break missingId;
      }

      id = R.id.batch_content_view;
      View batchContentView = ViewBindings.findChildViewById(rootView, id);
      if (batchContentView == null) {
        break missingId;
      }

      id = R.id.batch_daily_quiz_rel;
      RelativeLayout batchDailyQuizRel = ViewBindings.findChildViewById(rootView, id);
      if (batchDailyQuizRel == null) {
        break missingId;
      }

      id = R.id.batch_description;
      TextView batchDescription = ViewBindings.findChildViewById(rootView, id);
      if (batchDescription == null) {
        break missingId;
      }

      id = R.id.batch_doubt_session_rel;
      RelativeLayout batchDoubtSessionRel = ViewBindings.findChildViewById(rootView, id);
      if (batchDoubtSessionRel == null) {
        break missingId;
      }

      id = R.id.batch_duration_txt;
      TextView batchDurationTxt = ViewBindings.findChildViewById(rootView, id);
      if (batchDurationTxt == null) {
        break missingId;
      }

      id = R.id.batch_first_li;
      LinearLayout batchFirstLi = ViewBindings.findChildViewById(rootView, id);
      if (batchFirstLi == null) {
        break missingId;
      }

      id = R.id.batch_gallery_rel;
      RelativeLayout batchGalleryRel = ViewBindings.findChildViewById(rootView, id);
      if (batchGalleryRel == null) {
        break missingId;
      }

      id = R.id.batch_home_work_rel;
      RelativeLayout batchHomeWorkRel = ViewBindings.findChildViewById(rootView, id);
      if (batchHomeWorkRel == null) {
        break missingId;
      }

      id = R.id.batch_img_icon;
      ImageView batchImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (batchImgIcon == null) {
        break missingId;
      }

      id = R.id.batch_live_class_rel;
      RelativeLayout batchLiveClassRel = ViewBindings.findChildViewById(rootView, id);
      if (batchLiveClassRel == null) {
        break missingId;
      }

      id = R.id.batch_module_rv;
      // If a view with this id exists but is not a RecyclerView, the assignment throws
      // ClassCastException instead of reaching the null check. In that case the missing-view
      // message below is never built.
      RecyclerView batchModuleRv = ViewBindings.findChildViewById(rootView, id);
      if (batchModuleRv == null) {
        break missingId;
      }

      id = R.id.batch_offer_price;
      TextView batchOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (batchOfferPrice == null) {
        break missingId;
      }

      id = R.id.batch_overview_rel;
      RelativeLayout batchOverviewRel = ViewBindings.findChildViewById(rootView, id);
      if (batchOverviewRel == null) {
        break missingId;
      }

      id = R.id.batch_price;
      TextView batchPrice = ViewBindings.findChildViewById(rootView, id);
      if (batchPrice == null) {
        break missingId;
      }

      id = R.id.batch_pricetxt;
      TextView batchPricetxt = ViewBindings.findChildViewById(rootView, id);
      if (batchPricetxt == null) {
        break missingId;
      }

      id = R.id.batch_rate_us_li;
      LinearLayout batchRateUsLi = ViewBindings.findChildViewById(rootView, id);
      if (batchRateUsLi == null) {
        break missingId;
      }

      id = R.id.batch_rate_us_rel;
      RelativeLayout batchRateUsRel = ViewBindings.findChildViewById(rootView, id);
      if (batchRateUsRel == null) {
        break missingId;
      }

      id = R.id.batch_second_li;
      LinearLayout batchSecondLi = ViewBindings.findChildViewById(rootView, id);
      if (batchSecondLi == null) {
        break missingId;
      }

      id = R.id.batch_share_app_li;
      LinearLayout batchShareAppLi = ViewBindings.findChildViewById(rootView, id);
      if (batchShareAppLi == null) {
        break missingId;
      }

      id = R.id.batch_share_app_rel;
      RelativeLayout batchShareAppRel = ViewBindings.findChildViewById(rootView, id);
      if (batchShareAppRel == null) {
        break missingId;
      }

      id = R.id.batch_study_material_rel;
      RelativeLayout batchStudyMaterialRel = ViewBindings.findChildViewById(rootView, id);
      if (batchStudyMaterialRel == null) {
        break missingId;
      }

      id = R.id.batch_third_li;
      LinearLayout batchThirdLi = ViewBindings.findChildViewById(rootView, id);
      if (batchThirdLi == null) {
        break missingId;
      }

      id = R.id.batch_title;
      TextView batchTitle = ViewBindings.findChildViewById(rootView, id);
      if (batchTitle == null) {
        break missingId;
      }

      id = R.id.book_tb_batch_txt;
      TextView bookTbBatchTxt = ViewBindings.findChildViewById(rootView, id);
      if (bookTbBatchTxt == null) {
        break missingId;
      }

      // A layout element whose class extends Button passes this assignment. An unrelated widget
      // carrying this id fails it with ClassCastException.
      id = R.id.btn_batch_submit;
      Button btnBatchSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnBatchSubmit == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.course_li;
      LinearLayout courseLi = ViewBindings.findChildViewById(rootView, id);
      if (courseLi == null) {
        break missingId;
      }

      id = R.id.doubt_session_batch_tb_txt;
      TextView doubtSessionBatchTbTxt = ViewBindings.findChildViewById(rootView, id);
      if (doubtSessionBatchTbTxt == null) {
        break missingId;
      }

      // The ids mix camelCase and snake_case, for example ivBack next to
      // free_material_txt. The R.id name must match the android:id in the layout exactly, while
      // the field name is fixed independently, so renaming one does not rename the other.
      id = R.id.free_material_rel;
      RelativeLayout freeMaterialRel = ViewBindings.findChildViewById(rootView, id);
      if (freeMaterialRel == null) {
        break missingId;
      }

      id = R.id.free_material_txt;
      TextView freeMaterialTxt = ViewBindings.findChildViewById(rootView, id);
      if (freeMaterialTxt == null) {
        break missingId;
      }

      id = R.id.free_material_view;
      View freeMaterialView = ViewBindings.findChildViewById(rootView, id);
      if (freeMaterialView == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img10;
      ImageView img10 = ViewBindings.findChildViewById(rootView, id);
      if (img10 == null) {
        break missingId;
      }

      id = R.id.img11;
      ImageView img11 = ViewBindings.findChildViewById(rootView, id);
      if (img11 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img9;
      ImageView img9 = ViewBindings.findChildViewById(rootView, id);
      if (img9 == null) {
        break missingId;
      }

      id = R.id.img_gallery1;
      ImageView imgGallery1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery1 == null) {
        break missingId;
      }

      id = R.id.img_rateus;
      ImageView imgRateus = ViewBindings.findChildViewById(rootView, id);
      if (imgRateus == null) {
        break missingId;
      }

      id = R.id.img_share_app;
      ImageView imgShareApp = ViewBindings.findChildViewById(rootView, id);
      if (imgShareApp == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.live_class_txt;
      TextView liveClassTxt = ViewBindings.findChildViewById(rootView, id);
      if (liveClassTxt == null) {
        break missingId;
      }

      id = R.id.material_layout;
      RelativeLayout materialLayout = ViewBindings.findChildViewById(rootView, id);
      if (materialLayout == null) {
        break missingId;
      }

      id = R.id.material_tab_layout;
      // TabLayout comes from the Material Components library, so that library must be a dependency
      // of the app for this class to compile. This holds whether or not the tab layout is ever
      // shown.
      TabLayout materialTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (materialTabLayout == null) {
        break missingId;
      }

      id = R.id.overview_layout;
      RelativeLayout overviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (overviewLayout == null) {
        break missingId;
      }

      id = R.id.overview_li;
      LinearLayout overviewLi = ViewBindings.findChildViewById(rootView, id);
      if (overviewLi == null) {
        break missingId;
      }

      id = R.id.overview_txt;
      TextView overviewTxt = ViewBindings.findChildViewById(rootView, id);
      if (overviewTxt == null) {
        break missingId;
      }

      // Because the variable is typed View, this lookup can fail only by returning null. Unlike
      // the typed lookups, no type mismatch is possible here.
      id = R.id.overview_view;
      View overviewView = ViewBindings.findChildViewById(rootView, id);
      if (overviewView == null) {
        break missingId;
      }

      id = R.id.pdf_material_rv;
      RecyclerView pdfMaterialRv = ViewBindings.findChildViewById(rootView, id);
      if (pdfMaterialRv == null) {
        break missingId;
      }

      id = R.id.rate_us_layout;
      RelativeLayout rateUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateUsLayout == null) {
        break missingId;
      }

      id = R.id.share_app_layout;
      RelativeLayout shareAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareAppLayout == null) {
        break missingId;
      }

      id = R.id.study_material_batch_tb_txt;
      TextView studyMaterialBatchTbTxt = ViewBindings.findChildViewById(rootView, id);
      if (studyMaterialBatchTbTxt == null) {
        break missingId;
      }

      id = R.id.test_rel;
      RelativeLayout testRel = ViewBindings.findChildViewById(rootView, id);
      if (testRel == null) {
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

      // This is the last child lookup. Reaching the next line means every child above was found
      // with an assignable type.
      id = R.id.video_material_rv;
      RecyclerView videoMaterialRv = ViewBindings.findChildViewById(rootView, id);
      if (videoMaterialRv == null) {
        break missingId;
      }

      // The root is not looked up by id, because findChildViewById never matches the view it is
      // called on, so the root is cast instead. A root that is not a RelativeLayout throws
      // ClassCastException here, after all child lookups have passed.
      RelativeLayout viewBatchMainLayout = (RelativeLayout) rootView;

      // The root is cast again for the rootView parameter. Both arguments are the same object, so
      // getRoot() and viewBatchMainLayout return identical references.
      return new ActivityViewBatchBinding((RelativeLayout) rootView, addDetailFab, allMaterialRv,
          batchAnnouncementRel, batchBookRel, batchContentRel, batchContentTxt, batchContentView,
          batchDailyQuizRel, batchDescription, batchDoubtSessionRel, batchDurationTxt, batchFirstLi,
          batchGalleryRel, batchHomeWorkRel, batchImgIcon, batchLiveClassRel, batchModuleRv,
          batchOfferPrice, batchOverviewRel, batchPrice, batchPricetxt, batchRateUsLi,
          batchRateUsRel, batchSecondLi, batchShareAppLi, batchShareAppRel, batchStudyMaterialRel,
          batchThirdLi, batchTitle, bookTbBatchTxt, btnBatchSubmit, contentLayout, courseLi,
          doubtSessionBatchTbTxt, freeMaterialRel, freeMaterialTxt, freeMaterialView, img1, img10,
          img11, img2, img3, img4, img5, img6, img9, imgGallery1, imgRateus, imgShareApp, ivBack,
          liveClassTxt, materialLayout, materialTabLayout, overviewLayout, overviewLi, overviewTxt,
          overviewView, pdfMaterialRv, rateUsLayout, shareAppLayout, studyMaterialBatchTbTxt,
          testRel, toolbar, tvTitle, videoMaterialRv, viewBatchMainLayout);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. For
    // example, a failed batch_title lookup gives
    // com.seltavio.schoolmanagementsystem:id/batch_title, so the message names the layout id
    // rather than an opaque number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers receive either a complete binding or an exception, never a
    // partial one. Neither inflate overload catches it, so the same exception reaches the caller
    // of either overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
