/*
 * Binds a home-screen SOS item whose ShadowLayout root holds an icon and a title. inflate loads
 * the layout and calls bind, which fetches the icon and then the title by id. A binding is
 * returned only when both are found; otherwise a NullPointerException names the first absent id.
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

public final class AdapterItemHomeSosLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Non-null once built; bind fills this and itemSosHomeTitleTv from the root's descendants, not
   * from the root itself.
   */
  @NonNull
  public final ImageView itemSosHomeIconIv;

  @NonNull
  public final TextView itemSosHomeTitleTv;

  private AdapterItemHomeSosLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView itemSosHomeIconIv, @NonNull TextView itemSosHomeTitleTv) {
    this.rootView = rootView;
    this.itemSosHomeIconIv = itemSosHomeIconIv;
    this.itemSosHomeTitleTv = itemSosHomeTitleTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHomeSosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root are not turned into LayoutParams, so the
    // container that later adds the view decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHomeSosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_home_sos_layout, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHomeSosLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemSosHomeIconIv;
      ImageView itemSosHomeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemSosHomeIconIv == null) {
        break missingId;
      }

      // Reached only if the icon was found; a missing title then leaves id pointing at this view.
      id = R.id.itemSosHomeTitleTv;
      TextView itemSosHomeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSosHomeTitleTv == null) {
        break missingId;
      }

      return new AdapterItemHomeSosLayoutBinding((ShadowLayout) rootView, itemSosHomeIconIv,
          itemSosHomeTitleTv);
    }
    // getResourceName gives the entry as package:id/name, so the message names the view rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
