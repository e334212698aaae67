/*
 * Wraps the views of the adapter_item_historical_events_layout resource in one object with typed
 * fields. inflate builds the view tree and passes its root to bind. bind looks up eight children
 * by id in a fixed order. They are a bottom and a top Space, an icon image, and five texts for
 * city, end time, status, time and title. bind keeps them with the LinearLayout root. If one is
 * absent, bind stops at it and throws a NullPointerException carrying that id's resource name, so
 * no partly filled binding is ever returned. Callers read the public final fields and getRoot
 * instead of searching the tree.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class AdapterItemHistoricalEventsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Space, so the layout must use that class under this id for bind to succeed.
   */
  @NonNull
  public final Space itemHistoricalEventsBottomView;

  @NonNull
  public final TextView itemHistoricalEventsCityTv;

  @NonNull
  public final TextView itemHistoricalEventsEndTimeTv;

  @NonNull
  public final ImageView itemHistoricalEventsIconIv;

  @NonNull
  public final TextView itemHistoricalEventsStatusTv;

  @NonNull
  public final TextView itemHistoricalEventsTimeTv;

  @NonNull
  public final TextView itemHistoricalEventsTitleTv;

  /**
   * Also a Space, found last by bind, so it is reported only when all seven earlier lookups have
   * passed.
   */
  @NonNull
  public final Space itemHistoricalEventsTopView;

  private AdapterItemHistoricalEventsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Space itemHistoricalEventsBottomView, @NonNull TextView itemHistoricalEventsCityTv,
      @NonNull TextView itemHistoricalEventsEndTimeTv, @NonNull ImageView itemHistoricalEventsIconIv,
      @NonNull TextView itemHistoricalEventsStatusTv, @NonNull TextView itemHistoricalEventsTimeTv,
      @NonNull TextView itemHistoricalEventsTitleTv, @NonNull Space itemHistoricalEventsTopView) {
    this.rootView = rootView;
    this.itemHistoricalEventsBottomView = itemHistoricalEventsBottomView;
    this.itemHistoricalEventsCityTv = itemHistoricalEventsCityTv;
    this.itemHistoricalEventsEndTimeTv = itemHistoricalEventsEndTimeTv;
    this.itemHistoricalEventsIconIv = itemHistoricalEventsIconIv;
    this.itemHistoricalEventsStatusTv = itemHistoricalEventsStatusTv;
    this.itemHistoricalEventsTimeTv = itemHistoricalEventsTimeTv;
    this.itemHistoricalEventsTitleTv = itemHistoricalEventsTitleTv;
    this.itemHistoricalEventsTopView = itemHistoricalEventsTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHistoricalEventsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach off, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHistoricalEventsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to produce layout params; with attach off, the returned
    // view is the layout's root and not the parent, which bind needs.
    View root = inflater.inflate(R.layout.adapter_item_historical_events_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the root is added to the parent here, before the lookups run,
      // so a failing bind leaves the root already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHistoricalEventsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in this order; for example, if both the bottom and the top Space are
      // missing, the message names itemHistoricalEventsBottomView.
      id = R.id.itemHistoricalEventsBottomView;
      Space itemHistoricalEventsBottomView = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricalEventsBottomView == null) {
        break missingId;
      }

      id = R.id.itemHistoricalEventsCityTv;
      TextView itemHistoricalEventsCityTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricalEventsCityTv == null) {
        break missingId;
      }

      id = R.id.itemHistoricalEventsEndTimeTv;
      TextView itemHistoricalEventsEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricalEventsEndTimeTv == null) {
        break missingId;
      }

      id = R.id.itemHistoricalEventsIconIv;
      // Assigned to an ImageView, so a view of another class under this id throws
      // ClassCastException rather than reaching the missing-id path.
      ImageView itemHistoricalEventsIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricalEventsIconIv == null) {
        break missingId;
      }

      id = R.id.itemHistoricalEventsStatusTv;
      TextView itemHistoricalEventsStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricalEventsStatusTv == null) {
        break missingId;
      }

      id = R.id.itemHistoricalEventsTimeTv;
      TextView itemHistoricalEventsTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricalEventsTimeTv == null) {
        break missingId;
      }

      id = R.id.itemHistoricalEventsTitleTv;
      TextView itemHistoricalEventsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricalEventsTitleTv == null) {
        break missingId;
      }

      id = R.id.itemHistoricalEventsTopView;
      Space itemHistoricalEventsTopView = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricalEventsTopView == null) {
        break missingId;
      }

      // The arguments follow the constructor's order; six of them share the TextView or Space
      // types, so a swap among those would compile unnoticed.
      return new AdapterItemHistoricalEventsLayoutBinding((LinearLayout) rootView,
          itemHistoricalEventsBottomView, itemHistoricalEventsCityTv, itemHistoricalEventsEndTimeTv,
          itemHistoricalEventsIconIv, itemHistoricalEventsStatusTv, itemHistoricalEventsTimeTv,
          itemHistoricalEventsTitleTv, itemHistoricalEventsTopView);
    }
    // id still holds the lookup that returned null, and its full resource name is used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
