/*
 * Binds a screen frame whose LinearLayout root contains a CustomLinearLayout, two ImageViews, a
 * RelativeLayout, an inner LinearLayout, a TextView, an AutoTextView and a plain View. bind looks
 * up these eight children by id in a fixed order and takes baseLayout from the root itself. It
 * then builds one binding that holds nine public view fields plus the private root. Each inflate
 * overload inflates the layout and delegates to bind, so a missing child always surfaces as the
 * same NullPointerException.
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

import com.md.yuhetong.R;
import com.md.yuhetong.common.utils.view.AutoTextView;
import com.md.yuhetong.common.utils.view.CustomLinearLayout;

public final class BaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be the project's CustomLinearLayout; a plain LinearLayout under this id fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final CustomLinearLayout baseContentLayout;

  /**
   * Same object as rootView and getRoot(); bind sets it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final ImageView baseLeftIv;

  @NonNull
  public final ImageView baseRightAddIv;

  @NonNull
  public final LinearLayout baseRightLayout;

  @NonNull
  public final TextView baseRightSaveTv;

  @NonNull
  public final RelativeLayout baseTitleLayout;

  @NonNull
  public final AutoTextView baseTitleTextTv;

  @NonNull
  public final View baseTopView;

  private BaseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomLinearLayout baseContentLayout, @NonNull LinearLayout baseLayout,
      @NonNull ImageView baseLeftIv, @NonNull ImageView baseRightAddIv,
      @NonNull LinearLayout baseRightLayout, @NonNull TextView baseRightSaveTv,
      @NonNull RelativeLayout baseTitleLayout, @NonNull AutoTextView baseTitleTextTv,
      @NonNull View baseTopView) {
    this.rootView = rootView;
    this.baseContentLayout = baseContentLayout;
    this.baseLayout = baseLayout;
    this.baseLeftIv = baseLeftIv;
    this.baseRightAddIv = baseRightAddIv;
    this.baseRightLayout = baseRightLayout;
    this.baseRightSaveTv = baseRightSaveTv;
    this.baseTitleLayout = baseTitleLayout;
    this.baseTitleTextTv = baseTitleTextTv;
    this.baseTopView = baseTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent drops the root's layout_ attributes and leaves the frame unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching waits for the addView below.
    View root = inflater.inflate(R.layout.base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still in "id" for the error below.
    int id;
    missingId: {
      // Lookups run content, left image, add image, right layout, save text, title layout, title
      // text, top view; if only the save text were absent, the first four succeed and the error
      // names baseRightSaveTv.
      id = R.id.baseContentLayout;
      CustomLinearLayout baseContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseContentLayout == null) {
        break missingId;
      }

      // Sitting between lookups, this cast leaves id untouched, so a later absent view is still
      // reported by its own id; a root that is not a LinearLayout fails here before the left image
      // is checked.
      LinearLayout baseLayout = (LinearLayout) rootView;

      id = R.id.baseLeftIv;
      ImageView baseLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (baseLeftIv == null) {
        break missingId;
      }

      id = R.id.baseRightAddIv;
      ImageView baseRightAddIv = ViewBindings.findChildViewById(rootView, id);
      if (baseRightAddIv == null) {
        break missingId;
      }

      id = R.id.baseRightLayout;
      LinearLayout baseRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseRightLayout == null) {
        break missingId;
      }

      id = R.id.baseRightSaveTv;
      TextView baseRightSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (baseRightSaveTv == null) {
        break missingId;
      }

      id = R.id.baseTitleLayout;
      RelativeLayout baseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleLayout == null) {
        break missingId;
      }

      id = R.id.baseTitleTextTv;
      // Typed as AutoTextView, so another TextView type under this id throws ClassCastException
      // rather than reaching the missing-view branch.
      AutoTextView baseTitleTextTv = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleTextTv == null) {
        break missingId;
      }

      id = R.id.baseTopView;
      View baseTopView = ViewBindings.findChildViewById(rootView, id);
      if (baseTopView == null) {
        break missingId;
      }

      // The root is cast a second time for the root field; both casts yield the same object.
      return new BaseLayoutBinding((LinearLayout) rootView, baseContentLayout, baseLayout,
          baseLeftIv, baseRightAddIv, baseRightLayout, baseRightSaveTv, baseTitleLayout,
          baseTitleTextTv, baseTopView);
    }
    // Only reachable by a break, so id is the first of the eight lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
