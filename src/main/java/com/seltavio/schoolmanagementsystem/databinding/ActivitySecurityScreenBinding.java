/*
 * Connects the activity_security_screen layout to code. inflate builds the view tree and hands its
 * root to bind. bind requires one button child and otherwise throws a NullPointerException naming
 * the missing id. The root RelativeLayout is exposed both through getRoot and as mainLayout.
 */
package com.seltavio.schoolmanagementsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavio.schoolmanagementsystem.R;

public final class ActivitySecurityScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRequestForAccess;

  /**
   * Same object as rootView: bind assigns the root to this field instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  private ActivitySecurityScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRequestForAccess, @NonNull RelativeLayout mainLayout) {
    this.rootView = rootView;
    this.btnRequestForAccess = btnRequestForAccess;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, so bind still receives the
    // layout root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_security_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityScreenBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_request_for_access;
      Button btnRequestForAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestForAccess == null) {
        break missingId;
      }

      // The cast runs after the button lookup, so a root that is not a RelativeLayout throws a
      // ClassCastException only once the button was found.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      // Only one lookup can fail in this method, so any thrown message names
      // btn_request_for_access.
      return new ActivitySecurityScreenBinding((RelativeLayout) rootView, btnRequestForAccess,
          mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
