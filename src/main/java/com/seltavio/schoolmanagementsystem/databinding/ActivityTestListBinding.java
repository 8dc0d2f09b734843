/*
 * Binds the test list screen, which has three RecyclerViews (mock tests, papers and quizzes), a
 * TabLayout, a RelativeLayout toolbar, a back icon and a title. inflate loads
 * R.layout.activity_test_list and hands the tree to bind. bind resolves each id in a fixed order
 * and builds the immutable binding only when every view is found; otherwise it throws a
 * NullPointerException naming the first missing id. The RelativeLayout root is returned by getRoot
 * and is the same object as mainLayout.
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

import com.google.android.material.tabs.TabLayout;
import com.seltavio.schoolmanagementsystem.R;

public final class ActivityTestListBinding implements ViewBinding {
  /**
   * The inflated root, also held in mainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView mockTestRvList;

  @NonNull
  public final RecyclerView paperRvList;

  @NonNull
  public final RecyclerView quizzesRvList;

  /**
   * The TabLayout from the Material components library; this class only binds it and does not link
   * it to the three lists.
   */
  @NonNull
  public final TabLayout testTabLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so each instance comes from bind after all seven lookups have returned non-null.
   */
  private ActivityTestListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout mainLayout, @NonNull RecyclerView mockTestRvList,
      @NonNull RecyclerView paperRvList, @NonNull RecyclerView quizzesRvList,
      @NonNull TabLayout testTabLayout, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mainLayout = mainLayout;
    this.mockTestRvList = mockTestRvList;
    this.paperRvList = paperRvList;
    this.quizzesRvList = quizzesRvList;
    this.testTabLayout = testTabLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller is responsible for attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. With attachToParent true and a null parent,
    // the addView call below throws.
    View root = inflater.inflate(R.layout.activity_test_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each check breaks out of this block on null, leaving id at the missing view. The order is
    // ivBack, mock_test_rv_list, paper_rv_list, quizzes_rv_list, test_tab_layout, toolbar,
    // tvTitle.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is taken as mainLayout without a lookup. If the root is not a RelativeLayout, the
      // cast throws ClassCastException.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.mock_test_rv_list;
      RecyclerView mockTestRvList = ViewBindings.findChildViewById(rootView, id);
      if (mockTestRvList == null) {
        break missingId;
      }

      id = R.id.paper_rv_list;
      RecyclerView paperRvList = ViewBindings.findChildViewById(rootView, id);
      if (paperRvList == null) {
        break missingId;
      }

      id = R.id.quizzes_rv_list;
      RecyclerView quizzesRvList = ViewBindings.findChildViewById(rootView, id);
      if (quizzesRvList == null) {
        break missingId;
      }

      id = R.id.test_tab_layout;
      TabLayout testTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (testTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The field type is RelativeLayout, so the toolbar id must name a RelativeLayout or a
      // subclass in this layout.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new ActivityTestListBinding((RelativeLayout) rootView, ivBack, mainLayout,
          mockTestRvList, paperRvList, quizzesRvList, testTabLayout, toolbar, tvTitle);
    }
    // Only a break reaches here, and only the first missing id is reported. Its resource name is
    // included in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
