/*
 * Gives typed access to the two required children of the activity_aed_not_exist layout, a
 * RecyclerView and a submit TextView, under a RelativeLayout root. inflate builds the tree and
 * delegates to bind. bind resolves both children and passes them to the private constructor, or
 * throws a NullPointerException naming the first one missing.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class ActivityAedNotExistBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout, so a layout with another root type fails with
   * a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView aedNotImgRecycler;

  @NonNull
  public final TextView aedNotSubmitTv;

  private ActivityAedNotExistBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView aedNotImgRecycler, @NonNull TextView aedNotSubmitTv) {
    this.rootView = rootView;
    this.aedNotImgRecycler = aedNotImgRecycler;
    this.aedNotSubmitTv = aedNotSubmitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAedNotExistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAedNotExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching, if requested, is done with
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_aed_not_exist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAedNotExistBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out to report its id.
    int id;
    // If the RecyclerView is missing, the break happens while id still holds
    // R.id.aedNotImgRecycler, and the submit view is never looked up.
    missingId: {
      id = R.id.aedNotImgRecycler;
      RecyclerView aedNotImgRecycler = ViewBindings.findChildViewById(rootView, id);
      if (aedNotImgRecycler == null) {
        break missingId;
      }

      id = R.id.aedNotSubmitTv;
      TextView aedNotSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (aedNotSubmitTv == null) {
        break missingId;
      }

      // Both children are non-null here, so every field of the new binding is set.
      return new ActivityAedNotExistBinding((RelativeLayout) rootView, aedNotImgRecycler,
          aedNotSubmitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
