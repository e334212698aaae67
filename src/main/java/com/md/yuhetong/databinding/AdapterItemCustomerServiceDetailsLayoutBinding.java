/*
 * Binds a details row with a LinearLayout root, two TextViews and a plain View. inflate builds the
 * tree from adapter_item_customer_service_details_layout and always hands it to bind, which looks
 * up the three children in order and throws on the first missing id. After a successful bind,
 * every field holds a non-null reference for the lifetime of the binding.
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

public final class AdapterItemCustomerServiceDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCustomerDetailsContentTv;

  @NonNull
  public final TextView itemCustomerDetailsTitleTv;

  /**
   * Typed as a bare View, so it can only be shown, hidden or resized; the binding places no
   * further demand on the layout's element type for this id.
   */
  @NonNull
  public final View topEmptyView;

  private AdapterItemCustomerServiceDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCustomerDetailsContentTv,
      @NonNull TextView itemCustomerDetailsTitleTv, @NonNull View topEmptyView) {
    this.rootView = rootView;
    this.itemCustomerDetailsContentTv = itemCustomerDetailsContentTv;
    this.itemCustomerDetailsTitleTv = itemCustomerDetailsTitleTv;
    this.topEmptyView = topEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCustomerServiceDetailsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCustomerServiceDetailsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the row view and not the parent; this matters because
    // bind searches inside root.
    View root = inflater.inflate(R.layout.adapter_item_customer_service_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCustomerServiceDetailsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Only the first missing id among the three is reported, in the order the checks appear below.
    missingId: {
      id = R.id.itemCustomerDetailsContentTv;
      TextView itemCustomerDetailsContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerDetailsContentTv == null) {
        break missingId;
      }

      id = R.id.itemCustomerDetailsTitleTv;
      TextView itemCustomerDetailsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerDetailsTitleTv == null) {
        break missingId;
      }

      // The lookup uses View as its type, so this check fails only if the id is missing, never
      // because of the element's class.
      id = R.id.topEmptyView;
      View topEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (topEmptyView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise a ClassCastException is thrown
      // after all three children were found.
      return new AdapterItemCustomerServiceDetailsLayoutBinding((LinearLayout) rootView,
          itemCustomerDetailsContentTv, itemCustomerDetailsTitleTv, topEmptyView);
    }
    // The id kept from the failed check becomes a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
