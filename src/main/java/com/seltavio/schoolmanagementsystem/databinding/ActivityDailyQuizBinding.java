/*
 * Holds typed references to the views of the activity_daily_quiz layout. inflate builds the tree
 * from the resource, and bind looks up six child views by id before calling the private
 * constructor. The root RelativeLayout is stored twice, once as the private root and once as
 * dailyQuizMainLayout, because bind assigns the same object to both. A lookup that finds nothing
 * makes bind throw, so no instance exists with an empty field.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.seltavio.schoolmanagementsystem.R;

public final class ActivityDailyQuizBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addQuizDetailFab;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout dailyQuizMainLayout;

  @NonNull
  public final TabLayout dailyQuizTabLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView pastDetailRv;

  @NonNull
  public final RecyclerView runingDetailRv;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityDailyQuizBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addQuizDetailFab,
      @NonNull RelativeLayout dailyQuizMainLayout, @NonNull TabLayout dailyQuizTabLayout,
      @NonNull ImageView ivBack, @NonNull RecyclerView pastDetailRv,
      @NonNull RecyclerView runingDetailRv, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addQuizDetailFab = addQuizDetailFab;
    this.dailyQuizMainLayout = dailyQuizMainLayout;
    this.dailyQuizTabLayout = dailyQuizTabLayout;
    this.ivBack = ivBack;
    this.pastDetailRv = pastDetailRv;
    this.runingDetailRv = runingDetailRv;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below does the attaching, so bind gets
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_daily_quiz, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and only the first one that fails is reported.
   */
  @NonNull
  public static ActivityDailyQuizBinding bind(@NonNull View rootView) {
    // After a break, this holds the id of the lookup that failed.
    int id;
    missingId: {
      id = R.id.add_quiz_detail_fab;
      FloatingActionButton addQuizDetailFab = ViewBindings.findChildViewById(rootView, id);
      if (addQuizDetailFab == null) {
        break missingId;
      }

      // This view is not looked up, so it can't fail, and id keeps the fab's value until the next
      // assignment.
      RelativeLayout dailyQuizMainLayout = (RelativeLayout) rootView;

      id = R.id.daily_quiz_tab_layout;
      TabLayout dailyQuizTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyQuizTabLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.past_detail_rv;
      RecyclerView pastDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (pastDetailRv == null) {
        break missingId;
      }

      id = R.id.runing_detail_rv;
      RecyclerView runingDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (runingDetailRv == null) {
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

      // The same cast already ran for dailyQuizMainLayout, so it can't fail a second time here.
      return new ActivityDailyQuizBinding((RelativeLayout) rootView, addQuizDetailFab,
          dailyQuizMainLayout, dailyQuizTabLayout, ivBack, pastDetailRv, runingDetailRv, toolbar,
          tvTitle);
    }
    // For example, if the tab layout lookup returned null, id holds R.id.daily_quiz_tab_layout and
    // that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
