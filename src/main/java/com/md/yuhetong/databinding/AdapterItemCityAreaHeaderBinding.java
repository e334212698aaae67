/*
 * Binds a header row with a LinearLayout root, a TextView and a FrameLayout. inflate builds the
 * tree from adapter_item_city_area_header and always hands it to bind, which looks up the two
 * children in order and throws on the first missing id. The binding only keeps final references to
 * those views plus the root.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class AdapterItemCityAreaHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerName;

  /**
   * Typed only as a FrameLayout, so the binding gives callers a container to add views to or hide;
   * what goes inside it is not set here.
   */
  @NonNull
  public final FrameLayout hotParent;

  private AdapterItemCityAreaHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerName, @NonNull FrameLayout hotParent) {
    this.rootView = rootView;
    this.headerName = headerName;
    this.hotParent = hotParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCityAreaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCityAreaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the returned view is the header itself, which bind needs; with
    // true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.adapter_item_city_area_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCityAreaHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // With two lookups, the block still lets one shared error path report whichever id was missing
    // first.
    missingId: {
      id = R.id.headerName;
      TextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.hotParent;
      FrameLayout hotParent = ViewBindings.findChildViewById(rootView, id);
      if (hotParent == null) {
        break missingId;
      }

      // Constructed only when both children were found, so neither field is ever null; a root that
      // is not a LinearLayout throws ClassCastException here.
      return new AdapterItemCityAreaHeaderBinding((LinearLayout) rootView, headerName, hotParent);
    }
    // Turns the stored numeric id into a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
