/*
 * Binds the permission settings layout: a LinearLayout root with five ImageViews, for camera, two
 * location entries, microphone and storage. inflate inflates the layout and calls bind on the
 * root. bind first casts the root, then looks up the five images in order and throws on the first
 * one absent, naming its resource. Every field of a returned binding is therefore non-null, and
 * main is the root itself.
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

public final class ActivityPermissionSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView permissionSettingCameraIv;

  @NonNull
  public final ImageView permissionSettingLocation1Iv;

  @NonNull
  public final ImageView permissionSettingLocation2Iv;

  @NonNull
  public final ImageView permissionSettingMicrophoneIv;

  @NonNull
  public final ImageView permissionSettingStorageIv;

  /**
   * Private; only bind calls it, once all five images have been found.
   */
  private ActivityPermissionSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull ImageView permissionSettingCameraIv,
      @NonNull ImageView permissionSettingLocation1Iv,
      @NonNull ImageView permissionSettingLocation2Iv,
      @NonNull ImageView permissionSettingMicrophoneIv,
      @NonNull ImageView permissionSettingStorageIv) {
    this.rootView = rootView;
    this.main = main;
    this.permissionSettingCameraIv = permissionSettingCameraIv;
    this.permissionSettingLocation1Iv = permissionSettingLocation1Iv;
    this.permissionSettingLocation2Iv = permissionSettingLocation2Iv;
    this.permissionSettingMicrophoneIv = permissionSettingMicrophoneIv;
    this.permissionSettingStorageIv = permissionSettingStorageIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root rather than the parent because attachToRoot is false;
    // attaching, if requested, happens through addView below.
    View root = inflater.inflate(R.layout.activity_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when all images exist.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.permissionSettingCameraIv;
      ImageView permissionSettingCameraIv = ViewBindings.findChildViewById(rootView, id);
      if (permissionSettingCameraIv == null) {
        break missingId;
      }

      // The two location IDs are looked up and checked separately, so a missing one of either
      // fails the bind.
      id = R.id.permissionSettingLocation1Iv;
      ImageView permissionSettingLocation1Iv = ViewBindings.findChildViewById(rootView, id);
      if (permissionSettingLocation1Iv == null) {
        break missingId;
      }

      id = R.id.permissionSettingLocation2Iv;
      ImageView permissionSettingLocation2Iv = ViewBindings.findChildViewById(rootView, id);
      if (permissionSettingLocation2Iv == null) {
        break missingId;
      }

      id = R.id.permissionSettingMicrophoneIv;
      ImageView permissionSettingMicrophoneIv = ViewBindings.findChildViewById(rootView, id);
      if (permissionSettingMicrophoneIv == null) {
        break missingId;
      }

      // Last lookup; a missing storage image is reported only after the other four were found.
      id = R.id.permissionSettingStorageIv;
      ImageView permissionSettingStorageIv = ViewBindings.findChildViewById(rootView, id);
      if (permissionSettingStorageIv == null) {
        break missingId;
      }

      // Reached only after all five images were found; the root is cast again here for the
      // rootView argument.
      return new ActivityPermissionSettingBinding((LinearLayout) rootView, main,
          permissionSettingCameraIv, permissionSettingLocation1Iv, permissionSettingLocation2Iv,
          permissionSettingMicrophoneIv, permissionSettingStorageIv);
    }
    // id still holds the ID whose lookup returned null, and it becomes its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
