/*
 * Holds the four child views of the activity_avatar layout under a LinearLayout root. inflate
 * builds the tree, and bind checks each required id before the private constructor stores the
 * views. Lookups and failures follow the same scheme as the other bindings: the first missing id
 * is named in a NullPointerException.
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

public final class ActivityAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * avatarAlbumIv and avatarCameraIv are typed as TextView, so only TextView methods are available
   * on them.
   */
  @NonNull
  public final TextView avatarAlbumIv;

  @NonNull
  public final TextView avatarCameraIv;

  /**
   * This is the only child that is not a TextView. It is typed as the RoundedImageView class from
   * the com.makeramen.roundedimageview library, so a plain ImageView at this id would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final RoundedImageView avatarIconIv;

  @NonNull
  public final TextView avatarSaveTv;

  private ActivityAvatarBinding(@NonNull LinearLayout rootView, @NonNull TextView avatarAlbumIv,
      @NonNull TextView avatarCameraIv, @NonNull RoundedImageView avatarIconIv,
      @NonNull TextView avatarSaveTv) {
    this.rootView = rootView;
    this.avatarAlbumIv = avatarAlbumIv;
    this.avatarCameraIv = avatarCameraIv;
    this.avatarIconIv = avatarIconIv;
    this.avatarSaveTv = avatarSaveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by addView below so that bind receives
    // the layout root.
    View root = inflater.inflate(R.layout.activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.avatarAlbumIv;
      TextView avatarAlbumIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarAlbumIv == null) {
        break missingId;
      }

      id = R.id.avatarCameraIv;
      TextView avatarCameraIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarCameraIv == null) {
        break missingId;
      }

      id = R.id.avatarIconIv;
      RoundedImageView avatarIconIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIconIv == null) {
        break missingId;
      }

      id = R.id.avatarSaveTv;
      TextView avatarSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (avatarSaveTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children have been found.
      return new ActivityAvatarBinding((LinearLayout) rootView, avatarAlbumIv, avatarCameraIv,
          avatarIconIv, avatarSaveTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
