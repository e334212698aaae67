/*
 * Wraps an inflated activity_about_us layout, whose root must be a RelativeLayout, and exposes
 * that root both through getRoot and through the public main field. Both inflate overloads end in
 * bind, which does the null check and the cast.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.md.yuhetong.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the one root view for both.
   */
  public final RelativeLayout main;

  private ActivityAboutUsBinding(RelativeLayout rootView, RelativeLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAboutUsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved. Attaching is left to
    // the addView below, so inflate returns the new root and not the parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutUsBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RelativeLayout main = (RelativeLayout) rootView;
    return new ActivityAboutUsBinding((RelativeLayout) rootView, main
      );
  }
}
