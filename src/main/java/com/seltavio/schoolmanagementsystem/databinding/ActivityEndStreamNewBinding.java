/*
 * Gathers references to the views of the layout R.layout.activity_end_stream_new. The layout
 * combines a chat list with a message field and send and camera images, a player view and a web
 * player view, class information text, and a second list. inflate creates the view tree and always
 * passes its root to bind. bind resolves each child by id in a fixed order and either constructs
 * the instance or throws with the name of the first id that was not found. After construction the
 * fields never change, and getRoot returns the top-level RelativeLayout for the caller to display.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;
import com.seltavio.schoolmanagementsystem.util.StyledPlayerView;
import com.seltavio.schoolmanagementsystem.util.YTubePlayerView;

public final class ActivityEndStreamNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also passes the same cast root as mainLayout, so both refer to one
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * None of these public fields can be null, since construction happens only after bind has found
   * every view.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnHide;

  @NonNull
  public final Button btnStudent;

  @NonNull
  public final RelativeLayout chatRel;

  @NonNull
  public final RecyclerView chatRv;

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
  public final LinearLayout endStreamLi;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView imageSendMes;

  @NonNull
  public final ImageView imageViewCamera;

  @NonNull
  public final LinearLayout informationLi;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CardView layoutMessage;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView onlineStudentRv;

  @NonNull
  public final RelativeLayout playRel;

  /**
   * Player and web player fields use view classes from the app's util package. They are found and
   * cast like any other widget, so the layout must declare those exact classes or a subclass.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final YTubePlayerView webPlayer;

  @NonNull
  public final ConstraintLayout webPlayerRel;

  /**
   * Private constructor: bind is the only caller and has already rejected null results, so the
   * arguments are stored as given.
   */
  private ActivityEndStreamNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull Button btnChat, @NonNull Button btnContinue,
      @NonNull Button btnHide, @NonNull Button btnStudent, @NonNull RelativeLayout chatRel,
      @NonNull RecyclerView chatRv, @NonNull CardView classInfoCv, @NonNull TextView classNameTxt,
      @NonNull RelativeLayout classRel, @NonNull TextView createdByTxt,
      @NonNull TextView dateTimeTxt, @NonNull EditText editTextMessage,
      @NonNull LinearLayout endStreamLi, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView imageSendMes, @NonNull ImageView imageViewCamera,
      @NonNull LinearLayout informationLi, @NonNull ImageView ivBack,
      @NonNull CardView layoutMessage, @NonNull RelativeLayout mainLayout,
      @NonNull RecyclerView onlineStudentRv, @NonNull RelativeLayout playRel,
      @NonNull StyledPlayerView playerView, @NonNull TextView tvTitle,
      @NonNull YTubePlayerView webPlayer, @NonNull ConstraintLayout webPlayerRel) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnChat = btnChat;
    this.btnContinue = btnContinue;
    this.btnHide = btnHide;
    this.btnStudent = btnStudent;
    this.chatRel = chatRel;
    this.chatRv = chatRv;
    this.classInfoCv = classInfoCv;
    this.classNameTxt = classNameTxt;
    this.classRel = classRel;
    this.createdByTxt = createdByTxt;
    this.dateTimeTxt = dateTimeTxt;
    this.editTextMessage = editTextMessage;
    this.endStreamLi = endStreamLi;
    this.headerLayout = headerLayout;
    this.imageSendMes = imageSendMes;
    this.imageViewCamera = imageViewCamera;
    this.informationLi = informationLi;
    this.ivBack = ivBack;
    this.layoutMessage = layoutMessage;
    this.mainLayout = mainLayout;
    this.onlineStudentRv = onlineStudentRv;
    this.playRel = playRel;
    this.playerView = playerView;
    this.tvTitle = tvTitle;
    this.webPlayer = webPlayer;
    this.webPlayerRel = webPlayerRel;
  }

  /**
   * Returns the root with its concrete RelativeLayout type instead of the plain View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching. The root is built
   * without a container, so its XML layout parameters are not applied.
   */
  @NonNull
  public static ActivityEndStreamNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEndStreamNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Adding the view manually afterwards lets bind work on
    // the detached root whether or not a parent was given.
    View root = inflater.inflate(R.layout.activity_end_stream_new, parent, false);
    // Requires a non-null parent when true; a null parent here causes a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEndStreamNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten just before each lookup, so after a break it still identifies the view
    // that was missing. Only the first absent view in this order is reported, even if later ones
    // are also absent.
    missingId: {
      id = R.id.bottom_layout;
      // Searches only the root's descendants, never the root itself. A match of an incompatible
      // class fails with a ClassCastException at this assignment, not through the break.
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      Button btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_hide;
      Button btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.btn_student;
      Button btnStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnStudent == null) {
        break missingId;
      }

      id = R.id.chat_rel;
      RelativeLayout chatRel = ViewBindings.findChildViewById(rootView, id);
      if (chatRel == null) {
        break missingId;
      }

      id = R.id.chat_rv;
      RecyclerView chatRv = ViewBindings.findChildViewById(rootView, id);
      if (chatRv == null) {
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

      id = R.id.created_by_txt;
      TextView createdByTxt = ViewBindings.findChildViewById(rootView, id);
      if (createdByTxt == null) {
        break missingId;
      }

      id = R.id.date_time_txt;
      TextView dateTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTxt == null) {
        break missingId;
      }

      // Ids in this layout mix naming styles (editTextMessage, imageSendMes, layoutMessage beside
      // snake-case ids), and each must match the layout exactly.
      id = R.id.editTextMessage;
      EditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.end_stream_li;
      LinearLayout endStreamLi = ViewBindings.findChildViewById(rootView, id);
      if (endStreamLi == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageSendMes;
      ImageView imageSendMes = ViewBindings.findChildViewById(rootView, id);
      if (imageSendMes == null) {
        break missingId;
      }

      id = R.id.imageViewCamera;
      ImageView imageViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCamera == null) {
        break missingId;
      }

      id = R.id.information_li;
      LinearLayout informationLi = ViewBindings.findChildViewById(rootView, id);
      if (informationLi == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutMessage;
      CardView layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      // Taken directly from the root with no lookup, so this step cannot break out of the block; a
      // non-RelativeLayout root fails here with a ClassCastException.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.online_student_rv;
      RecyclerView onlineStudentRv = ViewBindings.findChildViewById(rootView, id);
      if (onlineStudentRv == null) {
        break missingId;
      }

      id = R.id.play_rel;
      RelativeLayout playRel = ViewBindings.findChildViewById(rootView, id);
      if (playRel == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Only reachable when every lookup succeeded, and returning here means the code after the
      // block runs only on a missing view.
      return new ActivityEndStreamNewBinding((RelativeLayout) rootView, bottomLayout, btnChat,
          btnContinue, btnHide, btnStudent, chatRel, chatRv, classInfoCv, classNameTxt, classRel,
          createdByTxt, dateTimeTxt, editTextMessage, endStreamLi, headerLayout, imageSendMes,
          imageViewCamera, informationLi, ivBack, layoutMessage, mainLayout, onlineStudentRv,
          playRel, playerView, tvTitle, webPlayer, webPlayerRel);
    }
    // getResourceName gives the package-qualified form. For example, a missing web_player produces
    // a message ending in the app package followed by ":id/web_player".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported as a NullPointerException carrying that resource name,
    // whichever view it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
