/*
 * Gives typed access to the views of the activity_splash layout: one view found by id plus the
 * root itself. inflate loads the layout and bind wraps the root. getRoot and layout_2 both return
 * that same RelativeLayout.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View backgroundAlphaView;

  @NonNull
  public final RelativeLayout layout_2;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull View backgroundAlphaView, @NonNull RelativeLayout layout_2) {
    this.rootView = rootView;
    this.backgroundAlphaView = backgroundAlphaView;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block. A missing backgroundAlphaView throws
    // at once, and the message names R.id.backgroundAlphaView.
    View backgroundAlphaView = ViewBindings.findChildViewById(rootView, R.id.backgroundAlphaView);
    if (backgroundAlphaView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.backgroundAlphaView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Not an id lookup: layout_2 is the root cast to RelativeLayout, so a root of another type
    // throws ClassCastException here.
    RelativeLayout layout2 = (RelativeLayout) rootView;

    return new ActivitySplashBinding((RelativeLayout) rootView, backgroundAlphaView, layout2);
  }
}
