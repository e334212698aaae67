/*
 * Holds the three nested LinearLayouts of the activity_login_identity layout together with the
 * LinearLayout root. inflate produces the views, and bind looks up loginIdentityLayout1, 2 and 3
 * in that order. bind returns the filled holder, or throws NullPointerException with the resource
 * name of the first id not found.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class ActivityLoginIdentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loginIdentityLayout1;

  @NonNull
  public final LinearLayout loginIdentityLayout2;

  @NonNull
  public final LinearLayout loginIdentityLayout3;

  private ActivityLoginIdentityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loginIdentityLayout1, @NonNull LinearLayout loginIdentityLayout2,
      @NonNull LinearLayout loginIdentityLayout3) {
    this.rootView = rootView;
    this.loginIdentityLayout1 = loginIdentityLayout1;
    this.loginIdentityLayout2 = loginIdentityLayout2;
    this.loginIdentityLayout3 = loginIdentityLayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation. When attachToParent is true the root is added here, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_login_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginIdentityBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. So if loginIdentityLayout2 is missing, the block exits
    // with id set to it and loginIdentityLayout3 is not searched.
    missingId: {
      id = R.id.loginIdentityLayout1;
      LinearLayout loginIdentityLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (loginIdentityLayout1 == null) {
        break missingId;
      }

      id = R.id.loginIdentityLayout2;
      LinearLayout loginIdentityLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (loginIdentityLayout2 == null) {
        break missingId;
      }

      id = R.id.loginIdentityLayout3;
      LinearLayout loginIdentityLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (loginIdentityLayout3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not itself a LinearLayout.
      return new ActivityLoginIdentityBinding((LinearLayout) rootView, loginIdentityLayout1,
          loginIdentityLayout2, loginIdentityLayout3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
