/*
 * Binds the offline assessment layout: a LinearLayout root with two ImageViews, a RoundedImageView
 * inside a FrameLayout, and text views for name, phone, status, submit and one more label. A
 * binding comes from inflate, which inflates the layout and then calls bind on its root, or from
 * bind on an existing root. bind checks nine child IDs in a fixed order and fails on the first
 * that is absent, so every field of a returned binding is non-null.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.md.yuhetong.R;

public final class ActivityOfflineAssessmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView offlineAddImgIv;

  /**
   * The inferred cast in bind requires the view under this ID to be a RoundedImageView; a plain
   * ImageView there throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView offlineImgIv;

  @NonNull
  public final FrameLayout offlineImgLayout;

  @NonNull
  public final TextView offlineNameTv;

  @NonNull
  public final TextView offlinePhoneTv;

  @NonNull
  public final ImageView offlineStatusIv;

  @NonNull
  public final TextView offlineStatusTv;

  @NonNull
  public final TextView offlineSubmitTv;

  @NonNull
  public final TextView text1Tv;

  /**
   * Private, so no caller can build a binding from views that bind has not checked.
   */
  private ActivityOfflineAssessmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView offlineAddImgIv, @NonNull RoundedImageView offlineImgIv,
      @NonNull FrameLayout offlineImgLayout, @NonNull TextView offlineNameTv,
      @NonNull TextView offlinePhoneTv, @NonNull ImageView offlineStatusIv,
      @NonNull TextView offlineStatusTv, @NonNull TextView offlineSubmitTv,
      @NonNull TextView text1Tv) {
    this.rootView = rootView;
    this.offlineAddImgIv = offlineAddImgIv;
    this.offlineImgIv = offlineImgIv;
    this.offlineImgLayout = offlineImgLayout;
    this.offlineNameTv = offlineNameTv;
    this.offlinePhoneTv = offlinePhoneTv;
    this.offlineStatusIv = offlineStatusIv;
    this.offlineStatusTv = offlineStatusTv;
    this.offlineSubmitTv = offlineSubmitTv;
    this.text1Tv = text1Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent, while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.activity_offline_assessment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineAssessmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    missingId: {
      // id is set before every lookup. When a lookup returns null, the break skips the constructor
      // and jumps to the error path with id still holding that view's ID.
      id = R.id.offlineAddImgIv;
      ImageView offlineAddImgIv = ViewBindings.findChildViewById(rootView, id);
      if (offlineAddImgIv == null) {
        break missingId;
      }

      id = R.id.offlineImgIv;
      RoundedImageView offlineImgIv = ViewBindings.findChildViewById(rootView, id);
      if (offlineImgIv == null) {
        break missingId;
      }

      id = R.id.offlineImgLayout;
      FrameLayout offlineImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineImgLayout == null) {
        break missingId;
      }

      id = R.id.offlineNameTv;
      TextView offlineNameTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineNameTv == null) {
        break missingId;
      }

      id = R.id.offlinePhoneTv;
      TextView offlinePhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (offlinePhoneTv == null) {
        break missingId;
      }

      id = R.id.offlineStatusIv;
      ImageView offlineStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatusIv == null) {
        break missingId;
      }

      id = R.id.offlineStatusTv;
      TextView offlineStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatusTv == null) {
        break missingId;
      }

      id = R.id.offlineSubmitTv;
      TextView offlineSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineSubmitTv == null) {
        break missingId;
      }

      // Last lookup; if only text1Tv is missing, all eight earlier lookups still run before the
      // failure.
      id = R.id.text1Tv;
      TextView text1Tv = ViewBindings.findChildViewById(rootView, id);
      if (text1Tv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all nine lookups; a different root type
      // throws ClassCastException at this point.
      return new ActivityOfflineAssessmentBinding((LinearLayout) rootView, offlineAddImgIv,
          offlineImgIv, offlineImgLayout, offlineNameTv, offlinePhoneTv, offlineStatusIv,
          offlineStatusTv, offlineSubmitTv, text1Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name obtained above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
