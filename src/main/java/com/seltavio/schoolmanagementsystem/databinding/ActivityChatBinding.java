/*
 * Holds typed references to the views of the activity_chat layout, so callers reach them through
 * fields instead of repeated id lookups. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind finds sixteen child views by id and hands them,
 * with the root, to the private constructor. If any lookup comes back empty, bind throws before an
 * instance exists, so a constructed binding has all of its fields set. The root must be a
 * RelativeLayout, because bind casts it to one.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;
import com.seltavio.schoolmanagementsystem.util.StyledPlayerView;
import com.seltavio.schoolmanagementsystem.util.YTubePlayerView;

/**
 * The constructor is private, so instances come only from bind, either called directly or through
 * inflate.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chatRel;

  @NonNull
  public final RecyclerView chatRvList;

  @NonNull
  public final CardView classInfoCv;

  @NonNull
  public final TextView classNameTxt;

  @NonNull
  public final RelativeLayout classRel;

  @NonNull
  public final TextView createdByTxt;

  @NonNull
  public final TextView dateTimeTxt;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final ImageView imageSendMes;

  @NonNull
  public final ImageView imageViewCamera;

  @NonNull
  public final CardView layoutMessage;

  @NonNull
  public final RelativeLayout layoutMessageRel;

  @NonNull
  public final RelativeLayout playerLayout;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final YTubePlayerView webPlayer;

  @NonNull
  public final ConstraintLayout webPlayerRel;

  /**
   * Several parameters share a type (RelativeLayout, TextView, ImageView, CardView), so swapping
   * two of them here or in bind's call would still compile but store views in the wrong fields;
   * the two orders must match.
   */
  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout chatRel,
      @NonNull RecyclerView chatRvList, @NonNull CardView classInfoCv,
      @NonNull TextView classNameTxt, @NonNull RelativeLayout classRel,
      @NonNull TextView createdByTxt, @NonNull TextView dateTimeTxt, @NonNull EditText editTextMessage,
      @NonNull ImageView imageSendMes, @NonNull ImageView imageViewCamera,
      @NonNull CardView layoutMessage, @NonNull RelativeLayout layoutMessageRel,
      @NonNull RelativeLayout playerLayout, @NonNull StyledPlayerView playerView,
      @NonNull YTubePlayerView webPlayer, @NonNull ConstraintLayout webPlayerRel) {
    this.rootView = rootView;
    this.chatRel = chatRel;
    this.chatRvList = chatRvList;
    this.classInfoCv = classInfoCv;
    this.classNameTxt = classNameTxt;
    this.classRel = classRel;
    this.createdByTxt = createdByTxt;
    this.dateTimeTxt = dateTimeTxt;
    this.editTextMessage = editTextMessage;
    this.imageSendMes = imageSendMes;
    this.imageViewCamera = imageViewCamera;
    this.layoutMessage = layoutMessage;
    this.layoutMessageRel = layoutMessageRel;
    this.playerLayout = playerLayout;
    this.playerView = playerView;
    this.webPlayer = webPlayer;
    this.webPlayerRel = webPlayerRel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes get no container to build layout params for.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is left to
    // the addView below, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already contains this layout, not only ones built by inflate.
   * Lookups run in a fixed order and stop at the first id that is not found.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block, skipping the return and landing at the throw. Reaching
    // the return means all sixteen lookups found a view.
    missingId: {
      id = R.id.chat_rel;
      // findChildViewById searches under rootView and returns null when no view has the id. A view
      // of another class under this id fails with ClassCastException at the assignment instead of
      // returning null.
      RelativeLayout chatRel = ViewBindings.findChildViewById(rootView, id);
      if (chatRel == null) {
        break missingId;
      }

      id = R.id.chat_rv_list;
      RecyclerView chatRvList = ViewBindings.findChildViewById(rootView, id);
      if (chatRvList == null) {
        break missingId;
      }

      id = R.id.class_info_cv;
      CardView classInfoCv = ViewBindings.findChildViewById(rootView, id);
      if (classInfoCv == null) {
        break missingId;
      }

      id = R.id.class_name_txt;
      TextView classNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (classNameTxt == null) {
        break missingId;
      }

      id = R.id.class_rel;
      RelativeLayout classRel = ViewBindings.findChildViewById(rootView, id);
      if (classRel == null) {
        break missingId;
      }

      id = R.id.createdBy_txt;
      TextView createdByTxt = ViewBindings.findChildViewById(rootView, id);
      if (createdByTxt == null) {
        break missingId;
      }

      id = R.id.date_time_txt;
      TextView dateTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTxt == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      EditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.image_send_mes;
      ImageView imageSendMes = ViewBindings.findChildViewById(rootView, id);
      if (imageSendMes == null) {
        break missingId;
      }

      id = R.id.imageViewCamera;
      ImageView imageViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCamera == null) {
        break missingId;
      }

      id = R.id.layoutMessage;
      CardView layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layoutMessage_rel;
      RelativeLayout layoutMessageRel = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageRel == null) {
        break missingId;
      }

      id = R.id.player_layout;
      RelativeLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.web_player;
      YTubePlayerView webPlayer = ViewBindings.findChildViewById(rootView, id);
      if (webPlayer == null) {
        break missingId;
      }

      id = R.id.web_player_rel;
      ConstraintLayout webPlayerRel = ViewBindings.findChildViewById(rootView, id);
      if (webPlayerRel == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here instead of the not-found exception
      // below.
      return new ActivityChatBinding((RelativeLayout) rootView, chatRel, chatRvList, classInfoCv,
          classNameTxt, classRel, createdByTxt, dateTimeTxt, editTextMessage, imageSendMes,
          imageViewCamera, layoutMessage, layoutMessageRel, playerLayout, playerView, webPlayer,
          webPlayerRel);
    }
    // id still holds the last id tried. For example, if the very first lookup failed, the resource
    // name of R.id.chat_rel goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a view that is not found, never a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
