/*
 * Binds toast_custom_1_layout, whose LinearLayout root holds a required ImageView and TextView.
 * inflate creates the tree and delegates to bind. bind finds both ids in order and builds the
 * binding only when both exist; otherwise it throws a NullPointerException naming the first absent
 * id.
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

public final class ToastCustom1LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toastCustom1Iv;

  @NonNull
  public final TextView toastCustom1Tv;

  /**
   * Called only from bind, after both lookups have returned non-null views.
   */
  private ToastCustom1LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView toastCustom1Iv, @NonNull TextView toastCustom1Tv) {
    this.rootView = rootView;
    this.toastCustom1Iv = toastCustom1Iv;
    this.toastCustom1Tv = toastCustom1Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustom1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustom1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to give the root fitting layout parameters; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.toast_custom_1_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustom1LayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.toastCustom1Iv;
      ImageView toastCustom1Iv = ViewBindings.findChildViewById(rootView, id);
      if (toastCustom1Iv == null) {
        break missingId;
      }

      id = R.id.toastCustom1Tv;
      TextView toastCustom1Tv = ViewBindings.findChildViewById(rootView, id);
      if (toastCustom1Tv == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws a ClassCastException
      // after both children were found.
      return new ToastCustom1LayoutBinding((LinearLayout) rootView, toastCustom1Iv, toastCustom1Tv);
    }
    // If only toastCustom1Tv is missing, the image lookup passes, the break leaves id set to
    // toastCustom1Tv, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
