/*
 * Resolves the activity_home_safe_list layout into a holder whose only child reference is the
 * homeMoreSafeList RecyclerView under a RelativeLayout root. inflate produces the tree and bind
 * performs the lookup. A missing recycler produces NullPointerException with the resource name of
 * its id.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class ActivityHomeSafeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView homeMoreSafeList;

  private ActivityHomeSafeListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView homeMoreSafeList) {
    this.rootView = rootView;
    this.homeMoreSafeList = homeMoreSafeList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSafeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSafeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches: parent only shapes the root's layout parameters, and attaching
    // is done explicitly when requested.
    View root = inflater.inflate(R.layout.activity_home_safe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSafeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so the error path after the block can report which id failed.
      id = R.id.homeMoreSafeList;
      RecyclerView homeMoreSafeList = ViewBindings.findChildViewById(rootView, id);
      if (homeMoreSafeList == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a RelativeLayout.
      return new ActivityHomeSafeListBinding((RelativeLayout) rootView, homeMoreSafeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
