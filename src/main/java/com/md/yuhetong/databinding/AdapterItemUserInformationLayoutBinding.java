/*
 * Binds a row made of a RoundedImageView from the makeramen library and three TextViews inside a
 * LinearLayout root. Callers get a binding either from inflate, which inflates the row layout and
 * then calls bind, or by calling bind on an existing row view. Either way, all four children are
 * resolved once and kept in final public fields.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.md.yuhetong.R;

public final class AdapterItemUserInformationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView itemUserInformationIv;

  @NonNull
  public final TextView itemUserInformationStatusTv;

  @NonNull
  public final TextView itemUserInformationTimeTv;

  @NonNull
  public final TextView itemUserInformationTitleTv;

  private AdapterItemUserInformationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView itemUserInformationIv,
      @NonNull TextView itemUserInformationStatusTv,
      @NonNull TextView itemUserInformationTimeTv, @NonNull TextView itemUserInformationTitleTv) {
    this.rootView = rootView;
    this.itemUserInformationIv = itemUserInformationIv;
    this.itemUserInformationStatusTv = itemUserInformationStatusTv;
    this.itemUserInformationTimeTv = itemUserInformationTimeTv;
    this.itemUserInformationTitleTv = itemUserInformationTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemUserInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemUserInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams here; attaching happens solely through the addView
    // below.
    View root = inflater.inflate(R.layout.adapter_item_user_information_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemUserInformationLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still in "id" for the error below.
    int id;
    missingId: {
      // Order is image, status, time, title; if status and title were both absent, the image
      // lookup succeeds and the error names itemUserInformationStatusTv, the first gap met.
      id = R.id.itemUserInformationIv;
      RoundedImageView itemUserInformationIv = ViewBindings.findChildViewById(rootView, id);
      if (itemUserInformationIv == null) {
        break missingId;
      }

      id = R.id.itemUserInformationStatusTv;
      TextView itemUserInformationStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (itemUserInformationStatusTv == null) {
        break missingId;
      }

      id = R.id.itemUserInformationTimeTv;
      TextView itemUserInformationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemUserInformationTimeTv == null) {
        break missingId;
      }

      id = R.id.itemUserInformationTitleTv;
      TextView itemUserInformationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemUserInformationTitleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast still needs a
      // LinearLayout.
      return new AdapterItemUserInformationLayoutBinding((LinearLayout) rootView,
          itemUserInformationIv, itemUserInformationStatusTv, itemUserInformationTimeTv,
          itemUserInformationTitleTv);
    }
    // getResourceName gives the package:id/entry text for whichever id stopped the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
