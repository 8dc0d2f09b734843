/*
 * Binds the views of the activity_add_batch_class layout to typed final fields, so callers reach
 * each widget without doing their own id lookups. A caller either calls inflate, which inflates
 * the layout and hands its root to bind, or calls bind directly on a view already inflated from
 * that layout. bind resolves each child id in a fixed order and stops at the first absent one,
 * throwing a NullPointerException that names it. An instance is built only when every lookup
 * succeeds. The root RelativeLayout is kept privately, returned by getRoot, and also exposed as
 * mainLayout.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

public final class ActivityAddBatchClassBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; it is the same object stored in mainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once by the constructor from a lookup in bind. None is null on a
   * built instance, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final LinearLayout batchDateLi;

  @NonNull
  public final ImageView batchImg;

  @NonNull
  public final RadioButton batchTypeDate;

  @NonNull
  public final RadioButton batchTypeMonth;

  @NonNull
  public final LinearLayout batchValidityTypeLi;

  @NonNull
  public final TextView batchValidityTypeTxt;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout deleteBatchRel;

  @NonNull
  public final LinearLayout descriptionLi;

  @NonNull
  public final EditText etBatchClassName;

  @NonNull
  public final TextView etBatchClassNameError;

  @NonNull
  public final EditText etBatchDate;

  @NonNull
  public final EditText etBatchDesc;

  @NonNull
  public final TextView etBatchDescError;

  @NonNull
  public final EditText etOfferPrice;

  @NonNull
  public final TextView etOfferPriceError;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TextView etPriceError;

  @NonNull
  public final TextView etUploadImageError;

  @NonNull
  public final TextView hintBatchTxt;

  @NonNull
  public final TextView hintSelectBatchClassTxt;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final RadioButton isBatchAddAsPendriveRb;

  @NonNull
  public final ImageView ivBack;

  /**
   * Not found by id: bind assigns the root view itself, so this always refers to the same object
   * that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout offerPriceLi;

  @NonNull
  public final LinearLayout priceLi;

  @NonNull
  public final LinearLayout selectBatchLi;

  @NonNull
  public final TextView selectBatchTypeError;

  @NonNull
  public final Spinner selectBatchTypeSp;

  @NonNull
  public final TextView selectValidityError;

  @NonNull
  public final LinearLayout selectValidityLi;

  @NonNull
  public final RelativeLayout selectValidityRel;

  @NonNull
  public final Spinner selectValiditySp;

  @NonNull
  public final RelativeLayout selectValiditySpRel;

  @NonNull
  public final ImageView taskDeleteIcon;

  @NonNull
  public final TextView tlBatchDateError;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance. Arguments are positional and many
   * share a type (TextView, EditText, LinearLayout, RelativeLayout), so passing two in swapped
   * order would still compile but bind the wrong widgets.
   */
  private ActivityAddBatchClassBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout batchDateLi, @NonNull ImageView batchImg,
      @NonNull RadioButton batchTypeDate, @NonNull RadioButton batchTypeMonth,
      @NonNull LinearLayout batchValidityTypeLi, @NonNull TextView batchValidityTypeTxt,
      @NonNull Button btnSubmit, @NonNull RelativeLayout deleteBatchRel,
      @NonNull LinearLayout descriptionLi, @NonNull EditText etBatchClassName,
      @NonNull TextView etBatchClassNameError, @NonNull EditText etBatchDate,
      @NonNull EditText etBatchDesc, @NonNull TextView etBatchDescError,
      @NonNull EditText etOfferPrice, @NonNull TextView etOfferPriceError,
      @NonNull EditText etPrice, @NonNull TextView etPriceError,
      @NonNull TextView etUploadImageError, @NonNull TextView hintBatchTxt,
      @NonNull TextView hintSelectBatchClassTxt, @NonNull RelativeLayout imgLayout,
      @NonNull RadioButton isBatchAddAsPendriveRb, @NonNull ImageView ivBack,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout offerPriceLi,
      @NonNull LinearLayout priceLi, @NonNull LinearLayout selectBatchLi,
      @NonNull TextView selectBatchTypeError, @NonNull Spinner selectBatchTypeSp,
      @NonNull TextView selectValidityError, @NonNull LinearLayout selectValidityLi,
      @NonNull RelativeLayout selectValidityRel, @NonNull Spinner selectValiditySp,
      @NonNull RelativeLayout selectValiditySpRel, @NonNull ImageView taskDeleteIcon,
      @NonNull TextView tlBatchDateError, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.batchDateLi = batchDateLi;
    this.batchImg = batchImg;
    this.batchTypeDate = batchTypeDate;
    this.batchTypeMonth = batchTypeMonth;
    this.batchValidityTypeLi = batchValidityTypeLi;
    this.batchValidityTypeTxt = batchValidityTypeTxt;
    this.btnSubmit = btnSubmit;
    this.deleteBatchRel = deleteBatchRel;
    this.descriptionLi = descriptionLi;
    this.etBatchClassName = etBatchClassName;
    this.etBatchClassNameError = etBatchClassNameError;
    this.etBatchDate = etBatchDate;
    this.etBatchDesc = etBatchDesc;
    this.etBatchDescError = etBatchDescError;
    this.etOfferPrice = etOfferPrice;
    this.etOfferPriceError = etOfferPriceError;
    this.etPrice = etPrice;
    this.etPriceError = etPriceError;
    this.etUploadImageError = etUploadImageError;
    this.hintBatchTxt = hintBatchTxt;
    this.hintSelectBatchClassTxt = hintSelectBatchClassTxt;
    this.imgLayout = imgLayout;
    this.isBatchAddAsPendriveRb = isBatchAddAsPendriveRb;
    this.ivBack = ivBack;
    this.mainLayout = mainLayout;
    this.offerPriceLi = offerPriceLi;
    this.priceLi = priceLi;
    this.selectBatchLi = selectBatchLi;
    this.selectBatchTypeError = selectBatchTypeError;
    this.selectBatchTypeSp = selectBatchTypeSp;
    this.selectValidityError = selectValidityError;
    this.selectValidityLi = selectValidityLi;
    this.selectValidityRel = selectValidityRel;
    this.selectValiditySp = selectValiditySp;
    this.selectValiditySpRel = selectValiditySpRel;
    this.taskDeleteIcon = taskDeleteIcon;
    this.tlBatchDateError = tlBatchDateError;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root held since construction. No lookup happens here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the layout-param attributes on the XML
   * root have nothing to resolve against.
   */
  @NonNull
  public static ActivityAddBatchClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBatchClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than the
    // parent, and parent only supplies layout params. Any attaching is done by hand below, so bind
    // still receives the layout root.
    View root = inflater.inflate(R.layout.activity_add_batch_class, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view is reported by bind, so this can throw after root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddBatchClassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block and skips the return inside it. Code after the
    // block therefore runs only on failure.
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported. For example,
      // if batch_date_li is present but batch_img is absent, the second check breaks with id ==
      // R.id.batch_img and no later id is searched.
      id = R.id.batch_date_li;
      // Returns null when no view with this id is found, which triggers the break. The result is
      // cast to the declared type, so a view of another class under this id throws a
      // ClassCastException instead.
      LinearLayout batchDateLi = ViewBindings.findChildViewById(rootView, id);
      if (batchDateLi == null) {
        break missingId;
      }

      id = R.id.batch_img;
      ImageView batchImg = ViewBindings.findChildViewById(rootView, id);
      if (batchImg == null) {
        break missingId;
      }

      // Both radio buttons are looked up on their own, and the binding exposes no group that holds
      // them.
      id = R.id.batch_type_date;
      RadioButton batchTypeDate = ViewBindings.findChildViewById(rootView, id);
      if (batchTypeDate == null) {
        break missingId;
      }

      id = R.id.batch_type_month;
      RadioButton batchTypeMonth = ViewBindings.findChildViewById(rootView, id);
      if (batchTypeMonth == null) {
        break missingId;
      }

      id = R.id.batch_validity_type_li;
      LinearLayout batchValidityTypeLi = ViewBindings.findChildViewById(rootView, id);
      if (batchValidityTypeLi == null) {
        break missingId;
      }

      id = R.id.batch_validity_type_txt;
      TextView batchValidityTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (batchValidityTypeTxt == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.delete_batch_rel;
      RelativeLayout deleteBatchRel = ViewBindings.findChildViewById(rootView, id);
      if (deleteBatchRel == null) {
        break missingId;
      }

      id = R.id.description_li;
      LinearLayout descriptionLi = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLi == null) {
        break missingId;
      }

      id = R.id.et_batch_class_name;
      EditText etBatchClassName = ViewBindings.findChildViewById(rootView, id);
      if (etBatchClassName == null) {
        break missingId;
      }

      id = R.id.et_batch_class_name_error;
      TextView etBatchClassNameError = ViewBindings.findChildViewById(rootView, id);
      if (etBatchClassNameError == null) {
        break missingId;
      }

      // The error text for this date field is looked up much later, as tl_batch_date_error, so a
      // layout missing both is reported as missing this one.
      id = R.id.et_batch_date;
      EditText etBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (etBatchDate == null) {
        break missingId;
      }

      id = R.id.et_batch_desc;
      EditText etBatchDesc = ViewBindings.findChildViewById(rootView, id);
      if (etBatchDesc == null) {
        break missingId;
      }

      id = R.id.et_batch_desc_error;
      TextView etBatchDescError = ViewBindings.findChildViewById(rootView, id);
      if (etBatchDescError == null) {
        break missingId;
      }

      id = R.id.et_offer_price;
      EditText etOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (etOfferPrice == null) {
        break missingId;
      }

      id = R.id.et_offer_price_error;
      TextView etOfferPriceError = ViewBindings.findChildViewById(rootView, id);
      if (etOfferPriceError == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_price_error;
      TextView etPriceError = ViewBindings.findChildViewById(rootView, id);
      if (etPriceError == null) {
        break missingId;
      }

      id = R.id.et_upload_image_error;
      TextView etUploadImageError = ViewBindings.findChildViewById(rootView, id);
      if (etUploadImageError == null) {
        break missingId;
      }

      id = R.id.hint_batch_txt;
      TextView hintBatchTxt = ViewBindings.findChildViewById(rootView, id);
      if (hintBatchTxt == null) {
        break missingId;
      }

      id = R.id.hint_select_batch_class_txt;
      TextView hintSelectBatchClassTxt = ViewBindings.findChildViewById(rootView, id);
      if (hintSelectBatchClassTxt == null) {
        break missingId;
      }

      id = R.id.img_layout;
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      // Typed as RadioButton, so the layout view with this id must be a RadioButton or a subclass.
      id = R.id.is_batch_add_as_pendrive_rb;
      RadioButton isBatchAddAsPendriveRb = ViewBindings.findChildViewById(rootView, id);
      if (isBatchAddAsPendriveRb == null) {
        break missingId;
      }

      // Uses the camelCase id R.id.ivBack rather than a snake_case one; the lookup matches only
      // that exact id in the layout.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Takes the root itself rather than looking it up, so id is not updated here. A
      // non-RelativeLayout root throws a ClassCastException at this line, before any later lookup
      // runs.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.offer_price_li;
      LinearLayout offerPriceLi = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceLi == null) {
        break missingId;
      }

      id = R.id.price_li;
      LinearLayout priceLi = ViewBindings.findChildViewById(rootView, id);
      if (priceLi == null) {
        break missingId;
      }

      id = R.id.select_batch_li;
      LinearLayout selectBatchLi = ViewBindings.findChildViewById(rootView, id);
      if (selectBatchLi == null) {
        break missingId;
      }

      id = R.id.select_batch_type_error;
      TextView selectBatchTypeError = ViewBindings.findChildViewById(rootView, id);
      if (selectBatchTypeError == null) {
        break missingId;
      }

      // Typed as Spinner, so a different widget class under this id throws a ClassCastException
      // rather than breaking.
      id = R.id.select_batch_type_sp;
      Spinner selectBatchTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (selectBatchTypeSp == null) {
        break missingId;
      }

      id = R.id.select_validity_error;
      TextView selectValidityError = ViewBindings.findChildViewById(rootView, id);
      if (selectValidityError == null) {
        break missingId;
      }

      id = R.id.select_validity_li;
      LinearLayout selectValidityLi = ViewBindings.findChildViewById(rootView, id);
      if (selectValidityLi == null) {
        break missingId;
      }

      id = R.id.select_validity_rel;
      RelativeLayout selectValidityRel = ViewBindings.findChildViewById(rootView, id);
      if (selectValidityRel == null) {
        break missingId;
      }

      // The second Spinner. It and its surrounding RelativeLayouts are separate lookups, each able
      // to break on its own.
      id = R.id.select_validity_sp;
      Spinner selectValiditySp = ViewBindings.findChildViewById(rootView, id);
      if (selectValiditySp == null) {
        break missingId;
      }

      id = R.id.select_validity_sp_rel;
      RelativeLayout selectValiditySpRel = ViewBindings.findChildViewById(rootView, id);
      if (selectValiditySpRel == null) {
        break missingId;
      }

      id = R.id.task_delete_icon;
      ImageView taskDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskDeleteIcon == null) {
        break missingId;
      }

      id = R.id.tl_batch_date_error;
      TextView tlBatchDateError = ViewBindings.findChildViewById(rootView, id);
      if (tlBatchDateError == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Uses the camelCase id R.id.tvTitle. It is the last check, so passing it means every lookup
      // succeeded.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the private field, and the argument order must follow the
      // constructor's parameter order exactly.
      return new ActivityAddBatchClassBinding((RelativeLayout) rootView, batchDateLi, batchImg,
          batchTypeDate, batchTypeMonth, batchValidityTypeLi, batchValidityTypeTxt, btnSubmit,
          deleteBatchRel, descriptionLi, etBatchClassName, etBatchClassNameError, etBatchDate,
          etBatchDesc, etBatchDescError, etOfferPrice, etOfferPriceError, etPrice, etPriceError,
          etUploadImageError, hintBatchTxt, hintSelectBatchClassTxt, imgLayout,
          isBatchAddAsPendriveRb, ivBack, mainLayout, offerPriceLi, priceLi, selectBatchLi,
          selectBatchTypeError, selectBatchTypeSp, selectValidityError, selectValidityLi,
          selectValidityRel, selectValiditySp, selectValiditySpRel, taskDeleteIcon, tlBatchDateError,
          toolbar, tvTitle);
    }
    // Reached only after a break. getResourceName turns the failing id into its full resource
    // name, and throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing batch_img gives "Missing required view with ID: " followed by its
    // full name ending in id/batch_img.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
