/*
 * Wraps the views of the adapter_item_event_apply_info_layout resource in one object with typed
 * fields. The inflate overloads build the view tree and pass its root to bind. bind looks up a
 * content text, an icon image and a title text by id and keeps them together with the LinearLayout
 * root. A binding exists only if all three children are found; otherwise bind throws a
 * NullPointerException that names the missing id.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class AdapterItemEventApplyInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemEventApplyInfoContentTv;

  @NonNull
  public final ImageView itemEventApplyInfoIconIv;

  @NonNull
  public final TextView itemEventApplyInfoTitleTv;

  private AdapterItemEventApplyInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemEventApplyInfoContentTv, @NonNull ImageView itemEventApplyInfoIconIv,
      @NonNull TextView itemEventApplyInfoTitleTv) {
    this.rootView = rootView;
    this.itemEventApplyInfoContentTv = itemEventApplyInfoContentTv;
    this.itemEventApplyInfoIconIv = itemEventApplyInfoIconIv;
    this.itemEventApplyInfoTitleTv = itemEventApplyInfoTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemEventApplyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemEventApplyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching is always off here and is done by addView below when requested.
    View root = inflater.inflate(R.layout.adapter_item_event_apply_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemEventApplyInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.itemEventApplyInfoContentTv;
      TextView itemEventApplyInfoContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventApplyInfoContentTv == null) {
        break missingId;
      }

      id = R.id.itemEventApplyInfoIconIv;
      ImageView itemEventApplyInfoIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventApplyInfoIconIv == null) {
        break missingId;
      }

      id = R.id.itemEventApplyInfoTitleTv;
      TextView itemEventApplyInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventApplyInfoTitleTv == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast throws ClassCastException
      // if the inflated root is not a LinearLayout.
      return new AdapterItemEventApplyInfoLayoutBinding((LinearLayout) rootView,
          itemEventApplyInfoContentTv, itemEventApplyInfoIconIv, itemEventApplyInfoTitleTv);
    }
    // id still holds the last id tried, which is the one that failed; getResourceName turns it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
