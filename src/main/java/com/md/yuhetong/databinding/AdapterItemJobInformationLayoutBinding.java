/*
 * Binds one job-information list row: a LinearLayout root with three text views and two image
 * views looked up by id. The inflate overloads inflate the row layout and pass its root to bind.
 * bind checks the five ids in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names it. When all five exist, it builds a binding whose final public
 * fields hand the views to row code.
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

public final class AdapterItemJobInformationLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobInformationItemNameLocationTv;

  @NonNull
  public final TextView jobInformationItemNameNumberTv;

  @NonNull
  public final TextView jobInformationItemNameTv;

  /**
   * The two image views are looked up after the three text views, so a missing text view is
   * reported even when an image is missing too.
   */
  @NonNull
  public final ImageView jobInformationItemPhoneIv;

  @NonNull
  public final ImageView jobInformationItemToMapIv;

  /**
   * Argument order must match the call in bind; the three TextView parameters share a type, so
   * swapping two of them would still compile but wire the wrong views to the fields.
   */
  private AdapterItemJobInformationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView jobInformationItemNameLocationTv,
      @NonNull TextView jobInformationItemNameNumberTv, @NonNull TextView jobInformationItemNameTv,
      @NonNull ImageView jobInformationItemPhoneIv, @NonNull ImageView jobInformationItemToMapIv) {
    this.rootView = rootView;
    this.jobInformationItemNameLocationTv = jobInformationItemNameLocationTv;
    this.jobInformationItemNameNumberTv = jobInformationItemNameNumberTv;
    this.jobInformationItemNameTv = jobInformationItemNameTv;
    this.jobInformationItemPhoneIv = jobInformationItemPhoneIv;
    this.jobInformationItemToMapIv = jobInformationItemToMapIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemJobInformationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller gets a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemJobInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the row's root, which bind needs; passing parent
    // still lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.adapter_item_job_information_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemJobInformationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run through the three text views, then the phone and map images. For example,
      // with both images absent, the error names jobInformationItemPhoneIv, because bind leaves
      // the block before reaching the map id.
      id = R.id.jobInformationItemNameLocationTv;
      TextView jobInformationItemNameLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (jobInformationItemNameLocationTv == null) {
        break missingId;
      }

      id = R.id.jobInformationItemNameNumberTv;
      TextView jobInformationItemNameNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (jobInformationItemNameNumberTv == null) {
        break missingId;
      }

      id = R.id.jobInformationItemNameTv;
      TextView jobInformationItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (jobInformationItemNameTv == null) {
        break missingId;
      }

      id = R.id.jobInformationItemPhoneIv;
      ImageView jobInformationItemPhoneIv = ViewBindings.findChildViewById(rootView, id);
      if (jobInformationItemPhoneIv == null) {
        break missingId;
      }

      // This is the last check; getting past it means all five views were found.
      id = R.id.jobInformationItemToMapIv;
      ImageView jobInformationItemToMapIv = ViewBindings.findChildViewById(rootView, id);
      if (jobInformationItemToMapIv == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so it must be a LinearLayout.
      return new AdapterItemJobInformationLayoutBinding((LinearLayout) rootView,
          jobInformationItemNameLocationTv, jobInformationItemNameNumberTv, jobInformationItemNameTv,
          jobInformationItemPhoneIv, jobInformationItemToMapIv);
    }
    // Converts the int id into its package:id/name form; only reached after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
