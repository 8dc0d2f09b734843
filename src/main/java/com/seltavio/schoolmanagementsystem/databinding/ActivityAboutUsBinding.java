/*
 * Gives typed access to the views of the about-us layout, so callers avoid repeated id lookups.
 * Both inflate methods create the layout and hand its root to bind, or a caller can pass an
 * already inflated root to bind directly. bind resolves each required child id in a fixed order
 * and builds an instance only when all are present; otherwise it throws, naming the first absent
 * id. A built instance holds fixed references plus the root that getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; bind also exposes this same object as mainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTxt;

  @NonNull
  public final TextView appNameTxt;

  @NonNull
  public final TextView callTxt;

  @NonNull
  public final TextView contactSocialMediaTxt;

  @NonNull
  public final TextView contactUsTxt;

  @NonNull
  public final TextView facebookTxt;

  @NonNull
  public final TextView instagramTxt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView mailTxt;

  /**
   * Not looked up by id: it is the root itself cast to RelativeLayout, so it refers to the same
   * view as getRoot().
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView schoolAddressTxt;

  @NonNull
  public final CircleImageView studImg;

  @NonNull
  public final TextView telegramTxt;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView websiteTxt;

  @NonNull
  public final TextView youtubeTxt;

  /**
   * Private so instances come only from bind, which checks each lookup before passing it here.
   */
  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull TextView addressTxt,
      @NonNull TextView appNameTxt, @NonNull TextView callTxt,
      @NonNull TextView contactSocialMediaTxt, @NonNull TextView contactUsTxt,
      @NonNull TextView facebookTxt, @NonNull TextView instagramTxt, @NonNull ImageView ivBack,
      @NonNull TextView mailTxt, @NonNull RelativeLayout mainLayout,
      @NonNull TextView schoolAddressTxt, @NonNull CircleImageView studImg,
      @NonNull TextView telegramTxt, @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle,
      @NonNull TextView websiteTxt, @NonNull TextView youtubeTxt) {
    this.rootView = rootView;
    this.addressTxt = addressTxt;
    this.appNameTxt = appNameTxt;
    this.callTxt = callTxt;
    this.contactSocialMediaTxt = contactSocialMediaTxt;
    this.contactUsTxt = contactUsTxt;
    this.facebookTxt = facebookTxt;
    this.instagramTxt = instagramTxt;
    this.ivBack = ivBack;
    this.mailTxt = mailTxt;
    this.mainLayout = mainLayout;
    this.schoolAddressTxt = schoolAddressTxt;
    this.studImg = studImg;
    this.telegramTxt = telegramTxt;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.websiteTxt = websiteTxt;
    this.youtubeTxt = youtubeTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind; after inflate, it is attached to a parent only if the caller
    // asked for that.
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() itself, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the result is the layout root rather than the parent; the parent, if any,
    // only supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Labeled block: any break skips the return and jumps to the throw below, with id still
    // holding the failed lookup.
    missingId: {
      id = R.id.address_txt;
      // findChildViewById searches beneath rootView, so a null here means the layout has no view
      // with this id.
      TextView addressTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressTxt == null) {
        break missingId;
      }

      id = R.id.app_name_txt;
      TextView appNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (appNameTxt == null) {
        break missingId;
      }

      id = R.id.call_txt;
      TextView callTxt = ViewBindings.findChildViewById(rootView, id);
      if (callTxt == null) {
        break missingId;
      }

      id = R.id.contact_social_media_txt;
      TextView contactSocialMediaTxt = ViewBindings.findChildViewById(rootView, id);
      if (contactSocialMediaTxt == null) {
        break missingId;
      }

      id = R.id.contact_us_txt;
      TextView contactUsTxt = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTxt == null) {
        break missingId;
      }

      id = R.id.facebook_txt;
      TextView facebookTxt = ViewBindings.findChildViewById(rootView, id);
      if (facebookTxt == null) {
        break missingId;
      }

      id = R.id.instagram_txt;
      TextView instagramTxt = ViewBindings.findChildViewById(rootView, id);
      if (instagramTxt == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mail_txt;
      TextView mailTxt = ViewBindings.findChildViewById(rootView, id);
      if (mailTxt == null) {
        break missingId;
      }

      // This cast comes after the mail_txt check, so a missing earlier id is reported before a
      // root that is not a RelativeLayout would raise ClassCastException.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.school_address_txt;
      TextView schoolAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (schoolAddressTxt == null) {
        break missingId;
      }

      id = R.id.stud_img;
      CircleImageView studImg = ViewBindings.findChildViewById(rootView, id);
      if (studImg == null) {
        break missingId;
      }

      id = R.id.telegram_txt;
      TextView telegramTxt = ViewBindings.findChildViewById(rootView, id);
      if (telegramTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.website_txt;
      TextView websiteTxt = ViewBindings.findChildViewById(rootView, id);
      if (websiteTxt == null) {
        break missingId;
      }

      id = R.id.youtube_txt;
      TextView youtubeTxt = ViewBindings.findChildViewById(rootView, id);
      if (youtubeTxt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the new instance is null.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, addressTxt, appNameTxt, callTxt,
          contactSocialMediaTxt, contactUsTxt, facebookTxt, instagramTxt, ivBack, mailTxt,
          mainLayout, schoolAddressTxt, studImg, telegramTxt, toolbar, tvTitle, websiteTxt,
          youtubeTxt);
    }
    // Turns the numeric id into its resource name, so a missing call_txt yields a message ending
    // in id/call_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
