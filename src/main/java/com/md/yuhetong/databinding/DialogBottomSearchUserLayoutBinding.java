/*
 * Binds a RelativeLayout panel that holds an EditText, two ImageViews, a RecyclerView and a
 * LinearLayout, and exposes each as a final field next to the root. The inflate pair loads the
 * layout resource, optionally attaches it, and delegates to bind. bind finds the five children by
 * id in a fixed order and constructs the holder only after all are found. Callers therefore either
 * get a complete binding or an exception naming the first missing id.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class DialogBottomSearchUserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogSearchCloseIv;

  @NonNull
  public final EditText dialogSearchEdit;

  @NonNull
  public final ImageView dialogSearchEditClearClose;

  @NonNull
  public final RecyclerView dialogSearchRecycler;

  @NonNull
  public final LinearLayout dialogSearchTopLayout;

  private DialogBottomSearchUserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogSearchCloseIv, @NonNull EditText dialogSearchEdit,
      @NonNull ImageView dialogSearchEditClearClose,
      @NonNull RecyclerView dialogSearchRecycler,
      @NonNull LinearLayout dialogSearchTopLayout) {
    this.rootView = rootView;
    this.dialogSearchCloseIv = dialogSearchCloseIv;
    this.dialogSearchEdit = dialogSearchEdit;
    this.dialogSearchEditClearClose = dialogSearchEditClearClose;
    this.dialogSearchRecycler = dialogSearchRecycler;
    this.dialogSearchTopLayout = dialogSearchTopLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSearchUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSearchUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Adding the view to it is left to the
    // conditional addView, so the two steps cannot double-attach.
    View root = inflater.inflate(R.layout.dialog_bottom_search_user_layout, parent, false);
    // When true, parent must not be null, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSearchUserLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, which is the one reported if the block is left by a break.
    int id;
    // Each null result breaks out to the throw below. Lookups go close icon, edit, clear icon,
    // recycler, then top layout, so that order decides which missing id is reported.
    missingId: {
      id = R.id.dialogSearchCloseIv;
      ImageView dialogSearchCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSearchCloseIv == null) {
        break missingId;
      }

      id = R.id.dialogSearchEdit;
      EditText dialogSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSearchEdit == null) {
        break missingId;
      }

      id = R.id.dialogSearchEditClearClose;
      ImageView dialogSearchEditClearClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogSearchEditClearClose == null) {
        break missingId;
      }

      id = R.id.dialogSearchRecycler;
      RecyclerView dialogSearchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogSearchRecycler == null) {
        break missingId;
      }

      id = R.id.dialogSearchTopLayout;
      LinearLayout dialogSearchTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogSearchTopLayout == null) {
        break missingId;
      }

      // The root is cast without a check. A view that is not a RelativeLayout throws
      // ClassCastException here, even though all five children were found.
      return new DialogBottomSearchUserLayoutBinding((RelativeLayout) rootView,
          dialogSearchCloseIv, dialogSearchEdit, dialogSearchEditClearClose,
          dialogSearchRecycler, dialogSearchTopLayout);
    }
    // Looks up the resource name of the failing id for the message. For example, a missing
    // recycler gives a message ending in id/dialogSearchRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
