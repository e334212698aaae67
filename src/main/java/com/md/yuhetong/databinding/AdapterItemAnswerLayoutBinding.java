/*
 * Binds an answer row with a LinearLayout root holding a CheckBox, a ShadowLayout and a title
 * TextView. inflate turns adapter_item_answer_layout into views and always passes the result to
 * bind, which checks the three ids in order and throws a NullPointerException naming the first
 * missing one. On success the private constructor stores the references in final fields, so each
 * field is non-null for the binding's lifetime.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.md.yuhetong.R;

public final class AdapterItemAnswerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox itemAnswerCb;

  /**
   * Typed as the third-party ShadowLayout class, so the layout must use that exact class for this
   * id or the assignment from findChildViewById fails with a ClassCastException.
   */
  @NonNull
  public final ShadowLayout itemAnswerShadowLayout;

  @NonNull
  public final TextView itemAnswerTitleTv;

  private AdapterItemAnswerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox itemAnswerCb, @NonNull ShadowLayout itemAnswerShadowLayout,
      @NonNull TextView itemAnswerTitleTv) {
    this.rootView = rootView;
    this.itemAnswerCb = itemAnswerCb;
    this.itemAnswerShadowLayout = itemAnswerShadowLayout;
    this.itemAnswerTitleTv = itemAnswerTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the row's own view; adding it to the parent afterwards is
    // done only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_answer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAnswerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // The order of the checks below is the order in which missing views are reported, and only the
    // first is named.
    missingId: {
      id = R.id.itemAnswerCb;
      CheckBox itemAnswerCb = ViewBindings.findChildViewById(rootView, id);
      if (itemAnswerCb == null) {
        break missingId;
      }

      id = R.id.itemAnswerShadowLayout;
      ShadowLayout itemAnswerShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAnswerShadowLayout == null) {
        break missingId;
      }

      id = R.id.itemAnswerTitleTv;
      TextView itemAnswerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAnswerTitleTv == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; it runs last, after all three children have
      // been found.
      return new AdapterItemAnswerLayoutBinding((LinearLayout) rootView, itemAnswerCb,
          itemAnswerShadowLayout, itemAnswerTitleTv);
    }
    // The numeric id saved before the break is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
