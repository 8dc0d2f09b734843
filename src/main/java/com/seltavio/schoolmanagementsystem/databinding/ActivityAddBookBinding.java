/*
 * Binds the views of the activity_add_book layout to typed fields: a title field, three error
 * texts, three images, a submit button, a toolbar and a title. inflate inflates the layout and
 * passes its root to bind. bind resolves each id in order, throws a NullPointerException naming
 * the first one absent, and only then constructs the instance. The root RelativeLayout is kept
 * privately, returned by getRoot, and also exposed as mainLayout.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

public final class ActivityAddBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView announcemnetDeleteIcon;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout deleteBookRel;

  @NonNull
  public final EditText etBookTitle;

  @NonNull
  public final TextView etBookTitleError;

  @NonNull
  public final TextView etImgFileError;

  @NonNull
  public final TextView etPdfFileError;

  @NonNull
  public final ImageView imgGallery1;

  @NonNull
  public final ImageView imgIcon1;

  @NonNull
  public final ImageView imgIcon2;

  @NonNull
  public final ImageView ivBack;

  /**
   * Not found by id: bind stores the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitleAddBook;

  /**
   * Private, so bind is the only way to create an instance. Five ImageView parameters sit in
   * sequence, so their argument order decides which widget each field holds.
   */
  private ActivityAddBookBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView announcemnetDeleteIcon, @NonNull Button btnSubmit,
      @NonNull RelativeLayout deleteBookRel, @NonNull EditText etBookTitle,
      @NonNull TextView etBookTitleError, @NonNull TextView etImgFileError,
      @NonNull TextView etPdfFileError, @NonNull ImageView imgGallery1, @NonNull ImageView imgIcon1,
      @NonNull ImageView imgIcon2, @NonNull ImageView ivBack, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitleAddBook) {
    this.rootView = rootView;
    this.announcemnetDeleteIcon = announcemnetDeleteIcon;
    this.btnSubmit = btnSubmit;
    this.deleteBookRel = deleteBookRel;
    this.etBookTitle = etBookTitle;
    this.etBookTitleError = etBookTitleError;
    this.etImgFileError = etImgFileError;
    this.etPdfFileError = etPdfFileError;
    this.imgGallery1 = imgGallery1;
    this.imgIcon1 = imgIcon1;
    this.imgIcon2 = imgIcon2;
    this.ivBack = ivBack;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.tvTitleAddBook = tvTitleAddBook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and parent only supplies
    // layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_add_book, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the failing id. The return
    // inside is reached only when all lookups succeed.
    missingId: {
      // Lookups run in this order, and only the first absent id is reported. For example, if every
      // view up to et_book_title_error exists but et_img_file_error does not, id ends as
      // R.id.et_img_file_error and the image lookups never run.
      id = R.id.announcemnet_delete_icon;
      ImageView announcemnetDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (announcemnetDeleteIcon == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.delete_book_rel;
      RelativeLayout deleteBookRel = ViewBindings.findChildViewById(rootView, id);
      if (deleteBookRel == null) {
        break missingId;
      }

      id = R.id.et_book_title;
      EditText etBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (etBookTitle == null) {
        break missingId;
      }

      id = R.id.et_book_title_error;
      TextView etBookTitleError = ViewBindings.findChildViewById(rootView, id);
      if (etBookTitleError == null) {
        break missingId;
      }

      id = R.id.et_img_file_error;
      TextView etImgFileError = ViewBindings.findChildViewById(rootView, id);
      if (etImgFileError == null) {
        break missingId;
      }

      id = R.id.et_pdf_file_error;
      TextView etPdfFileError = ViewBindings.findChildViewById(rootView, id);
      if (etPdfFileError == null) {
        break missingId;
      }

      // The three image lookups each cast to ImageView, so a different view class under any of
      // these ids throws a ClassCastException rather than breaking.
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

      id = R.id.img_icon2;
      ImageView imgIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, so id is not updated. A root that is not
      // a RelativeLayout throws a ClassCastException here.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The last check, so passing it means every lookup succeeded. Its id name mixes camelCase
      // and snake_case, and the lookup matches only that exact id.
      id = R.id.tvTitle_add_book;
      TextView tvTitleAddBook = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddBook == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the root is cast again for the
      // private field.
      return new ActivityAddBookBinding((RelativeLayout) rootView, announcemnetDeleteIcon, btnSubmit,
          deleteBookRel, etBookTitle, etBookTitleError, etImgFileError, etPdfFileError, imgGallery1,
          imgIcon1, imgIcon2, ivBack, mainLayout, toolbar, tvTitleAddBook);
    }
    // Reached only after a break. getResourceName expands the failing id to its full resource
    // name, giving a message that ends in id/ plus the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
