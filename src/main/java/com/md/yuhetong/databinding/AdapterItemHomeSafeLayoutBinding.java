/*
 * Binds a home-screen safe item, a ShadowLayout root holding an icon ImageView and a title
 * TextView. Both inflate overloads load the layout and pass its root to bind. bind finds the icon
 * first, then the title. It either returns a binding holding both or throws a NullPointerException
 * naming the first id it did not find.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.md.yuhetong.R;

public final class AdapterItemHomeSafeLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView itemSafeHomeIconIv;

  @NonNull
  public final TextView itemSafeHomeTitleTv;

  /**
   * Only bind calls this, so both views are already known to be present.
   */
  private AdapterItemHomeSafeLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView itemSafeHomeIconIv, @NonNull TextView itemSafeHomeTitleTv) {
    this.rootView = rootView;
    this.itemSafeHomeIconIv = itemSafeHomeIconIv;
    this.itemSafeHomeTitleTv = itemSafeHomeTitleTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHomeSafeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHomeSafeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns the item itself; parent, when given,
    // still sets its layout params.
    View root = inflater.inflate(R.layout.adapter_item_home_safe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHomeSafeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both views are absent, only this id is reported, because the check for the title never
      // runs.
      id = R.id.itemSafeHomeIconIv;
      ImageView itemSafeHomeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemSafeHomeIconIv == null) {
        break missingId;
      }

      id = R.id.itemSafeHomeTitleTv;
      TextView itemSafeHomeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSafeHomeTitleTv == null) {
        break missingId;
      }

      // Requires the inflated root to be a ShadowLayout; any other root type throws
      // ClassCastException.
      return new AdapterItemHomeSafeLayoutBinding((ShadowLayout) rootView, itemSafeHomeIconIv,
          itemSafeHomeTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
