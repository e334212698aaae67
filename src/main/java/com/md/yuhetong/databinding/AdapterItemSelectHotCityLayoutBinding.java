/*
 * Binds a row whose LinearLayout root holds a single TextView. Both inflate overloads hand their
 * freshly inflated view to bind, which finds that one child and wraps it with the root.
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

public final class AdapterItemSelectHotCityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotCity;

  private AdapterItemSelectHotCityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hotCity) {
    this.rootView = rootView;
    this.hotCity = hotCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSelectHotCityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemSelectHotCityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, addView appends it after
    // the parent's existing children.
    View root = inflater.inflate(R.layout.adapter_item_select_hot_city_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSelectHotCityLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still in "id" for the error below.
    int id;
    missingId: {
      // With one required child, the only missing-view error bind can raise names hotCity.
      id = R.id.hotCity;
      TextView hotCity = ViewBindings.findChildViewById(rootView, id);
      if (hotCity == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new AdapterItemSelectHotCityLayoutBinding((LinearLayout) rootView, hotCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
