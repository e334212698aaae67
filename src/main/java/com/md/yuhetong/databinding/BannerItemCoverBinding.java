/*
 * Binds a banner cover item whose LinearLayout root holds an ImageView. The root is exposed twice,
 * through getRoot() and as layout_2, and both refer to the same object. Only the image is looked
 * up by id.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class BannerItemCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  /**
   * Same instance as rootView; bind fills it with the cast root rather than a child lookup.
   */
  @NonNull
  public final LinearLayout layout_2;

  private BannerItemCoverBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImage,
      @NonNull LinearLayout layout_2) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for LayoutParams only; attaching is done by addView when requested.
    View root = inflater.inflate(R.layout.banner_item_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemCoverBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still in "id" for the error below.
    int id;
    missingId: {
      // The image is the only child looked up, so any missing-view error from bind names
      // bannerImage.
      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so it cannot trigger the missing-view
      // error; a non-LinearLayout root throws ClassCastException here.
      LinearLayout layout_2 = (LinearLayout) rootView;

      return new BannerItemCoverBinding((LinearLayout) rootView, bannerImage, layout_2);
    }
    // id still holds R.id.bannerImage, the only value it can have on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
