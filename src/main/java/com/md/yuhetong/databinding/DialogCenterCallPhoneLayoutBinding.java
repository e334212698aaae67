/*
 * Gives typed access to the four text views of the dialog_center_call_phone_layout dialog: title,
 * phone text, and the no and yes labels. The inflate overloads build the tree and pass its root to
 * bind, which finds each view by ID before constructing the binding. If any view is absent, bind
 * throws instead of returning a partial object.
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

public final class DialogCenterCallPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCallPhoneNoTv;

  @NonNull
  public final TextView dialogCallPhoneTitleTv;

  @NonNull
  public final TextView dialogCallPhoneTv;

  @NonNull
  public final TextView dialogCallPhoneYesTv;

  /**
   * Only bind calls this constructor, and only after all four lookups have succeeded.
   */
  private DialogCenterCallPhoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCallPhoneNoTv, @NonNull TextView dialogCallPhoneTitleTv,
      @NonNull TextView dialogCallPhoneTv, @NonNull TextView dialogCallPhoneYesTv) {
    this.rootView = rootView;
    this.dialogCallPhoneNoTv = dialogCallPhoneNoTv;
    this.dialogCallPhoneTitleTv = dialogCallPhoneTitleTv;
    this.dialogCallPhoneTv = dialogCallPhoneTv;
    this.dialogCallPhoneYesTv = dialogCallPhoneYesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterCallPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterCallPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root that bind expects; if attachToParent is
    // true, the root is added to parent just below.
    View root = inflater.inflate(R.layout.dialog_center_call_phone_layout, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterCallPhoneLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a break exits, it holds the first missing ID in the
    // order no, title, phone, yes.
    missingId: {
      id = R.id.dialogCallPhoneNoTv;
      TextView dialogCallPhoneNoTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCallPhoneNoTv == null) {
        break missingId;
      }

      id = R.id.dialogCallPhoneTitleTv;
      TextView dialogCallPhoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCallPhoneTitleTv == null) {
        break missingId;
      }

      id = R.id.dialogCallPhoneTv;
      TextView dialogCallPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCallPhoneTv == null) {
        break missingId;
      }

      id = R.id.dialogCallPhoneYesTv;
      TextView dialogCallPhoneYesTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCallPhoneYesTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DialogCenterCallPhoneLayoutBinding((LinearLayout) rootView, dialogCallPhoneNoTv,
          dialogCallPhoneTitleTv, dialogCallPhoneTv, dialogCallPhoneYesTv);
    }
    // Only reached on a break; the message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
