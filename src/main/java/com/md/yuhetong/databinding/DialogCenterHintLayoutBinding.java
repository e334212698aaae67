/*
 * Gives typed access to the views of the dialog_center_hint_layout dialog: title and content text,
 * cancel and confirm labels, and a buttonLine view. inflate creates the tree and hands its root to
 * bind, which looks up each ID and constructs the binding only when every view exists. Fields are
 * final and set once per inflated tree.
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

public final class DialogCenterHintLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View buttonLine;

  @NonNull
  public final TextView hintCancelTv;

  @NonNull
  public final TextView hintConfirmTv;

  @NonNull
  public final TextView hintContentTv;

  @NonNull
  public final TextView hintTitleTv;

  /**
   * Private so that bind is the only way in, which guarantees every field is non-null.
   */
  private DialogCenterHintLayoutBinding(@NonNull LinearLayout rootView, @NonNull View buttonLine,
      @NonNull TextView hintCancelTv, @NonNull TextView hintConfirmTv,
      @NonNull TextView hintContentTv, @NonNull TextView hintTitleTv) {
    this.rootView = rootView;
    this.buttonLine = buttonLine;
    this.hintCancelTv = hintCancelTv;
    this.hintConfirmTv = hintConfirmTv;
    this.hintContentTv = hintContentTv;
    this.hintTitleTv = hintTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.dialog_center_hint_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterHintLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so after a break, id is the first missing one. For
    // example, a missing hintConfirmTv stops at the third lookup, and hintContentTv and
    // hintTitleTv are never searched.
    missingId: {
      id = R.id.buttonLine;
      View buttonLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonLine == null) {
        break missingId;
      }

      id = R.id.hintCancelTv;
      TextView hintCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (hintCancelTv == null) {
        break missingId;
      }

      id = R.id.hintConfirmTv;
      TextView hintConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (hintConfirmTv == null) {
        break missingId;
      }

      id = R.id.hintContentTv;
      TextView hintContentTv = ViewBindings.findChildViewById(rootView, id);
      if (hintContentTv == null) {
        break missingId;
      }

      id = R.id.hintTitleTv;
      TextView hintTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTitleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new DialogCenterHintLayoutBinding((LinearLayout) rootView, buttonLine, hintCancelTv,
          hintConfirmTv, hintContentTv, hintTitleTv);
    }
    // Only reached by a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
