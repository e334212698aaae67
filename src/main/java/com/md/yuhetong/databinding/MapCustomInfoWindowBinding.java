/*
 * Binds the map_custom_info_window layout, whose LinearLayout root holds three required TextViews.
 * inflate builds the tree and passes its root to bind. bind looks the three ids up in a fixed
 * order and constructs the binding only when all are found. The first absent id ends bind with a
 * NullPointerException naming it, so an instance that exists has every field set.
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

public final class MapCustomInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mapCustomInfoWindow1Tv;

  @NonNull
  public final TextView mapCustomInfoWindow2Tv;

  @NonNull
  public final TextView mapCustomInfoWindowToTv;

  /**
   * Called only from bind, once all three lookups have returned non-null views.
   */
  private MapCustomInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mapCustomInfoWindow1Tv, @NonNull TextView mapCustomInfoWindow2Tv,
      @NonNull TextView mapCustomInfoWindowToTv) {
    this.rootView = rootView;
    this.mapCustomInfoWindow1Tv = mapCustomInfoWindow1Tv;
    this.mapCustomInfoWindow2Tv = mapCustomInfoWindow2Tv;
    this.mapCustomInfoWindowToTv = mapCustomInfoWindowToTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapCustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapCustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root can take layout parameters suited
    // to that parent without being added to it yet.
    View root = inflater.inflate(R.layout.map_custom_info_window, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapCustomInfoWindowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.mapCustomInfoWindow1Tv;
      // A view of a class other than TextView under this id throws a ClassCastException at this
      // typed assignment.
      TextView mapCustomInfoWindow1Tv = ViewBindings.findChildViewById(rootView, id);
      if (mapCustomInfoWindow1Tv == null) {
        break missingId;
      }

      id = R.id.mapCustomInfoWindow2Tv;
      TextView mapCustomInfoWindow2Tv = ViewBindings.findChildViewById(rootView, id);
      if (mapCustomInfoWindow2Tv == null) {
        break missingId;
      }

      id = R.id.mapCustomInfoWindowToTv;
      TextView mapCustomInfoWindowToTv = ViewBindings.findChildViewById(rootView, id);
      if (mapCustomInfoWindowToTv == null) {
        break missingId;
      }

      return new MapCustomInfoWindowBinding((LinearLayout) rootView, mapCustomInfoWindow1Tv,
          mapCustomInfoWindow2Tv, mapCustomInfoWindowToTv);
    }
    // If, say, only mapCustomInfoWindow2Tv is missing, the first lookup passes, the second breaks
    // out with id still set to it, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
