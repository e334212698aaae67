/*
 * Holds typed references to the views of the activity_customer_service_details layout. Both
 * inflate overloads load the layout and pass its root to bind. bind looks up each required child
 * by id, casts the root to RelativeLayout and hands everything to the private constructor. A
 * missing child ends bind with a NullPointerException, so a binding with a null field is never
 * returned.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;
import com.md.yuhetong.common.utils.RichTextView;

public final class ActivityCustomerServiceDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout customerServiceCallDetailsLayout;

  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final RichTextView webHtmlView;

  private ActivityCustomerServiceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout customerServiceCallDetailsLayout, @NonNull RelativeLayout layout2,
      @NonNull RichTextView webHtmlView) {
    this.rootView = rootView;
    this.customerServiceCallDetailsLayout = customerServiceCallDetailsLayout;
    this.layout_2 = layout2;
    this.webHtmlView = webHtmlView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout parameters here. Attaching happens
    // through addView below, so the parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer_service_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customerServiceCallDetailsLayout;
      LinearLayout customerServiceCallDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceCallDetailsLayout == null) {
        break missingId;
      }

      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.webHtmlView;
      RichTextView webHtmlView = ViewBindings.findChildViewById(rootView, id);
      if (webHtmlView == null) {
        break missingId;
      }

      return new ActivityCustomerServiceDetailsBinding((RelativeLayout) rootView,
          customerServiceCallDetailsLayout, layout2, webHtmlView);
    }
    // Only a break reaches this point, so id still holds the lookup that failed. getResourceName
    // turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
