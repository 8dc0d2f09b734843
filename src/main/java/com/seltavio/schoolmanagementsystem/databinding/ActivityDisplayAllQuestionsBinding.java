/*
 * Holds typed references to the views of the activity_display_all_questions layout. inflate builds
 * the tree from the resource. bind collects four child views by id and adds the root itself as
 * mainLayout before calling the private constructor. If any of the four is not found, bind throws
 * an exception naming that view's id instead of returning.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

public final class ActivityDisplayAllQuestionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView displayQuestionRv;

  @NonNull
  public final ImageView ivBack;

  /**
   * The same object as the private rootView. bind casts the root into this field rather than
   * looking it up.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityDisplayAllQuestionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView displayQuestionRv, @NonNull ImageView ivBack,
      @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.displayQuestionRv = displayQuestionRv;
    this.ivBack = ivBack;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayAllQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayAllQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches, so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_display_all_questions, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayAllQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the throw, carrying the current id.
    missingId: {
      id = R.id.display_question_rv;
      RecyclerView displayQuestionRv = ViewBindings.findChildViewById(rootView, id);
      if (displayQuestionRv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Because the root is used directly, this step has no failure case and id is left unchanged
      // until the toolbar lookup sets it.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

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

      return new ActivityDisplayAllQuestionsBinding((RelativeLayout) rootView, displayQuestionRv,
          ivBack, mainLayout, toolbar, tvTitle);
    }
    // Names the last id tried. For example, if the question list was found but the back image was
    // not, the message names R.id.ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
