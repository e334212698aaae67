/*
 * Binds the dialog_pop_apply_verify resource, a LinearLayout root with a phone EditText and cancel
 * and confirm texts, to public fields. The inflate overloads build the tree and delegate to bind.
 * bind looks up the three views by id and returns a binding only when each is found, throwing
 * NullPointerException with the missing id's name otherwise.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

/**
 * 【验证身份弹窗布局】
 */
public final class DialogPopApplyVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popApplyVerifyCancelTv;

  @NonNull
  public final TextView popApplyVerifyConfirmTv;

  @NonNull
  public final EditText popApplyVerifyPhoneEdit;

  private DialogPopApplyVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popApplyVerifyCancelTv, @NonNull TextView popApplyVerifyConfirmTv,
      @NonNull EditText popApplyVerifyPhoneEdit) {
    this.rootView = rootView;
    this.popApplyVerifyCancelTv = popApplyVerifyCancelTv;
    this.popApplyVerifyConfirmTv = popApplyVerifyConfirmTv;
    this.popApplyVerifyPhoneEdit = popApplyVerifyPhoneEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the root's layout_ attributes are not
   * applied as LayoutParams.
   */
  @NonNull
  public static DialogPopApplyVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopApplyVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pop_apply_verify, parent, false);
    // Attaching is done here rather than by the inflater so that the root, not the parent, is what
    // bind receives. A null parent with attachToParent true fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopApplyVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the cancel text is missing, the block exits at once and the phone field is never
      // searched.
      id = R.id.popApplyVerifyCancelTv;
      TextView popApplyVerifyCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (popApplyVerifyCancelTv == null) {
        break missingId;
      }

      id = R.id.popApplyVerifyConfirmTv;
      TextView popApplyVerifyConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (popApplyVerifyConfirmTv == null) {
        break missingId;
      }

      id = R.id.popApplyVerifyPhoneEdit;
      EditText popApplyVerifyPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (popApplyVerifyPhoneEdit == null) {
        break missingId;
      }

      return new DialogPopApplyVerifyBinding((LinearLayout) rootView, popApplyVerifyCancelTv,
          popApplyVerifyConfirmTv, popApplyVerifyPhoneEdit);
    }
    // The resource name replaces the bare integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
