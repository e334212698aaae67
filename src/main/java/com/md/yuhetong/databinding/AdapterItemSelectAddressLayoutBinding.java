/*
 * Binds a row that holds two TextViews inside a LinearLayout root. It either inflates the row
 * layout or accepts an existing row view, then finds the content and title TextViews and keeps
 * them beside the root. Inflation always goes through bind, so a row view from any source gets the
 * same checks.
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

public final class AdapterItemSelectAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSelectAddressContentTv;

  @NonNull
  public final TextView itemSelectAddressTitleTv;

  private AdapterItemSelectAddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSelectAddressContentTv, @NonNull TextView itemSelectAddressTitleTv) {
    this.rootView = rootView;
    this.itemSelectAddressContentTv = itemSelectAddressContentTv;
    this.itemSelectAddressTitleTv = itemSelectAddressTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSelectAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemSelectAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater supply LayoutParams, while false here leaves attaching
    // to the attachToParent flag alone.
    View root = inflater.inflate(R.layout.adapter_item_select_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSelectAddressLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still in "id" for the error below.
    int id;
    missingId: {
      // Content is checked before title, so if both are absent the error names only the content
      // view.
      id = R.id.itemSelectAddressContentTv;
      TextView itemSelectAddressContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectAddressContentTv == null) {
        break missingId;
      }

      id = R.id.itemSelectAddressTitleTv;
      TextView itemSelectAddressTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectAddressTitleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      return new AdapterItemSelectAddressLayoutBinding((LinearLayout) rootView,
          itemSelectAddressContentTv, itemSelectAddressTitleTv);
    }
    // Reached only through a break, so id holds the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
