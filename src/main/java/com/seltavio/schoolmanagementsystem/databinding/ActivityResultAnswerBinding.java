/*
 * Connects the activity_result_answer layout to typed fields that code can use. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up 24 required children by
 * id in a fixed order and stops at the first one that is missing, throwing a NullPointerException
 * that names it. When every lookup succeeds, the private constructor stores each view in a final
 * field, so callers reach the label and value texts, the two RecyclerViews and the toolbar
 * directly. getRoot returns the RelativeLayout that bind received, and mainLayout holds that same
 * RelativeLayout.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

public final class ActivityResultAnswerBinding implements ViewBinding {
  /**
   * The outer RelativeLayout that bind received. getRoot returns it, and mainLayout points to the
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accuracyTxt;

  /**
   * Each label field such as accuracyTxt is paired with a value view named ValueTxt or Count. The
   * binding only holds these views and sets no text on them.
   */
  @NonNull
  public final TextView accuracyValueTxt;

  @NonNull
  public final TextView attemptTxt;

  @NonNull
  public final TextView attemptValueTxt;

  @NonNull
  public final TextView avgMarksCount;

  @NonNull
  public final TextView avgMarksTxt;

  /**
   * This is one of two RecyclerViews in the binding. No adapter is attached in this class, so
   * items appear only after the holder supplies one.
   */
  @NonNull
  public final RecyclerView displayQuestionRv;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is not a separate child: bind assigns the root view itself to this field, so it is always
   * the same instance as rootView.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView marksTxt;

  @NonNull
  public final TextView marksValueTxt;

  @NonNull
  public final TextView percentageTxt;

  @NonNull
  public final TextView percentageValueTxt;

  @NonNull
  public final TextView rankTxt;

  @NonNull
  public final TextView rankValueTxt;

  @NonNull
  public final RecyclerView sectionalSummaryRv;

  @NonNull
  public final TextView sectionalSummaryTxt;

  @NonNull
  public final TextView skippedTxt;

  @NonNull
  public final TextView skippedValueTxt;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView topMarksCount;

  @NonNull
  public final TextView topMarksTxt;

  /**
   * The field is typed as CardView despite the Rel suffix. If the view under this id has another
   * class, the assignment in bind fails with a ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final CardView totalCountRel;

  @NonNull
  public final TextView tvOverview;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which has checked that every
   * argument is non-null before calling it.
   */
  private ActivityResultAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accuracyTxt, @NonNull TextView accuracyValueTxt,
      @NonNull TextView attemptTxt, @NonNull TextView attemptValueTxt,
      @NonNull TextView avgMarksCount, @NonNull TextView avgMarksTxt,
      @NonNull RecyclerView displayQuestionRv, @NonNull ImageView ivBack,
      @NonNull RelativeLayout mainLayout, @NonNull TextView marksTxt,
      @NonNull TextView marksValueTxt, @NonNull TextView percentageTxt,
      @NonNull TextView percentageValueTxt, @NonNull TextView rankTxt,
      @NonNull TextView rankValueTxt, @NonNull RecyclerView sectionalSummaryRv,
      @NonNull TextView sectionalSummaryTxt, @NonNull TextView skippedTxt,
      @NonNull TextView skippedValueTxt, @NonNull RelativeLayout toolbar,
      @NonNull TextView topMarksCount, @NonNull TextView topMarksTxt,
      @NonNull CardView totalCountRel, @NonNull TextView tvOverview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.accuracyTxt = accuracyTxt;
    this.accuracyValueTxt = accuracyValueTxt;
    this.attemptTxt = attemptTxt;
    this.attemptValueTxt = attemptValueTxt;
    this.avgMarksCount = avgMarksCount;
    this.avgMarksTxt = avgMarksTxt;
    this.displayQuestionRv = displayQuestionRv;
    this.ivBack = ivBack;
    this.mainLayout = mainLayout;
    this.marksTxt = marksTxt;
    this.marksValueTxt = marksValueTxt;
    this.percentageTxt = percentageTxt;
    this.percentageValueTxt = percentageValueTxt;
    this.rankTxt = rankTxt;
    this.rankValueTxt = rankValueTxt;
    this.sectionalSummaryRv = sectionalSummaryRv;
    this.sectionalSummaryTxt = sectionalSummaryTxt;
    this.skippedTxt = skippedTxt;
    this.skippedValueTxt = skippedValueTxt;
    this.toolbar = toolbar;
    this.topMarksCount = topMarksCount;
    this.topMarksTxt = topMarksTxt;
    this.totalCountRel = totalCountRel;
    this.tvOverview = tvOverview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout params from a
   * container. Attaching it is left to the caller.
   */
  @NonNull
  public static ActivityResultAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityResultAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view by hand. Passing
    // parent still lets the inflater build layout params from it, while the returned View stays
    // the layout root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.activity_result_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout and that contains each id below. Because
   * lookups run in the listed order, if both accuracy_txt and tv_title are missing, the error
   * names accuracy_txt.
   */
  @NonNull
  public static ActivityResultAnswerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a break happens it holds exactly the id
      // whose view was not found.
      id = R.id.accuracy_txt;
      TextView accuracyTxt = ViewBindings.findChildViewById(rootView, id);
      if (accuracyTxt == null) {
        break missingId;
      }

      id = R.id.accuracy_value_txt;
      TextView accuracyValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (accuracyValueTxt == null) {
        break missingId;
      }

      id = R.id.attempt_txt;
      TextView attemptTxt = ViewBindings.findChildViewById(rootView, id);
      if (attemptTxt == null) {
        break missingId;
      }

      id = R.id.attempt_value_txt;
      TextView attemptValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (attemptValueTxt == null) {
        break missingId;
      }

      id = R.id.avg_marks_count;
      TextView avgMarksCount = ViewBindings.findChildViewById(rootView, id);
      if (avgMarksCount == null) {
        break missingId;
      }

      id = R.id.avg_marks_txt;
      TextView avgMarksTxt = ViewBindings.findChildViewById(rootView, id);
      if (avgMarksTxt == null) {
        break missingId;
      }

      id = R.id.display_question_rv;
      RecyclerView displayQuestionRv = ViewBindings.findChildViewById(rootView, id);
      if (displayQuestionRv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is taken by cast instead of by lookup. A root that is not a RelativeLayout throws
      // a ClassCastException here, before the lookups from marks_txt onward run.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.marks_txt;
      TextView marksTxt = ViewBindings.findChildViewById(rootView, id);
      if (marksTxt == null) {
        break missingId;
      }

      id = R.id.marks_value_txt;
      TextView marksValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (marksValueTxt == null) {
        break missingId;
      }

      id = R.id.percentage_txt;
      TextView percentageTxt = ViewBindings.findChildViewById(rootView, id);
      if (percentageTxt == null) {
        break missingId;
      }

      id = R.id.percentage_value_txt;
      TextView percentageValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (percentageValueTxt == null) {
        break missingId;
      }

      id = R.id.rank_txt;
      TextView rankTxt = ViewBindings.findChildViewById(rootView, id);
      if (rankTxt == null) {
        break missingId;
      }

      id = R.id.rank_value_txt;
      TextView rankValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (rankValueTxt == null) {
        break missingId;
      }

      id = R.id.sectional_summary_rv;
      RecyclerView sectionalSummaryRv = ViewBindings.findChildViewById(rootView, id);
      if (sectionalSummaryRv == null) {
        break missingId;
      }

      id = R.id.sectional_summary_txt;
      TextView sectionalSummaryTxt = ViewBindings.findChildViewById(rootView, id);
      if (sectionalSummaryTxt == null) {
        break missingId;
      }

      id = R.id.skipped_txt;
      TextView skippedTxt = ViewBindings.findChildViewById(rootView, id);
      if (skippedTxt == null) {
        break missingId;
      }

      id = R.id.skipped_value_txt;
      TextView skippedValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (skippedValueTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_marks_count;
      TextView topMarksCount = ViewBindings.findChildViewById(rootView, id);
      if (topMarksCount == null) {
        break missingId;
      }

      id = R.id.top_marks_txt;
      TextView topMarksTxt = ViewBindings.findChildViewById(rootView, id);
      if (topMarksTxt == null) {
        break missingId;
      }

      id = R.id.total_count_rel;
      CardView totalCountRel = ViewBindings.findChildViewById(rootView, id);
      if (totalCountRel == null) {
        break missingId;
      }

      id = R.id.tv_overview;
      TextView tvOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvOverview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned views. rootView is passed twice in effect: once
      // as the root and once inside mainLayout.
      return new ActivityResultAnswerBinding((RelativeLayout) rootView, accuracyTxt,
          accuracyValueTxt, attemptTxt, attemptValueTxt, avgMarksCount, avgMarksTxt,
          displayQuestionRv, ivBack, mainLayout, marksTxt, marksValueTxt, percentageTxt,
          percentageValueTxt, rankTxt, rankValueTxt, sectionalSummaryRv, sectionalSummaryTxt,
          skippedTxt, skippedValueTxt, toolbar, topMarksCount, topMarksTxt, totalCountRel,
          tvOverview, tvTitle);
    }
    // Turns the numeric id into its full resource name in package:id/name form, so the message
    // names the view, for example ending in id/rank_txt.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind need no throws clause or
    // catch block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
