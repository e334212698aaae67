/*
 * Wraps one inflated row laid out in a LinearLayout and exposes its three TextViews and two plain
 * Views as final fields, so callers set them without repeated id lookups. Both inflate overloads
 * end in bind, which is the one place children are resolved; bind can also be called on a row view
 * inflated elsewhere. bind either returns a binding holding every child or throws.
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

public final class AdapterItemMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemMessageContentTv;

  @NonNull
  public final TextView itemMessageTimeTv;

  @NonNull
  public final TextView itemMessageTitleTv;

  @NonNull
  public final View itemMessageUnreadView;

  @NonNull
  public final View topEmptyView;

  private AdapterItemMessageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemMessageContentTv, @NonNull TextView itemMessageTimeTv,
      @NonNull TextView itemMessageTitleTv, @NonNull View itemMessageUnreadView,
      @NonNull View topEmptyView) {
    this.rootView = rootView;
    this.itemMessageContentTv = itemMessageContentTv;
    this.itemMessageTimeTv = itemMessageTimeTv;
    this.itemMessageTitleTv = itemMessageTitleTv;
    this.itemMessageUnreadView = itemMessageUnreadView;
    this.topEmptyView = topEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the layout_
    // attributes on the row's root are dropped; the three-argument form keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attaching is left to the
    // explicit addView below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.adapter_item_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMessageLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still in "id" for the error below.
    int id;
    // Children are checked in a fixed order and the first null stops the search: if only the title
    // view were absent, content and time succeed, id is left at itemMessageTitleTv, and the unread
    // and top views are never checked.
    missingId: {
      id = R.id.itemMessageContentTv;
      TextView itemMessageContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageContentTv == null) {
        break missingId;
      }

      id = R.id.itemMessageTimeTv;
      TextView itemMessageTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTimeTv == null) {
        break missingId;
      }

      id = R.id.itemMessageTitleTv;
      TextView itemMessageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTitleTv == null) {
        break missingId;
      }

      id = R.id.itemMessageUnreadView;
      View itemMessageUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageUnreadView == null) {
        break missingId;
      }

      id = R.id.topEmptyView;
      View topEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (topEmptyView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new AdapterItemMessageLayoutBinding((LinearLayout) rootView, itemMessageContentTv,
          itemMessageTimeTv, itemMessageTitleTv, itemMessageUnreadView, topEmptyView);
    }
    // getResourceName turns the integer id into its package:id/entry text so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
