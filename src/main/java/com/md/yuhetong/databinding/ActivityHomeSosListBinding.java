/*
 * Exposes the homeMoreSosList RecyclerView of the activity_home_sos_list layout along with its
 * RelativeLayout root. inflate turns the layout into views and delegates to bind. bind either
 * returns the filled holder or throws NullPointerException naming the id it could not find.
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

public final class ActivityHomeSosListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView homeMoreSosList;

  private ActivityHomeSosListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView homeMoreSosList) {
    this.rootView = rootView;
    this.homeMoreSosList = homeMoreSosList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSosListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. When attachToParent is true the root is added to parent here,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_home_sos_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSosListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeMoreSosList;
      RecyclerView homeMoreSosList = ViewBindings.findChildViewById(rootView, id);
      if (homeMoreSosList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityHomeSosListBinding((RelativeLayout) rootView, homeMoreSosList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
