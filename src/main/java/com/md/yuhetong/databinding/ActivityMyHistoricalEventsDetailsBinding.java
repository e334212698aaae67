/*
 * Binds the historical event details layout. Its RelativeLayout root holds a back ImageView, a map
 * view, a RecyclerView, a plain top View, a title AutoTextView and a top bar RelativeLayout.
 * inflate creates the layout and hands the root to bind. bind looks up the six children in order
 * and builds the binding only when all of them exist. The first missing child stops the search and
 * is reported by resource name in a NullPointerException.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.md.yuhetong.R;
import com.md.yuhetong.common.utils.view.AutoTextView;

public final class ActivityMyHistoricalEventsDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final MapView historicalDetailsMapView;

  @NonNull
  public final RecyclerView historicalDetailsRecycler;

  /**
   * Typed as plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View historicalDetailsTopEmptyView;

  @NonNull
  public final AutoTextView titleTv;

  @NonNull
  public final RelativeLayout topBarLayout;

  /**
   * Private; bind is the only caller and passes six views it has already checked for null.
   */
  private ActivityMyHistoricalEventsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIv, @NonNull MapView historicalDetailsMapView,
      @NonNull RecyclerView historicalDetailsRecycler, @NonNull View historicalDetailsTopEmptyView,
      @NonNull AutoTextView titleTv, @NonNull RelativeLayout topBarLayout) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.historicalDetailsMapView = historicalDetailsMapView;
    this.historicalDetailsRecycler = historicalDetailsRecycler;
    this.historicalDetailsTopEmptyView = historicalDetailsTopEmptyView;
    this.titleTv = titleTv;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHistoricalEventsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHistoricalEventsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, which bind expects; adding it
    // to parent is left to the check below.
    View root = inflater.inflate(R.layout.activity_my_historical_events_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHistoricalEventsDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    missingId: {
      // Lookups run in field order, and id is updated before each one. For example, a layout that
      // lacks titleTv throws only after backIv through historicalDetailsTopEmptyView were found.
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.historicalDetailsMapView;
      MapView historicalDetailsMapView = ViewBindings.findChildViewById(rootView, id);
      if (historicalDetailsMapView == null) {
        break missingId;
      }

      id = R.id.historicalDetailsRecycler;
      RecyclerView historicalDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historicalDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.historicalDetailsTopEmptyView;
      // Any view class passes here, because the inferred target type is View.
      View historicalDetailsTopEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (historicalDetailsTopEmptyView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AutoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      RelativeLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      // The root is cast only now, after all six children were found, so a wrong root type
      // surfaces as ClassCastException only in an otherwise complete layout.
      return new ActivityMyHistoricalEventsDetailsBinding((RelativeLayout) rootView, backIv,
          historicalDetailsMapView, historicalDetailsRecycler, historicalDetailsTopEmptyView,
          titleTv, topBarLayout);
    }
    // id holds the ID of the lookup that broke out, and it is turned into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
