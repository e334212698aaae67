/*
 * Wraps the views of the adapter_item_event_support_layout resource, whose root is a
 * RelativeLayout, in one object. inflate builds the tree and passes its root to bind. bind looks
 * up seven children by id in order: the asd LinearLayout, a RoundedImageView avatar, a phone image
 * and four texts for code, distance, name and time. Eighth, bind sets layout_2 to the root itself,
 * which needs no lookup. If any lookup fails, bind throws a NullPointerException naming that id,
 * and no binding is made.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.md.yuhetong.R;

public final class AdapterItemEventSupportLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout asd;

  @NonNull
  public final RoundedImageView itemEventSupportAvatarIv;

  @NonNull
  public final TextView itemEventSupportCodeTv;

  @NonNull
  public final TextView itemEventSupportDistanceTv;

  @NonNull
  public final TextView itemEventSupportNameTv;

  @NonNull
  public final ImageView itemEventSupportPhoneIv;

  @NonNull
  public final TextView itemEventSupportTimeTv;

  /**
   * Refers to the same object as rootView; bind fills it from the root by casting, not by a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout layout_2;

  private AdapterItemEventSupportLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout asd, @NonNull RoundedImageView itemEventSupportAvatarIv,
      @NonNull TextView itemEventSupportCodeTv, @NonNull TextView itemEventSupportDistanceTv,
      @NonNull TextView itemEventSupportNameTv, @NonNull ImageView itemEventSupportPhoneIv,
      @NonNull TextView itemEventSupportTimeTv, @NonNull RelativeLayout layout_2) {
    this.rootView = rootView;
    this.asd = asd;
    this.itemEventSupportAvatarIv = itemEventSupportAvatarIv;
    this.itemEventSupportCodeTv = itemEventSupportCodeTv;
    this.itemEventSupportDistanceTv = itemEventSupportDistanceTv;
    this.itemEventSupportNameTv = itemEventSupportNameTv;
    this.itemEventSupportPhoneIv = itemEventSupportPhoneIv;
    this.itemEventSupportTimeTv = itemEventSupportTimeTv;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemEventSupportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemEventSupportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is left to addView so that the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.adapter_item_event_support_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemEventSupportLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.asd;
      LinearLayout asd = ViewBindings.findChildViewById(rootView, id);
      if (asd == null) {
        break missingId;
      }

      id = R.id.itemEventSupportAvatarIv;
      // The found view is assigned to a RoundedImageView, so a view of another class under this id
      // throws ClassCastException rather than taking the missing-id path.
      RoundedImageView itemEventSupportAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventSupportAvatarIv == null) {
        break missingId;
      }

      id = R.id.itemEventSupportCodeTv;
      TextView itemEventSupportCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventSupportCodeTv == null) {
        break missingId;
      }

      id = R.id.itemEventSupportDistanceTv;
      TextView itemEventSupportDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventSupportDistanceTv == null) {
        break missingId;
      }

      id = R.id.itemEventSupportNameTv;
      TextView itemEventSupportNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventSupportNameTv == null) {
        break missingId;
      }

      id = R.id.itemEventSupportPhoneIv;
      ImageView itemEventSupportPhoneIv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventSupportPhoneIv == null) {
        break missingId;
      }

      id = R.id.itemEventSupportTimeTv;
      TextView itemEventSupportTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventSupportTimeTv == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never be the missing id; this cast
      // and the one below both throw ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      return new AdapterItemEventSupportLayoutBinding((RelativeLayout) rootView, asd,
          itemEventSupportAvatarIv, itemEventSupportCodeTv, itemEventSupportDistanceTv,
          itemEventSupportNameTv, itemEventSupportPhoneIv, itemEventSupportTimeTv, layout_2);
    }
    // id holds the lookup that returned null, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
