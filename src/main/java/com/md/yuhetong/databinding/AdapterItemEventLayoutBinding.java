/*
 * Wraps the nine views of the adapter_item_event_layout resource in one object with typed fields.
 * inflate builds the tree from that layout and hands the root to bind. bind finds eight children
 * by id in a fixed order: two images, a bottom view and five texts for city, end time, status,
 * time and title. bind stores them with the LinearLayout root, or throws a NullPointerException
 * naming the first id it could not find. Callers then read the public final fields or getRoot and
 * never look views up themselves.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class AdapterItemEventLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemEventAppliedIv;

  /**
   * Typed as plain View, so bind accepts a child of any view class under this id.
   */
  @NonNull
  public final View itemEventBottomView;

  @NonNull
  public final TextView itemEventCityTv;

  @NonNull
  public final TextView itemEventEndTimeTv;

  @NonNull
  public final ImageView itemEventIconIv;

  @NonNull
  public final TextView itemEventStatusTv;

  @NonNull
  public final TextView itemEventTimeTv;

  @NonNull
  public final TextView itemEventTitleTv;

  private AdapterItemEventLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemEventAppliedIv, @NonNull View itemEventBottomView,
      @NonNull TextView itemEventCityTv, @NonNull TextView itemEventEndTimeTv,
      @NonNull ImageView itemEventIconIv, @NonNull TextView itemEventStatusTv,
      @NonNull TextView itemEventTimeTv, @NonNull TextView itemEventTitleTv) {
    this.rootView = rootView;
    this.itemEventAppliedIv = itemEventAppliedIv;
    this.itemEventBottomView = itemEventBottomView;
    this.itemEventCityTv = itemEventCityTv;
    this.itemEventEndTimeTv = itemEventEndTimeTv;
    this.itemEventIconIv = itemEventIconIv;
    this.itemEventStatusTv = itemEventStatusTv;
    this.itemEventTimeTv = itemEventTimeTv;
    this.itemEventTitleTv = itemEventTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false: the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflated root as the return value, even when a
    // parent is given, so bind always receives the layout's own root; attaching, if requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.adapter_item_event_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemEventLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent only the first one is
      // reported; for example, a layout lacking both itemEventAppliedIv and itemEventTitleTv fails
      // naming itemEventAppliedIv.
      id = R.id.itemEventAppliedIv;
      ImageView itemEventAppliedIv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventAppliedIv == null) {
        break missingId;
      }

      id = R.id.itemEventBottomView;
      View itemEventBottomView = ViewBindings.findChildViewById(rootView, id);
      if (itemEventBottomView == null) {
        break missingId;
      }

      id = R.id.itemEventCityTv;
      TextView itemEventCityTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventCityTv == null) {
        break missingId;
      }

      id = R.id.itemEventEndTimeTv;
      TextView itemEventEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventEndTimeTv == null) {
        break missingId;
      }

      id = R.id.itemEventIconIv;
      ImageView itemEventIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventIconIv == null) {
        break missingId;
      }

      id = R.id.itemEventStatusTv;
      TextView itemEventStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventStatusTv == null) {
        break missingId;
      }

      id = R.id.itemEventTimeTv;
      TextView itemEventTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventTimeTv == null) {
        break missingId;
      }

      id = R.id.itemEventTitleTv;
      TextView itemEventTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventTitleTv == null) {
        break missingId;
      }

      // The order of the arguments must match the constructor's parameters; two are ImageView and
      // five are TextView, so swapping two of the same type would still compile.
      return new AdapterItemEventLayoutBinding((LinearLayout) rootView, itemEventAppliedIv,
          itemEventBottomView, itemEventCityTv, itemEventEndTimeTv, itemEventIconIv,
          itemEventStatusTv, itemEventTimeTv, itemEventTitleTv);
    }
    // Runs only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
