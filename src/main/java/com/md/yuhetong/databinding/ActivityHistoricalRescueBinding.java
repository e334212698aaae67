/*
 * Gives typed access to the RecyclerView in the activity_historical_rescue layout. Both inflate
 * overloads create the view tree from that layout and pass its root to bind. bind locates the
 * recycler by id and pairs it with the RelativeLayout root, or throws NullPointerException
 * carrying the id's resource name.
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

public final class ActivityHistoricalRescueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView historicalRescueRecycler;

  private ActivityHistoricalRescueBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView historicalRescueRecycler) {
    this.rootView = rootView;
    this.historicalRescueRecycler = historicalRescueRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoricalRescueBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoricalRescueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added to it directly
    // after inflating.
    View root = inflater.inflate(R.layout.activity_historical_rescue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoricalRescueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.historicalRescueRecycler;
      RecyclerView historicalRescueRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historicalRescueRecycler == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the root view is a RelativeLayout.
      return new ActivityHistoricalRescueBinding((RelativeLayout) rootView,
          historicalRescueRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
