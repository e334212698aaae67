/*
 * Binds a dialog layout made of three TextViews inside a LinearLayout root. The root is also
 * exposed as the field dialogBottomSingleLayout. Both inflate overloads inflate that layout and
 * pass the view to bind. bind resolves the three text views in order and throws on the first one
 * that is absent.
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

import com.md.yuhetong.R;

public final class DialogBottomAlbumCameraLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogBottomAlbumTv;

  @NonNull
  public final TextView dialogBottomCameraTv;

  @NonNull
  public final TextView dialogBottomCancelTv;

  /**
   * Same instance as rootView; bind takes it from the root by cast, so no id lookup backs it.
   */
  @NonNull
  public final LinearLayout dialogBottomSingleLayout;

  private DialogBottomAlbumCameraLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogBottomAlbumTv, @NonNull TextView dialogBottomCameraTv,
      @NonNull TextView dialogBottomCancelTv,
      @NonNull LinearLayout dialogBottomSingleLayout) {
    this.rootView = rootView;
    this.dialogBottomAlbumTv = dialogBottomAlbumTv;
    this.dialogBottomCameraTv = dialogBottomCameraTv;
    this.dialogBottomCancelTv = dialogBottomCancelTv;
    this.dialogBottomSingleLayout = dialogBottomSingleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAlbumCameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAlbumCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams; adding to it is done explicitly when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_bottom_album_camera_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAlbumCameraLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still in "id" for the error below.
    int id;
    missingId: {
      // Order is album, camera, cancel; if camera were absent, album succeeds, id holds
      // dialogBottomCameraTv, and cancel is never checked.
      id = R.id.dialogBottomAlbumTv;
      TextView dialogBottomAlbumTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomAlbumTv == null) {
        break missingId;
      }

      id = R.id.dialogBottomCameraTv;
      TextView dialogBottomCameraTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomCameraTv == null) {
        break missingId;
      }

      id = R.id.dialogBottomCancelTv;
      TextView dialogBottomCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomCancelTv == null) {
        break missingId;
      }

      // Taken after all lookups succeed, so a non-LinearLayout root throws ClassCastException here
      // rather than the missing-view error.
      LinearLayout dialogBottomSingleLayout = (LinearLayout) rootView;

      // The root and dialogBottomSingleLayout arguments are the same object.
      return new DialogBottomAlbumCameraLayoutBinding((LinearLayout) rootView, dialogBottomAlbumTv,
          dialogBottomCameraTv, dialogBottomCancelTv, dialogBottomSingleLayout);
    }
    // Names the id that stopped the search in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
