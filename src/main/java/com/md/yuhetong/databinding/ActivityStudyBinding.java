/*
 * Gives typed, non-null access to the views of the activity_study layout: a bottom LinearLayout, a
 * TextView and a RichTextView. inflate loads the layout and passes its root to bind, which finds
 * all three by id before building the object. getRoot returns the root as a RelativeLayout.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;
import com.md.yuhetong.common.utils.RichTextView;

public final class ActivityStudyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView studySaveTv;

  @NonNull
  public final RichTextView studyWebView;

  private ActivityStudyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull TextView studySaveTv, @NonNull RichTextView studyWebView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.studySaveTv = studySaveTv;
    this.studyWebView = studyWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching happens only through the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If bottomLayout is missing, id already holds R.id.bottomLayout and neither later view is
    // searched.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.studySaveTv;
      TextView studySaveTv = ViewBindings.findChildViewById(rootView, id);
      if (studySaveTv == null) {
        break missingId;
      }

      id = R.id.studyWebView;
      // findChildViewById is generic, so the type comes from this assignment. If the view with
      // this id is not a RichTextView, this line fails with ClassCastException instead of
      // returning null.
      RichTextView studyWebView = ViewBindings.findChildViewById(rootView, id);
      if (studyWebView == null) {
        break missingId;
      }

      return new ActivityStudyBinding((RelativeLayout) rootView, bottomLayout, studySaveTv,
          studyWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
