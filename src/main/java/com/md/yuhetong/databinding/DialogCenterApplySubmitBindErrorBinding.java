/*
 * Gives typed access to the views of the dialog_center_apply_submit_bind_error layout: three edit
 * fields, the reason and work rows with their labels, the cancel and submit labels, a mask view
 * and a scroll container. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves every required view by ID and only then calls the private constructor. All
 * fields are final and set once, so each inflated tree needs its own binding and no state is
 * shared between instances.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class DialogCenterApplySubmitBindErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomEmptyView;

  @NonNull
  public final TextView centerApplyBindErrorCancelTv;

  @NonNull
  public final EditText centerApplyBindErrorCodeEdit;

  @NonNull
  public final EditText centerApplyBindErrorNameEdit;

  @NonNull
  public final EditText centerApplyBindErrorPhoneEdit;

  @NonNull
  public final LinearLayout centerApplyBindErrorReasonLayout;

  @NonNull
  public final TextView centerApplyBindErrorReasonTv;

  @NonNull
  public final TextView centerApplyBindErrorSubmitTv;

  @NonNull
  public final LinearLayout centerApplyBindErrorWorkLayout;

  @NonNull
  public final TextView centerApplyBindErrorWorkTv;

  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final View maskView;

  @NonNull
  public final NestedScrollView scrollLayout;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private DialogCenterApplySubmitBindErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomEmptyView, @NonNull TextView centerApplyBindErrorCancelTv,
      @NonNull EditText centerApplyBindErrorCodeEdit, @NonNull EditText centerApplyBindErrorNameEdit,
      @NonNull EditText centerApplyBindErrorPhoneEdit,
      @NonNull LinearLayout centerApplyBindErrorReasonLayout,
      @NonNull TextView centerApplyBindErrorReasonTv, @NonNull TextView centerApplyBindErrorSubmitTv,
      @NonNull LinearLayout centerApplyBindErrorWorkLayout,
      @NonNull TextView centerApplyBindErrorWorkTv, @NonNull RelativeLayout layout,
      @NonNull View maskView, @NonNull NestedScrollView scrollLayout) {
    this.rootView = rootView;
    this.bottomEmptyView = bottomEmptyView;
    this.centerApplyBindErrorCancelTv = centerApplyBindErrorCancelTv;
    this.centerApplyBindErrorCodeEdit = centerApplyBindErrorCodeEdit;
    this.centerApplyBindErrorNameEdit = centerApplyBindErrorNameEdit;
    this.centerApplyBindErrorPhoneEdit = centerApplyBindErrorPhoneEdit;
    this.centerApplyBindErrorReasonLayout = centerApplyBindErrorReasonLayout;
    this.centerApplyBindErrorReasonTv = centerApplyBindErrorReasonTv;
    this.centerApplyBindErrorSubmitTv = centerApplyBindErrorSubmitTv;
    this.centerApplyBindErrorWorkLayout = centerApplyBindErrorWorkLayout;
    this.centerApplyBindErrorWorkTv = centerApplyBindErrorWorkTv;
    this.layout_2 = layout;
    this.maskView = maskView;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterApplySubmitBindErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are not resolved against any container, and
    // the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterApplySubmitBindErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs, rather than the parent; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_center_apply_submit_bind_error, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterApplySubmitBindErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID into id before looking it up, so a break leaves id naming the first
    // view not found. For example, if bottomEmptyView is found but the cancel label is not, the
    // break happens at the second lookup and the message names that label's ID.
    missingId: {
      id = R.id.bottomEmptyView;
      LinearLayout bottomEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bottomEmptyView == null) {
        break missingId;
      }

      id = R.id.centerApplyBindErrorCancelTv;
      TextView centerApplyBindErrorCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (centerApplyBindErrorCancelTv == null) {
        break missingId;
      }

      id = R.id.centerApplyBindErrorCodeEdit;
      EditText centerApplyBindErrorCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (centerApplyBindErrorCodeEdit == null) {
        break missingId;
      }

      id = R.id.centerApplyBindErrorNameEdit;
      EditText centerApplyBindErrorNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (centerApplyBindErrorNameEdit == null) {
        break missingId;
      }

      id = R.id.centerApplyBindErrorPhoneEdit;
      EditText centerApplyBindErrorPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (centerApplyBindErrorPhoneEdit == null) {
        break missingId;
      }

      id = R.id.centerApplyBindErrorReasonLayout;
      LinearLayout centerApplyBindErrorReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerApplyBindErrorReasonLayout == null) {
        break missingId;
      }

      id = R.id.centerApplyBindErrorReasonTv;
      TextView centerApplyBindErrorReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (centerApplyBindErrorReasonTv == null) {
        break missingId;
      }

      id = R.id.centerApplyBindErrorSubmitTv;
      TextView centerApplyBindErrorSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (centerApplyBindErrorSubmitTv == null) {
        break missingId;
      }

      id = R.id.centerApplyBindErrorWorkLayout;
      LinearLayout centerApplyBindErrorWorkLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerApplyBindErrorWorkLayout == null) {
        break missingId;
      }

      id = R.id.centerApplyBindErrorWorkTv;
      TextView centerApplyBindErrorWorkTv = ViewBindings.findChildViewById(rootView, id);
      if (centerApplyBindErrorWorkTv == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, before maskView and scrollLayout
      // are checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, which is what allows every field to
      // be declared non-null.
      return new DialogCenterApplySubmitBindErrorBinding((RelativeLayout) rootView,
          bottomEmptyView, centerApplyBindErrorCancelTv, centerApplyBindErrorCodeEdit,
          centerApplyBindErrorNameEdit, centerApplyBindErrorPhoneEdit,
          centerApplyBindErrorReasonLayout, centerApplyBindErrorReasonTv,
          centerApplyBindErrorSubmitTv, centerApplyBindErrorWorkLayout, centerApplyBindErrorWorkTv,
          layout, maskView, scrollLayout);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name, so
    // the message identifies the exact missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
