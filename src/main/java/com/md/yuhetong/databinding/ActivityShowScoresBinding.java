/*
 * Gives typed, non-null access to the three text views of the activity_show_scores layout. inflate
 * loads that layout and hands the root to bind, which finds each view by id and builds the object
 * only when all three exist. getRoot then returns the root as a LinearLayout.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class ActivityShowScoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView showScoresCompleteTv;

  @NonNull
  public final TextView showScoresTv;

  @NonNull
  public final TextView showScoresUnitTv;

  /**
   * Private, so instances come only from bind, once every view has been found.
   */
  private ActivityShowScoresBinding(@NonNull LinearLayout rootView,
      @NonNull TextView showScoresCompleteTv, @NonNull TextView showScoresTv,
      @NonNull TextView showScoresUnitTv) {
    this.rootView = rootView;
    this.showScoresCompleteTv = showScoresCompleteTv;
    this.showScoresTv = showScoresTv;
    this.showScoresUnitTv = showScoresUnitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowScoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, since attachToRoot is false. With attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_show_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowScoresBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If showScoresTv is missing, id stays at R.id.showScoresTv, showScoresUnitTv is never looked
    // up, and that id is reported below.
    missingId: {
      id = R.id.showScoresCompleteTv;
      TextView showScoresCompleteTv = ViewBindings.findChildViewById(rootView, id);
      if (showScoresCompleteTv == null) {
        break missingId;
      }

      id = R.id.showScoresTv;
      TextView showScoresTv = ViewBindings.findChildViewById(rootView, id);
      if (showScoresTv == null) {
        break missingId;
      }

      id = R.id.showScoresUnitTv;
      TextView showScoresUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (showScoresUnitTv == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException at this point.
      return new ActivityShowScoresBinding((LinearLayout) rootView, showScoresCompleteTv,
          showScoresTv, showScoresUnitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
