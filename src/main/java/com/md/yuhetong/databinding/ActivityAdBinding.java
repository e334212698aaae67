/*
 * Wraps an inflated activity_ad layout, whose root must be a ConstraintLayout. The binding holds
 * no child views, so bind only null-checks and casts the root. Both inflate overloads funnel into
 * bind.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.md.yuhetong.R;

public final class ActivityAdBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ActivityAdBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException. The
    // one-argument overload avoids that by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAdBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAdBinding((ConstraintLayout) rootView
      );
  }
}
