/*
 * Binds the dialog_pop_apply_status resource, a LinearLayout root with an icon, a title, a content
 * text and cancel and confirm texts, to public fields. Both inflate overloads end in bind, which
 * resolves each view by id and only then constructs the binding. The private constructor means
 * every instance comes through bind. If any view is absent, bind throws NullPointerException
 * carrying that id's resource name, so a renamed or removed id in the resource shows up at bind
 * time rather than as a null field later.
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

/**
 * 【申请状态的弹窗】
 */
public final class DialogPopApplyStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popApplyStatusCancelTv;

  @NonNull
  public final TextView popApplyStatusConfirmTv;

  @NonNull
  public final TextView popApplyStatusContentTv;

  @NonNull
  public final ImageView popApplyStatusIv;

  @NonNull
  public final TextView popApplyStatusTitleTv;

  /**
   * Parameter order matches the call in bind, which passes the views alphabetically by field name.
   */
  private DialogPopApplyStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popApplyStatusCancelTv, @NonNull TextView popApplyStatusConfirmTv,
      @NonNull TextView popApplyStatusContentTv, @NonNull ImageView popApplyStatusIv,
      @NonNull TextView popApplyStatusTitleTv) {
    this.rootView = rootView;
    this.popApplyStatusCancelTv = popApplyStatusCancelTv;
    this.popApplyStatusConfirmTv = popApplyStatusConfirmTv;
    this.popApplyStatusContentTv = popApplyStatusContentTv;
    this.popApplyStatusIv = popApplyStatusIv;
    this.popApplyStatusTitleTv = popApplyStatusTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopApplyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopApplyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so this method, not the inflater, decides attachment; the
    // parent is still used for the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_pop_apply_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopApplyStatusBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labeled block knows which id failed.
    int id;
    missingId: {
      // Checks run cancel, confirm, content, icon, title. With only the icon and title absent, the
      // icon is the one reported, since the block exits at the first null.
      id = R.id.popApplyStatusCancelTv;
      TextView popApplyStatusCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (popApplyStatusCancelTv == null) {
        break missingId;
      }

      id = R.id.popApplyStatusConfirmTv;
      TextView popApplyStatusConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (popApplyStatusConfirmTv == null) {
        break missingId;
      }

      id = R.id.popApplyStatusContentTv;
      TextView popApplyStatusContentTv = ViewBindings.findChildViewById(rootView, id);
      if (popApplyStatusContentTv == null) {
        break missingId;
      }

      id = R.id.popApplyStatusIv;
      ImageView popApplyStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (popApplyStatusIv == null) {
        break missingId;
      }

      id = R.id.popApplyStatusTitleTv;
      TextView popApplyStatusTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (popApplyStatusTitleTv == null) {
        break missingId;
      }

      return new DialogPopApplyStatusBinding((LinearLayout) rootView, popApplyStatusCancelTv,
          popApplyStatusConfirmTv, popApplyStatusContentTv, popApplyStatusIv, popApplyStatusTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
