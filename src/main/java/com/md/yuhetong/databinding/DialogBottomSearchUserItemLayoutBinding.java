/*
 * Gives typed access to a RelativeLayout list row with four TextViews. inflate loads the row
 * resource, adds it to a parent if asked, and hands it to bind. bind resolves the four TextViews
 * by id in the order code, km, name, post. It builds the holder only if all four are present;
 * otherwise it throws with the missing view's resource name.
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

public final class DialogBottomSearchUserItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogSearchItemCodeTv;

  @NonNull
  public final TextView dialogSearchItemKmTv;

  @NonNull
  public final TextView dialogSearchItemNameTv;

  @NonNull
  public final TextView dialogSearchItemPostTv;

  private DialogBottomSearchUserItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogSearchItemCodeTv, @NonNull TextView dialogSearchItemKmTv,
      @NonNull TextView dialogSearchItemNameTv, @NonNull TextView dialogSearchItemPostTv) {
    this.rootView = rootView;
    this.dialogSearchItemCodeTv = dialogSearchItemCodeTv;
    this.dialogSearchItemKmTv = dialogSearchItemKmTv;
    this.dialogSearchItemNameTv = dialogSearchItemNameTv;
    this.dialogSearchItemPostTv = dialogSearchItemPostTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSearchUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSearchUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false here lets the parent provide layout parameters without
    // adding the row. This matters for list rows, where the containing list, not this code,
    // usually attaches them.
    View root = inflater.inflate(R.layout.dialog_bottom_search_user_item_layout, parent, false);
    // A true attachToParent with a null parent fails on this call, so callers must pair it with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSearchUserItemLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it names the failing view once the block is left early.
    int id;
    // Any null lookup breaks out to the throw below. Only the first missing TextView in code, km,
    // name, post order is reported.
    missingId: {
      id = R.id.dialogSearchItemCodeTv;
      TextView dialogSearchItemCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSearchItemCodeTv == null) {
        break missingId;
      }

      id = R.id.dialogSearchItemKmTv;
      TextView dialogSearchItemKmTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSearchItemKmTv == null) {
        break missingId;
      }

      id = R.id.dialogSearchItemNameTv;
      TextView dialogSearchItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSearchItemNameTv == null) {
        break missingId;
      }

      id = R.id.dialogSearchItemPostTv;
      TextView dialogSearchItemPostTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSearchItemPostTv == null) {
        break missingId;
      }

      // Unlike the children, the root is not checked. A rootView that is not a RelativeLayout
      // throws ClassCastException here, after all four lookups pass.
      return new DialogBottomSearchUserItemLayoutBinding((RelativeLayout) rootView,
          dialogSearchItemCodeTv, dialogSearchItemKmTv, dialogSearchItemNameTv,
          dialogSearchItemPostTv);
    }
    // The message combines the fixed prefix with the resource name. For example, a missing name
    // view ends in id/dialogSearchItemNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
