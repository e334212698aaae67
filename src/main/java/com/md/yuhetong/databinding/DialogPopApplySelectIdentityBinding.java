/*
 * Binds the dialog_pop_apply_select_identity resource, a LinearLayout root with three LinearLayout
 * options beneath it numbered 1 to 3, to public fields. Callers inflate through either overload or
 * bind an existing view. bind finds the three by id in ascending order and builds the binding only
 * if all are present; otherwise it throws NullPointerException naming the first missing id.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

/**
 * 【申请选择身份的弹窗】
 */
public final class DialogPopApplySelectIdentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout applySelectIdentityLayout1;

  @NonNull
  public final LinearLayout applySelectIdentityLayout2;

  @NonNull
  public final LinearLayout applySelectIdentityLayout3;

  /**
   * Private so that instances come only from bind, which guarantees all three layouts are
   * non-null.
   */
  private DialogPopApplySelectIdentityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout applySelectIdentityLayout1,
      @NonNull LinearLayout applySelectIdentityLayout2,
      @NonNull LinearLayout applySelectIdentityLayout3) {
    this.rootView = rootView;
    this.applySelectIdentityLayout1 = applySelectIdentityLayout1;
    this.applySelectIdentityLayout2 = applySelectIdentityLayout2;
    this.applySelectIdentityLayout3 = applySelectIdentityLayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static DialogPopApplySelectIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopApplySelectIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is always the inflated
    // root. When it is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_pop_apply_select_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopApplySelectIdentityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if only applySelectIdentityLayout3 is absent, the first two checks pass and
      // id is R.id.applySelectIdentityLayout3 when the break fires.
      id = R.id.applySelectIdentityLayout1;
      LinearLayout applySelectIdentityLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (applySelectIdentityLayout1 == null) {
        break missingId;
      }

      id = R.id.applySelectIdentityLayout2;
      LinearLayout applySelectIdentityLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (applySelectIdentityLayout2 == null) {
        break missingId;
      }

      id = R.id.applySelectIdentityLayout3;
      LinearLayout applySelectIdentityLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (applySelectIdentityLayout3 == null) {
        break missingId;
      }

      return new DialogPopApplySelectIdentityBinding((LinearLayout) rootView,
          applySelectIdentityLayout1, applySelectIdentityLayout2, applySelectIdentityLayout3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
