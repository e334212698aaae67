/*
 * Binds the activity_customer_service layout: a LinearLayout root holding a call container and a
 * RecyclerView, both looked up by id in bind. Inflating, attaching and missing-id handling work
 * the same way as in the other bindings.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customerServiceCallLayout;

  /**
   * bind only locates the RecyclerView; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView customerServiceRecycler;

  /**
   * layout_2 is the root view itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout layout_2;

  private ActivityCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customerServiceCallLayout,
      @NonNull RecyclerView customerServiceRecycler, @NonNull LinearLayout layout_2) {
    this.rootView = rootView;
    this.customerServiceCallLayout = customerServiceCallLayout;
    this.customerServiceRecycler = customerServiceRecycler;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.customerServiceCallLayout;
      LinearLayout customerServiceCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceCallLayout == null) {
        break missingId;
      }

      id = R.id.customerServiceRecycler;
      RecyclerView customerServiceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceRecycler == null) {
        break missingId;
      }

      // The root's own id cannot be found with findChildViewById, which searches only descendants,
      // so the root is cast directly. No null check is needed because rootView is the argument
      // itself.
      LinearLayout layout_2 = (LinearLayout) rootView;

      return new ActivityCustomerServiceBinding((LinearLayout) rootView, customerServiceCallLayout,
          customerServiceRecycler, layout_2);
    }
    // Only the two looked-up ids can lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
