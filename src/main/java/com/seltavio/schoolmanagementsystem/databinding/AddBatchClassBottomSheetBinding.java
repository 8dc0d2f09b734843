/*
 * Gives typed access to the views of a bottom-sheet form with text fields, dropdowns and a submit
 * area. The inflate methods create the tree from the layout resource and pass its root to bind.
 * bind looks up thirteen children by ID in a set order and returns a filled holder, or throws
 * naming the first ID it did not find. Each text field is held twice over: the TextInputEditText
 * that holds the text and the TextInputLayout around it are separate fields, found by separate
 * IDs.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seltavio.schoolmanagementsystem.R;

public final class AddBatchClassBottomSheetBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the given view to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnSubmitBatchClassRel;

  /**
   * A TextView rather than a Button; it is stored separately from btnSubmitBatchClassRel, and bind
   * does not check how the two are nested.
   */
  @NonNull
  public final TextView btnSubmitPhase;

  /**
   * The text input itself, paired with tlBatchClassName; reading text goes through this field,
   * while tlBatchClassName is a separate view object.
   */
  @NonNull
  public final TextInputEditText etBatchClassName;

  @NonNull
  public final TextInputEditText etOfferPrice;

  @NonNull
  public final TextInputEditText etPrice;

  @NonNull
  public final TextInputEditText etUploadImage;

  /**
   * One of two Spinner fields; the binding only holds it, so items and selection listeners must be
   * set by the caller.
   */
  @NonNull
  public final Spinner selectBatchTypeSp;

  /**
   * A RelativeLayout stored alongside selectValiditySp; bind fetches each by its own ID and does
   * not check that one contains the other.
   */
  @NonNull
  public final RelativeLayout selectValidityRel;

  @NonNull
  public final Spinner selectValiditySp;

  /**
   * Material wrapper for etBatchClassName; bind requires it as a separate ID, so a layout whose
   * input has no wrapping TextInputLayout under this ID fails to bind.
   */
  @NonNull
  public final TextInputLayout tlBatchClassName;

  @NonNull
  public final TextInputLayout tlOfferPrice;

  @NonNull
  public final TextInputLayout tlPrice;

  @NonNull
  public final TextInputLayout tlUploadImage;

  /**
   * Private so that only bind creates instances, and only once every one of the thirteen views was
   * found.
   */
  private AddBatchClassBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnSubmitBatchClassRel, @NonNull TextView btnSubmitPhase,
      @NonNull TextInputEditText etBatchClassName, @NonNull TextInputEditText etOfferPrice,
      @NonNull TextInputEditText etPrice, @NonNull TextInputEditText etUploadImage,
      @NonNull Spinner selectBatchTypeSp, @NonNull RelativeLayout selectValidityRel,
      @NonNull Spinner selectValiditySp, @NonNull TextInputLayout tlBatchClassName,
      @NonNull TextInputLayout tlOfferPrice, @NonNull TextInputLayout tlPrice,
      @NonNull TextInputLayout tlUploadImage) {
    this.rootView = rootView;
    this.btnSubmitBatchClassRel = btnSubmitBatchClassRel;
    this.btnSubmitPhase = btnSubmitPhase;
    this.etBatchClassName = etBatchClassName;
    this.etOfferPrice = etOfferPrice;
    this.etPrice = etPrice;
    this.etUploadImage = etUploadImage;
    this.selectBatchTypeSp = selectBatchTypeSp;
    this.selectValidityRel = selectValidityRel;
    this.selectValiditySp = selectValiditySp;
    this.tlBatchClassName = tlBatchClassName;
    this.tlOfferPrice = tlOfferPrice;
    this.tlPrice = tlPrice;
    this.tlUploadImage = tlUploadImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBatchClassBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBatchClassBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout's own root; the parent, if
    // given, only shapes its layout params here.
    View root = inflater.inflate(R.layout.add_batch_class_bottom_sheet, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBatchClassBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its lookup, so a break carries the missing ID out of the
    // block; if tl_price is absent, for example, the lookups before it succeed and the message
    // names tl_price.
    missingId: {
      id = R.id.btn_submit_batch_class_rel;
      RelativeLayout btnSubmitBatchClassRel = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitBatchClassRel == null) {
        break missingId;
      }

      id = R.id.btn_submit_phase;
      TextView btnSubmitPhase = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPhase == null) {
        break missingId;
      }

      id = R.id.et_batch_class_name;
      // Null here means no view under rootView has this ID; a view of another class under the ID
      // gives a ClassCastException instead.
      TextInputEditText etBatchClassName = ViewBindings.findChildViewById(rootView, id);
      if (etBatchClassName == null) {
        break missingId;
      }

      id = R.id.et_offer_price;
      TextInputEditText etOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (etOfferPrice == null) {
        break missingId;
      }

      id = R.id.et_price;
      TextInputEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_upload_image;
      TextInputEditText etUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (etUploadImage == null) {
        break missingId;
      }

      id = R.id.select_batch_type_sp;
      Spinner selectBatchTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (selectBatchTypeSp == null) {
        break missingId;
      }

      id = R.id.select_validity_rel;
      RelativeLayout selectValidityRel = ViewBindings.findChildViewById(rootView, id);
      if (selectValidityRel == null) {
        break missingId;
      }

      id = R.id.select_validity_sp;
      Spinner selectValiditySp = ViewBindings.findChildViewById(rootView, id);
      if (selectValiditySp == null) {
        break missingId;
      }

      id = R.id.tl_batch_class_name;
      TextInputLayout tlBatchClassName = ViewBindings.findChildViewById(rootView, id);
      if (tlBatchClassName == null) {
        break missingId;
      }

      id = R.id.tl_offer_price;
      TextInputLayout tlOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tlOfferPrice == null) {
        break missingId;
      }

      id = R.id.tl_price;
      TextInputLayout tlPrice = ViewBindings.findChildViewById(rootView, id);
      if (tlPrice == null) {
        break missingId;
      }

      id = R.id.tl_upload_image;
      TextInputLayout tlUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (tlUploadImage == null) {
        break missingId;
      }

      // Reached only if no lookup broke out of the block; the cast needs a LinearLayout root.
      return new AddBatchClassBottomSheetBinding((LinearLayout) rootView, btnSubmitBatchClassRel,
          btnSubmitPhase, etBatchClassName, etOfferPrice, etPrice, etUploadImage,
          selectBatchTypeSp, selectValidityRel, selectValiditySp, tlBatchClassName, tlOfferPrice,
          tlPrice, tlUploadImage);
    }
    // Builds the message from the full resource name of the ID left in id, not from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
