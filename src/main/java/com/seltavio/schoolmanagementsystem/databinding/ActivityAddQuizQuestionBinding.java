/*
 * Gives typed, non-null references to the views of the activity_add_quiz_question layout: two
 * EditTexts with matching _error TextViews, a RecyclerView, a floating action button, two more
 * TextViews and a toolbar with back icon and title. The inflate overloads turn the layout into a
 * view tree and hand its top view to bind. bind checks each required child id in turn and either
 * returns a complete binding or throws naming the first missing id. The fields are final and set
 * once by the private constructor, so a binding stays fixed for its lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltavio.schoolmanagementsystem.R;

public final class ActivityAddQuizQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addQuestionDetailFab;

  /**
   * The root RelativeLayout itself, so it, rootView and getRoot() are one object.
   */
  @NonNull
  public final RelativeLayout addQuizQuestionMainLayout;

  /**
   * Only the RecyclerView reference is held here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView addQuizRvList;

  @NonNull
  public final TextView addQuizTxt;

  @NonNull
  public final TextView deleteQuizTxt;

  @NonNull
  public final EditText etQuizDesc;

  @NonNull
  public final TextView etQuizDescError;

  @NonNull
  public final EditText etQuizTitle;

  @NonNull
  public final TextView etQuizTitleError;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddQuizQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addQuestionDetailFab,
      @NonNull RelativeLayout addQuizQuestionMainLayout, @NonNull RecyclerView addQuizRvList,
      @NonNull TextView addQuizTxt, @NonNull TextView deleteQuizTxt, @NonNull EditText etQuizDesc,
      @NonNull TextView etQuizDescError, @NonNull EditText etQuizTitle,
      @NonNull TextView etQuizTitleError, @NonNull ImageView ivBack,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addQuestionDetailFab = addQuestionDetailFab;
    this.addQuizQuestionMainLayout = addQuizQuestionMainLayout;
    this.addQuizRvList = addQuizRvList;
    this.addQuizTxt = addQuizTxt;
    this.deleteQuizTxt = deleteQuizTxt;
    this.etQuizDesc = etQuizDesc;
    this.etQuizDescError = etQuizDescError;
    this.etQuizTitle = etQuizTitle;
    this.etQuizTitleError = etQuizTitleError;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddQuizQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is called on it after
   * inflating with attachToRoot false. If bind then throws, the root has already been added to
   * parent.
   */
  @NonNull
  public static ActivityAddQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_quiz_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root with every listed child id beneath it, or it throws.
   */
  @NonNull
  public static ActivityAddQuizQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so breaking out of this block leaves it set to the missing
    // view's id. For instance, if add_quiz_txt is missing, the fab and RecyclerView are found, the
    // break fires with id equal to R.id.add_quiz_txt, and the message names that resource.
    missingId: {
      id = R.id.add_question_detail_fab;
      FloatingActionButton addQuestionDetailFab = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionDetailFab == null) {
        break missingId;
      }

      // The root cast comes after the fab lookup, so a root of another type that also lacks the
      // fab throws NullPointerException for the fab rather than ClassCastException.
      RelativeLayout addQuizQuestionMainLayout = (RelativeLayout) rootView;

      id = R.id.add_quiz_rv_list;
      RecyclerView addQuizRvList = ViewBindings.findChildViewById(rootView, id);
      if (addQuizRvList == null) {
        break missingId;
      }

      id = R.id.add_quiz_txt;
      TextView addQuizTxt = ViewBindings.findChildViewById(rootView, id);
      if (addQuizTxt == null) {
        break missingId;
      }

      id = R.id.delete_quiz_txt;
      TextView deleteQuizTxt = ViewBindings.findChildViewById(rootView, id);
      if (deleteQuizTxt == null) {
        break missingId;
      }

      id = R.id.et_quiz_desc;
      EditText etQuizDesc = ViewBindings.findChildViewById(rootView, id);
      if (etQuizDesc == null) {
        break missingId;
      }

      id = R.id.et_quiz_desc_error;
      TextView etQuizDescError = ViewBindings.findChildViewById(rootView, id);
      if (etQuizDescError == null) {
        break missingId;
      }

      id = R.id.et_quiz_title;
      EditText etQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (etQuizTitle == null) {
        break missingId;
      }

      id = R.id.et_quiz_title_error;
      TextView etQuizTitleError = ViewBindings.findChildViewById(rootView, id);
      if (etQuizTitleError == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      return new ActivityAddQuizQuestionBinding((RelativeLayout) rootView, addQuestionDetailFab,
          addQuizQuestionMainLayout, addQuizRvList, addQuizTxt, deleteQuizTxt, etQuizDesc,
          etQuizDescError, etQuizTitle, etQuizTitleError, ivBack, toolbar, tvTitle);
    }
    // getResourceName gives the full package:type/name form, so the exception message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
