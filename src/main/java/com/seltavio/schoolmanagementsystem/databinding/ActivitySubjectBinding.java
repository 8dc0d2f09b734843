/*
 * Binds the subject screen, which has two RecyclerViews, two floating action buttons inside a
 * FloatingActionMenu, a toolbar, a back icon and a title. Either inflate overload loads
 * R.layout.activity_subject and passes the tree to bind. bind checks each id in turn and builds
 * the immutable binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first id that failed. The RelativeLayout root is returned by
 * getRoot and also exposed as mainLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.seltavio.schoolmanagementsystem.R;

public final class ActivitySubjectBinding implements ViewBinding {
  /**
   * The root view, shared with mainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addChapterFab;

  @NonNull
  public final FloatingActionButton addSubjectFab;

  @NonNull
  public final RecyclerView chapterRv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * The FloatingActionMenu from the clans fab library, kept alongside the two FloatingActionButton
   * fields that are also bound here.
   */
  @NonNull
  public final FloatingActionMenu menu;

  @NonNull
  public final RecyclerView subjectRv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleSubject;

  /**
   * Private, so only bind can construct an instance, and it does so only after every view
   * reference has been checked for null.
   */
  private ActivitySubjectBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addChapterFab, @NonNull FloatingActionButton addSubjectFab,
      @NonNull RecyclerView chapterRv, @NonNull ImageView ivBack, @NonNull RelativeLayout mainLayout,
      @NonNull FloatingActionMenu menu, @NonNull RecyclerView subjectRv, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitleSubject) {
    this.rootView = rootView;
    this.addChapterFab = addChapterFab;
    this.addSubjectFab = addSubjectFab;
    this.chapterRv = chapterRv;
    this.ivBack = ivBack;
    this.mainLayout = mainLayout;
    this.menu = menu;
    this.subjectRv = subjectRv;
    this.toolbar = toolbar;
    this.tvTitleSubject = tvTitleSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached form: there is no parent to supply layout params, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params here. When attachToParent is true, the parent must
    // be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order: add_chapter_fab, add_subject_fab, chapter_rv, ivBack, menu,
    // subject_rv, toolbar, tvTitle_subject. The first null breaks out with id set to that view.
    // For example, a layout lacking chapter_rv fails on the third check, and later ids are never
    // checked.
    missingId: {
      id = R.id.add_chapter_fab;
      FloatingActionButton addChapterFab = ViewBindings.findChildViewById(rootView, id);
      if (addChapterFab == null) {
        break missingId;
      }

      id = R.id.add_subject_fab;
      FloatingActionButton addSubjectFab = ViewBindings.findChildViewById(rootView, id);
      if (addSubjectFab == null) {
        break missingId;
      }

      id = R.id.chapter_rv;
      RecyclerView chapterRv = ViewBindings.findChildViewById(rootView, id);
      if (chapterRv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is used as mainLayout without a lookup. The cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.menu;
      FloatingActionMenu menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.subject_rv;
      RecyclerView subjectRv = ViewBindings.findChildViewById(rootView, id);
      if (subjectRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle_subject;
      TextView tvTitleSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubject == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivitySubjectBinding((RelativeLayout) rootView, addChapterFab, addSubjectFab,
          chapterRv, ivBack, mainLayout, menu, subjectRv, toolbar, tvTitleSubject);
    }
    // Only reachable through a break. The resource name of the failing id makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
