/*
 * Binds a one-field row: a LinearLayout root holding a single TextView. inflate builds the tree
 * from adapter_item_city_area_name and passes it to bind, which finds the TextView by id and
 * throws a NullPointerException with the resource name if it is absent.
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

public final class AdapterItemCityAreaNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaName;

  private AdapterItemCityAreaNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView areaName) {
    this.rootView = rootView;
    this.areaName = areaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCityAreaNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCityAreaNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_city_area_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCityAreaNameBinding bind(@NonNull View rootView) {
    // With only one child there is nothing to fall through to, so the id is checked directly and
    // no labelled block is needed.
    int id = R.id.areaName;
    TextView areaName = ViewBindings.findChildViewById(rootView, id);
    if (areaName == null) {
      // Fails right away at bind time, so a layout without this id can never produce a binding
      // whose areaName is null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout; any other root type throws ClassCastException here, even
    // though the TextView was found.
    return new AdapterItemCityAreaNameBinding((LinearLayout) rootView, areaName);
  }
}
