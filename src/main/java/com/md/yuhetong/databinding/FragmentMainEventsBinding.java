/*
 * Holds typed references to the events layout's two RecyclerViews, their heading TextViews, their
 * SmartRefreshLayout wrappers and a top view. inflate builds the tree from the layout resource and
 * passes it to bind. bind resolves each child by id in field order and builds the instance only if
 * all seven are present. Nothing is mutable after construction.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMainEventsBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; none of the public fields refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mainEventEndedList;

  @NonNull
  public final TextView mainEventEndedTv;

  @NonNull
  public final RecyclerView mainEventOngoingList;

  @NonNull
  public final TextView mainEventOngoingTv;

  @NonNull
  public final View mainEventsTopEmptyView;

  @NonNull
  public final SmartRefreshLayout refreshEnded;

  @NonNull
  public final SmartRefreshLayout refreshOngoing;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private FragmentMainEventsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mainEventEndedList, @NonNull TextView mainEventEndedTv,
      @NonNull RecyclerView mainEventOngoingList, @NonNull TextView mainEventOngoingTv,
      @NonNull View mainEventsTopEmptyView, @NonNull SmartRefreshLayout refreshEnded,
      @NonNull SmartRefreshLayout refreshOngoing) {
    this.rootView = rootView;
    this.mainEventEndedList = mainEventEndedList;
    this.mainEventEndedTv = mainEventEndedTv;
    this.mainEventOngoingList = mainEventOngoingList;
    this.mainEventOngoingTv = mainEventOngoingTv;
    this.mainEventsTopEmptyView = mainEventsTopEmptyView;
    this.refreshEnded = refreshEnded;
    this.refreshOngoing = refreshOngoing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when it is true, the view is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing child, or ClassCastException if the root is
   * not a LinearLayout.
   */
  @NonNull
  public static FragmentMainEventsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Lookups run in this fixed order and stop at the first failure; if refreshEnded is missing,
    // refreshOngoing is never checked and the message names refreshEnded only.
    missingId: {
      id = R.id.mainEventEndedList;
      // findChildViewById is generic and the cast to RecyclerView happens at this assignment, so a
      // view of another type under this id fails with ClassCastException, not the missing-view
      // error.
      RecyclerView mainEventEndedList = ViewBindings.findChildViewById(rootView, id);
      if (mainEventEndedList == null) {
        break missingId;
      }

      id = R.id.mainEventEndedTv;
      TextView mainEventEndedTv = ViewBindings.findChildViewById(rootView, id);
      if (mainEventEndedTv == null) {
        break missingId;
      }

      id = R.id.mainEventOngoingList;
      RecyclerView mainEventOngoingList = ViewBindings.findChildViewById(rootView, id);
      if (mainEventOngoingList == null) {
        break missingId;
      }

      id = R.id.mainEventOngoingTv;
      TextView mainEventOngoingTv = ViewBindings.findChildViewById(rootView, id);
      if (mainEventOngoingTv == null) {
        break missingId;
      }

      id = R.id.mainEventsTopEmptyView;
      View mainEventsTopEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mainEventsTopEmptyView == null) {
        break missingId;
      }

      id = R.id.refreshEnded;
      SmartRefreshLayout refreshEnded = ViewBindings.findChildViewById(rootView, id);
      if (refreshEnded == null) {
        break missingId;
      }

      id = R.id.refreshOngoing;
      SmartRefreshLayout refreshOngoing = ViewBindings.findChildViewById(rootView, id);
      if (refreshOngoing == null) {
        break missingId;
      }

      // The root cast happens only here, after all seven lookups, so a root of the wrong type
      // surfaces only once every child has been found.
      return new FragmentMainEventsBinding((LinearLayout) rootView, mainEventEndedList,
          mainEventEndedTv, mainEventOngoingList, mainEventOngoingTv, mainEventsTopEmptyView,
          refreshEnded, refreshOngoing);
    }
    // Converts the int id left in place at the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
