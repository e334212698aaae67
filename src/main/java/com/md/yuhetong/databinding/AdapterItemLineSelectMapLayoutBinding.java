/*
 * Binds one item of a line-selection map list: a LinearLayout root holding a rounded icon, a
 * RelativeLayout container and a name text view. inflate builds the item from its layout and
 * passes the root to bind. bind looks the three views up in turn, icon first. It returns a binding
 * holding them, or throws a NullPointerException naming the first id it could not find.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.md.yuhetong.R;

public final class AdapterItemLineSelectMapLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView itemLineSelectMapIconIv;

  /**
   * A RelativeLayout found by id below the root; it is a separate view from the root.
   */
  @NonNull
  public final RelativeLayout itemLineSelectMapLayout;

  @NonNull
  public final TextView itemLineSelectMapNameTv;

  /**
   * Private; bind is the only caller, after every view has been found.
   */
  private AdapterItemLineSelectMapLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView itemLineSelectMapIconIv,
      @NonNull RelativeLayout itemLineSelectMapLayout, @NonNull TextView itemLineSelectMapNameTv) {
    this.rootView = rootView;
    this.itemLineSelectMapIconIv = itemLineSelectMapIconIv;
    this.itemLineSelectMapLayout = itemLineSelectMapLayout;
    this.itemLineSelectMapNameTv = itemLineSelectMapNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemLineSelectMapLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemLineSelectMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the item's root for bind; attaching, when asked, is done
    // afterwards with parent.addView.
    View root = inflater.inflate(R.layout.adapter_item_line_select_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemLineSelectMapLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run icon, container, name. For instance, if the container and name are both
      // missing, only itemLineSelectMapLayout is named, since bind leaves the block there.
      id = R.id.itemLineSelectMapIconIv;
      RoundedImageView itemLineSelectMapIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemLineSelectMapIconIv == null) {
        break missingId;
      }

      id = R.id.itemLineSelectMapLayout;
      RelativeLayout itemLineSelectMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLineSelectMapLayout == null) {
        break missingId;
      }

      id = R.id.itemLineSelectMapNameTv;
      TextView itemLineSelectMapNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemLineSelectMapNameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AdapterItemLineSelectMapLayoutBinding((LinearLayout) rootView,
          itemLineSelectMapIconIv, itemLineSelectMapLayout, itemLineSelectMapNameTv);
    }
    // getResourceName yields the package:id/name form of whichever id was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
