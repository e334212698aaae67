/*
 * Wraps a RelativeLayout row that holds one TextView and gives typed access to both. Both inflate
 * methods load the row resource and end in bind, and bind can also be handed a view that already
 * exists. bind builds the holder only after the TextView is found, and its fields never change
 * after that.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class DialogBottomMultipleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogBottomMultipleItemLayout;

  @NonNull
  public final TextView dialogBottomMultipleItemTv;

  private DialogBottomMultipleItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogBottomMultipleItemLayout,
      @NonNull TextView dialogBottomMultipleItemTv) {
    this.rootView = rootView;
    this.dialogBottomMultipleItemLayout = dialogBottomMultipleItemLayout;
    this.dialogBottomMultipleItemTv = dialogBottomMultipleItemTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMultipleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMultipleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so it can supply layout parameters to the new root. Attaching
    // is left to the addView call below, so it happens only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.dialog_bottom_multiple_item_layout, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMultipleItemLayoutBinding bind(@NonNull View rootView) {
    // The root itself is the layout field, so getRoot and dialogBottomMultipleItemLayout return
    // the same view. A rootView that is not a RelativeLayout fails here with a ClassCastException.
    RelativeLayout dialogBottomMultipleItemLayout = (RelativeLayout) rootView;

    int id = R.id.dialogBottomMultipleItemTv;
    TextView dialogBottomMultipleItemTv = ViewBindings.findChildViewById(rootView, id);
    if (dialogBottomMultipleItemTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogBottomMultipleItemLayoutBinding((RelativeLayout) rootView,
        dialogBottomMultipleItemLayout, dialogBottomMultipleItemTv);
  }
}
