/*
 * Gives typed, non-null references to the views of the activity_add_question layout so callers
 * need no findViewById calls or casts. The inflate overloads turn the layout resource into a view
 * tree and hand its top view to bind. bind looks up each required child by id in a fixed order,
 * then either builds a fully populated binding or throws naming the first id it could not find.
 * Every reference is a final field set once by the private constructor, so a binding never changes
 * after bind returns and instances share no state.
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

/**
 * Only bind can create an instance, because the constructor is private; both inflate overloads end
 * in bind.
 */
public final class ActivityAddQuestionBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; it is the same object as AddQuesMainLayout,
   * since bind passes rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root RelativeLayout itself rather than a child, so bind sets it by casting
   * rootView instead of by an id lookup.
   */
  @NonNull
  public final RelativeLayout AddQuesMainLayout;

  @NonNull
  public final TextView answerATxt;

  @NonNull
  public final TextView answerBTxt;

  @NonNull
  public final TextView answerCTxt;

  @NonNull
  public final TextView answerDTxt;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView correctAnswerTxt;

  /**
   * Each EditText in this class has a TextView field beside it whose layout id is the same id with
   * _error appended.
   */
  @NonNull
  public final EditText etNegativeMarks;

  @NonNull
  public final TextView etNegativeMarksError;

  @NonNull
  public final EditText etOptionA;

  @NonNull
  public final TextView etOptionAError;

  @NonNull
  public final EditText etOptionB;

  @NonNull
  public final TextView etOptionBError;

  @NonNull
  public final EditText etOptionC;

  @NonNull
  public final TextView etOptionCError;

  @NonNull
  public final EditText etOptionD;

  @NonNull
  public final TextView etOptionDError;

  @NonNull
  public final EditText etPostiveMarks;

  @NonNull
  public final TextView etPostiveMarksError;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final TextView etQuestionError;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AddQuesMainLayout, @NonNull TextView answerATxt,
      @NonNull TextView answerBTxt, @NonNull TextView answerCTxt, @NonNull TextView answerDTxt,
      @NonNull Button btnSubmit, @NonNull TextView correctAnswerTxt,
      @NonNull EditText etNegativeMarks, @NonNull TextView etNegativeMarksError,
      @NonNull EditText etOptionA, @NonNull TextView etOptionAError, @NonNull EditText etOptionB,
      @NonNull TextView etOptionBError, @NonNull EditText etOptionC,
      @NonNull TextView etOptionCError, @NonNull EditText etOptionD,
      @NonNull TextView etOptionDError, @NonNull EditText etPostiveMarks,
      @NonNull TextView etPostiveMarksError, @NonNull EditText etQuestion,
      @NonNull TextView etQuestionError, @NonNull ImageView ivBack,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.AddQuesMainLayout = AddQuesMainLayout;
    this.answerATxt = answerATxt;
    this.answerBTxt = answerBTxt;
    this.answerCTxt = answerCTxt;
    this.answerDTxt = answerDTxt;
    this.btnSubmit = btnSubmit;
    this.correctAnswerTxt = correctAnswerTxt;
    this.etNegativeMarks = etNegativeMarks;
    this.etNegativeMarksError = etNegativeMarksError;
    this.etOptionA = etOptionA;
    this.etOptionAError = etOptionAError;
    this.etOptionB = etOptionB;
    this.etOptionBError = etOptionBError;
    this.etOptionC = etOptionC;
    this.etOptionCError = etOptionCError;
    this.etOptionD = etOptionD;
    this.etOptionDError = etOptionDError;
    this.etPostiveMarks = etPostiveMarks;
    this.etPostiveMarksError = etPostiveMarksError;
    this.etQuestion = etQuestion;
    this.etQuestionError = etQuestionError;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Fulfils ViewBinding by returning the same RelativeLayout that bind received, so getRoot() and
   * AddQuesMainLayout are one object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout's root gets no LayoutParams built from
   * a parent.
   */
  @NonNull
  public static ActivityAddQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called on it;
   * with false, parent may be null.
   */
  @NonNull
  public static ActivityAddQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so inflate returns the layout's own root
    // rather than the parent, while parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_add_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The id checks run only after the optional addView, so if a required view is missing the
    // exception is thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts only a RelativeLayout holding every required child id; otherwise it throws
   * ClassCastException on the cast or NullPointerException on the first missing child.
   */
  @NonNull
  public static ActivityAddQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // holding exactly the id that was not found. For example, if et_option_b is absent, the answer
    // texts, button, negative-marks pair and option A pair are found, the break fires with id
    // equal to R.id.et_option_b, and the message below names that resource.
    missingId: {
      // The cast runs before any lookup here, so a root of another type fails with
      // ClassCastException before any child is searched.
      RelativeLayout AddQuesMainLayout = (RelativeLayout) rootView;

      id = R.id.answer_a_txt;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns null when the id is absent.
      TextView answerATxt = ViewBindings.findChildViewById(rootView, id);
      if (answerATxt == null) {
        break missingId;
      }

      id = R.id.answer_b_txt;
      TextView answerBTxt = ViewBindings.findChildViewById(rootView, id);
      if (answerBTxt == null) {
        break missingId;
      }

      id = R.id.answer_c_txt;
      TextView answerCTxt = ViewBindings.findChildViewById(rootView, id);
      if (answerCTxt == null) {
        break missingId;
      }

      id = R.id.answer_d_txt;
      TextView answerDTxt = ViewBindings.findChildViewById(rootView, id);
      if (answerDTxt == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.correct_answer_txt;
      TextView correctAnswerTxt = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswerTxt == null) {
        break missingId;
      }

      id = R.id.et_negative_marks;
      EditText etNegativeMarks = ViewBindings.findChildViewById(rootView, id);
      if (etNegativeMarks == null) {
        break missingId;
      }

      id = R.id.et_negative_marks_error;
      TextView etNegativeMarksError = ViewBindings.findChildViewById(rootView, id);
      if (etNegativeMarksError == null) {
        break missingId;
      }

      id = R.id.et_option_a;
      EditText etOptionA = ViewBindings.findChildViewById(rootView, id);
      if (etOptionA == null) {
        break missingId;
      }

      id = R.id.et_option_a_error;
      TextView etOptionAError = ViewBindings.findChildViewById(rootView, id);
      if (etOptionAError == null) {
        break missingId;
      }

      id = R.id.et_option_b;
      EditText etOptionB = ViewBindings.findChildViewById(rootView, id);
      if (etOptionB == null) {
        break missingId;
      }

      id = R.id.et_option_b_error;
      TextView etOptionBError = ViewBindings.findChildViewById(rootView, id);
      if (etOptionBError == null) {
        break missingId;
      }

      id = R.id.et_option_c;
      EditText etOptionC = ViewBindings.findChildViewById(rootView, id);
      if (etOptionC == null) {
        break missingId;
      }

      id = R.id.et_option_c_error;
      TextView etOptionCError = ViewBindings.findChildViewById(rootView, id);
      if (etOptionCError == null) {
        break missingId;
      }

      id = R.id.et_option_d;
      EditText etOptionD = ViewBindings.findChildViewById(rootView, id);
      if (etOptionD == null) {
        break missingId;
      }

      id = R.id.et_option_d_error;
      TextView etOptionDError = ViewBindings.findChildViewById(rootView, id);
      if (etOptionDError == null) {
        break missingId;
      }

      id = R.id.et_postive_marks;
      EditText etPostiveMarks = ViewBindings.findChildViewById(rootView, id);
      if (etPostiveMarks == null) {
        break missingId;
      }

      id = R.id.et_postive_marks_error;
      TextView etPostiveMarksError = ViewBindings.findChildViewById(rootView, id);
      if (etPostiveMarksError == null) {
        break missingId;
      }

      id = R.id.et_question;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.et_question_error;
      TextView etQuestionError = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionError == null) {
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

      // Reached only when every lookup found its view; rootView is cast again for the root
      // parameter while AddQuesMainLayout holds the same object.
      return new ActivityAddQuestionBinding((RelativeLayout) rootView, AddQuesMainLayout,
          answerATxt, answerBTxt, answerCTxt, answerDTxt, btnSubmit, correctAnswerTxt,
          etNegativeMarks, etNegativeMarksError, etOptionA, etOptionAError, etOptionB,
          etOptionBError, etOptionC, etOptionCError, etOptionD, etOptionDError, etPostiveMarks,
          etPostiveMarksError, etQuestion, etQuestionError, ivBack, toolbar, tvTitle);
    }
    // Turns the numeric id into its full package:type/name resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
