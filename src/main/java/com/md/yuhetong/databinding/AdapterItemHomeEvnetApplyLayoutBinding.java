/*
 * Wraps one home-screen event-apply item, whose RelativeLayout root holds a single rounded image
 * view. The inflate overloads load the layout and call bind. bind looks that image up by id and
 * returns a binding, or throws a NullPointerException naming the id when the image is absent.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.md.yuhetong.R;

public final class AdapterItemHomeEvnetApplyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once by bind from the child with this id; never null in a built binding.
   */
  @NonNull
  public final RoundedImageView itemEventApplyHomeIv;

  private AdapterItemHomeEvnetApplyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView itemEventApplyHomeIv) {
    this.rootView = rootView;
    this.itemEventApplyHomeIv = itemEventApplyHomeIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHomeEvnetApplyLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHomeEvnetApplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the new root rather than parent; attachment, if asked for, is
    // done by addView just after.
    View root = inflater.inflate(R.layout.adapter_item_home_evnet_apply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHomeEvnetApplyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemEventApplyHomeIv;
      RoundedImageView itemEventApplyHomeIv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventApplyHomeIv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, or the cast throws ClassCastException.
      return new AdapterItemHomeEvnetApplyLayoutBinding((RelativeLayout) rootView,
          itemEventApplyHomeIv);
    }
    // The message reads "Missing required view with ID: " plus the package:id/itemEventApplyHomeIv
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
