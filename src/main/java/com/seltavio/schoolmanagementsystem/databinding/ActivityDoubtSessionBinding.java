/*
 * Holds typed references to the views of the activity_doubt_session layout. inflate builds the
 * tree from the resource and passes its root to bind. bind reuses the root as doubtMainLayout and
 * finds seven more views by id, then the private constructor stores them all. If any lookup
 * returns null, bind throws an exception naming that view's id, so a returned binding has every
 * field set.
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

public final class ActivityDoubtSessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the private rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout doubtMainLayout;

  @NonNull
  public final TabLayout doubtSessionTabLayout;

  @NonNull
  public final FloatingActionButton doubtsessionDetailFab;

  @NonNull
  public final RecyclerView doubtsessionRvList;

  @NonNull
  public final RecyclerView doubtsessionSolvedRvList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitleDoubt;

  /**
   * Parameter order must match bind's call; the two RecyclerView parameters would swap silently if
   * reordered.
   */
  private ActivityDoubtSessionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout doubtMainLayout, @NonNull TabLayout doubtSessionTabLayout,
      @NonNull FloatingActionButton doubtsessionDetailFab,
      @NonNull RecyclerView doubtsessionRvList,
      @NonNull RecyclerView doubtsessionSolvedRvList, @NonNull ImageView ivBack,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitleDoubt) {
    this.rootView = rootView;
    this.doubtMainLayout = doubtMainLayout;
    this.doubtSessionTabLayout = doubtSessionTabLayout;
    this.doubtsessionDetailFab = doubtsessionDetailFab;
    this.doubtsessionRvList = doubtsessionRvList;
    this.doubtsessionSolvedRvList = doubtsessionSolvedRvList;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvTitleDoubt = tvTitleDoubt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoubtSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoubtSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches, so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_doubt_session, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoubtSessionBinding bind(@NonNull View rootView) {
    // No break can happen before the first id assignment below, so the throw never reads an unset
    // id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      RelativeLayout doubtMainLayout = (RelativeLayout) rootView;

      id = R.id.doubt_session_tab_layout;
      TabLayout doubtSessionTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (doubtSessionTabLayout == null) {
        break missingId;
      }

      id = R.id.doubtsession_detail_fab;
      FloatingActionButton doubtsessionDetailFab = ViewBindings.findChildViewById(rootView, id);
      if (doubtsessionDetailFab == null) {
        break missingId;
      }

      id = R.id.doubtsession_rv_list;
      RecyclerView doubtsessionRvList = ViewBindings.findChildViewById(rootView, id);
      if (doubtsessionRvList == null) {
        break missingId;
      }

      id = R.id.doubtsession_solved_rv_list;
      RecyclerView doubtsessionSolvedRvList = ViewBindings.findChildViewById(rootView, id);
      if (doubtsessionSolvedRvList == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle_doubt;
      TextView tvTitleDoubt = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDoubt == null) {
        break missingId;
      }

      // The same cast as doubtMainLayout, which has already succeeded by this point.
      return new ActivityDoubtSessionBinding((RelativeLayout) rootView, doubtMainLayout,
          doubtSessionTabLayout, doubtsessionDetailFab, doubtsessionRvList, doubtsessionSolvedRvList,
          ivBack, toolbar, tvTitleDoubt);
    }
    // For example, if the first three lookups succeed and the solved list lookup fails, id holds
    // R.id.doubtsession_solved_rv_list and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A view that is not found surfaces as this exception, never as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
