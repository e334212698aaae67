/*
 * Binds a list row with a LinearLayout root holding a plain View and a title TextView. inflate
 * builds the tree from adapter_item_customer_service_layout and passes it to bind, which checks
 * the two ids in order and throws a NullPointerException naming the first missing one. On success
 * the private constructor stores the references in final fields, so callers get non-null,
 * correctly typed views.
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

public final class AdapterItemCustomerServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so a caller can only toggle or size it; the layout may use any view
   * class for this id.
   */
  @NonNull
  public final View itemCustomerServiceLineView;

  @NonNull
  public final TextView itemCustomerServiceTitleTv;

  private AdapterItemCustomerServiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View itemCustomerServiceLineView, @NonNull TextView itemCustomerServiceTitleTv) {
    this.rootView = rootView;
    this.itemCustomerServiceLineView = itemCustomerServiceLineView;
    this.itemCustomerServiceTitleTv = itemCustomerServiceTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCustomerServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCustomerServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is this row's view, which bind needs; with true, the
    // inflater would return the parent and the lookups would search the wrong tree.
    View root = inflater.inflate(R.layout.adapter_item_customer_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCustomerServiceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Shares one error path between the two checks; the id assigned last before the break is the
    // one reported.
    missingId: {
      id = R.id.itemCustomerServiceLineView;
      View itemCustomerServiceLineView = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerServiceLineView == null) {
        break missingId;
      }

      id = R.id.itemCustomerServiceTitleTv;
      TextView itemCustomerServiceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerServiceTitleTv == null) {
        break missingId;
      }

      // Reached only with both children found; the root cast still throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new AdapterItemCustomerServiceLayoutBinding((LinearLayout) rootView,
          itemCustomerServiceLineView, itemCustomerServiceTitleTv);
    }
    // getResourceName changes the numeric id into its package:type/name form so the failure
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
