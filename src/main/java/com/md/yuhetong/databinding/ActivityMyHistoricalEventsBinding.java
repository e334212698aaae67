/*
 * Binds the historical events list layout: a LinearLayout root that contains one RecyclerView. A
 * binding comes from inflate, which builds the layout, or from bind on an existing root. bind
 * throws, naming the resource, if the RecyclerView is absent.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class ActivityMyHistoricalEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myHistoricalEventsList;

  private ActivityMyHistoricalEventsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView myHistoricalEventsList) {
    this.rootView = rootView;
    this.myHistoricalEventsList = myHistoricalEventsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHistoricalEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHistoricalEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attachToRoot stays false so the root is
    // returned and attaching stays under the flag below.
    View root = inflater.inflate(R.layout.activity_my_historical_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHistoricalEventsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    missingId: {
      // The root itself needs no lookup; only the list is searched for, and id is set first so
      // that a failure can name it.
      id = R.id.myHistoricalEventsList;
      RecyclerView myHistoricalEventsList = ViewBindings.findChildViewById(rootView, id);
      if (myHistoricalEventsList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after the list
      // has already been found.
      return new ActivityMyHistoricalEventsBinding((LinearLayout) rootView, myHistoricalEventsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
