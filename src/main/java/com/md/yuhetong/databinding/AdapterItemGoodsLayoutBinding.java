/*
 * Wraps the views of the adapter_item_goods_layout resource in one object with typed fields.
 * inflate builds the tree from that layout and hands the root to bind. bind finds an add image, a
 * RoundedImageView, a FrameLayout and a title text by id and stores them with the LinearLayout
 * root. The first child that cannot be found stops bind with a NullPointerException naming its id.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.md.yuhetong.R;

public final class AdapterItemGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemGoodsAddIv;

  @NonNull
  public final RoundedImageView itemGoodsImageIv;

  @NonNull
  public final FrameLayout itemGoodsNotAddLayout;

  @NonNull
  public final TextView itemGoodsTitleTv;

  private AdapterItemGoodsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemGoodsAddIv, @NonNull RoundedImageView itemGoodsImageIv,
      @NonNull FrameLayout itemGoodsNotAddLayout, @NonNull TextView itemGoodsTitleTv) {
    this.rootView = rootView;
    this.itemGoodsAddIv = itemGoodsAddIv;
    this.itemGoodsImageIv = itemGoodsImageIv;
    this.itemGoodsNotAddLayout = itemGoodsNotAddLayout;
    this.itemGoodsTitleTv = itemGoodsTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach off lets the inflater size the root for that parent while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.adapter_item_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemGoodsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.itemGoodsAddIv;
      ImageView itemGoodsAddIv = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsAddIv == null) {
        break missingId;
      }

      id = R.id.itemGoodsImageIv;
      // The declared types must match the views in the layout; an id found on a view of another
      // class throws ClassCastException instead of reporting a missing id.
      RoundedImageView itemGoodsImageIv = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsImageIv == null) {
        break missingId;
      }

      id = R.id.itemGoodsNotAddLayout;
      FrameLayout itemGoodsNotAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsNotAddLayout == null) {
        break missingId;
      }

      id = R.id.itemGoodsTitleTv;
      TextView itemGoodsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsTitleTv == null) {
        break missingId;
      }

      // Reached only once all four lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new AdapterItemGoodsLayoutBinding((LinearLayout) rootView, itemGoodsAddIv,
          itemGoodsImageIv, itemGoodsNotAddLayout, itemGoodsTitleTv);
    }
    // The failing id is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
