/*
 * Binds a list-item layout with a RelativeLayout root and four children: two ImageViews, a
 * RoundedImageView and a FrameLayout. inflate builds the tree from adapter_item_add_image_layout
 * and always calls bind, which looks up each child by id in a fixed order and fails on the first
 * one absent. The instance only holds final references, so one binding maps to one inflated item
 * view.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.md.yuhetong.R;

public final class AdapterItemAddImageLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; inside a RecyclerView adapter this is the view handed to a ViewHolder.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemAddAddIv;

  @NonNull
  public final ImageView itemAddCloseIv;

  @NonNull
  public final RoundedImageView itemAddImageIv;

  @NonNull
  public final FrameLayout itemAddNotAddLayout;

  /**
   * Reached only from bind after all four lookups succeed, so none of the stored fields can be
   * null.
   */
  private AdapterItemAddImageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemAddAddIv, @NonNull ImageView itemAddCloseIv,
      @NonNull RoundedImageView itemAddImageIv, @NonNull FrameLayout itemAddNotAddLayout) {
    this.rootView = rootView;
    this.itemAddAddIv = itemAddAddIv;
    this.itemAddCloseIv = itemAddCloseIv;
    this.itemAddImageIv = itemAddImageIv;
    this.itemAddNotAddLayout = itemAddNotAddLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAddImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAddImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the item view and not the parent; in an adapter callers
    // usually pass the RecyclerView as parent with attachToParent false, because the RecyclerView
    // adds item views itself.
    View root = inflater.inflate(R.layout.adapter_item_add_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAddImageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Every check stores its id before testing, so after a break the id names the child that was
    // not found.
    missingId: {
      id = R.id.itemAddAddIv;
      ImageView itemAddAddIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAddAddIv == null) {
        break missingId;
      }

      id = R.id.itemAddCloseIv;
      ImageView itemAddCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAddCloseIv == null) {
        break missingId;
      }

      id = R.id.itemAddImageIv;
      RoundedImageView itemAddImageIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAddImageIv == null) {
        break missingId;
      }

      id = R.id.itemAddNotAddLayout;
      FrameLayout itemAddNotAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAddNotAddLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all ids were found.
      return new AdapterItemAddImageLayoutBinding((RelativeLayout) rootView, itemAddAddIv,
          itemAddCloseIv, itemAddImageIv, itemAddNotAddLayout);
    }
    // getResourceName gives the full resource name, so the message shows a readable id rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
