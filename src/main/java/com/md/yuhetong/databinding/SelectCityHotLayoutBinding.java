/*
 * Binds select_city_hot_layout, whose LinearLayout root holds a TextView and a RecyclerView that
 * must both be present. inflate builds the tree and hands its root to bind. bind looks the two ids
 * up in order and constructs the binding only when both are found; otherwise it throws a
 * NullPointerException carrying the missing id's name.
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

public final class SelectCityHotLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityHotAllTv;

  /**
   * Typed as the androidx RecyclerView, so the view under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final RecyclerView cityHotRecycler;

  private SelectCityHotLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityHotAllTv, @NonNull RecyclerView cityHotRecycler) {
    this.rootView = rootView;
    this.cityHotAllTv = cityHotAllTv;
    this.cityHotRecycler = cityHotRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCityHotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCityHotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the new root, so the
    // root is inflated detached and added below when asked.
    View root = inflater.inflate(R.layout.select_city_hot_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCityHotLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cityHotAllTv;
      TextView cityHotAllTv = ViewBindings.findChildViewById(rootView, id);
      if (cityHotAllTv == null) {
        break missingId;
      }

      id = R.id.cityHotRecycler;
      RecyclerView cityHotRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cityHotRecycler == null) {
        break missingId;
      }

      // If only cityHotRecycler is missing, the cityHotAllTv lookup passes, the second breaks out
      // with id set to cityHotRecycler, and the message names it.
      return new SelectCityHotLayoutBinding((LinearLayout) rootView, cityHotAllTv, cityHotRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
