/*
 * Binds a LinearLayout sheet with three TextViews and a RecyclerView, and exposes each of them as
 * a final field. inflate builds the view tree from the layout resource and passes it to bind. bind
 * resolves the four children by id in a fixed order and reuses the root as
 * dialogBottomMultipleLayout. If any child is missing, bind throws rather than return a holder
 * with a missing view, so every public field refers to a found view.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class DialogBottomMultipleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogBottomMultipleCancelTv;

  @NonNull
  public final TextView dialogBottomMultipleConfirmTv;

  @NonNull
  public final RecyclerView dialogBottomMultipleContentList;

  @NonNull
  public final LinearLayout dialogBottomMultipleLayout;

  @NonNull
  public final TextView dialogBottomMultipleTitleTv;

  private DialogBottomMultipleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogBottomMultipleCancelTv,
      @NonNull TextView dialogBottomMultipleConfirmTv,
      @NonNull RecyclerView dialogBottomMultipleContentList,
      @NonNull LinearLayout dialogBottomMultipleLayout,
      @NonNull TextView dialogBottomMultipleTitleTv) {
    this.rootView = rootView;
    this.dialogBottomMultipleCancelTv = dialogBottomMultipleCancelTv;
    this.dialogBottomMultipleConfirmTv = dialogBottomMultipleConfirmTv;
    this.dialogBottomMultipleContentList = dialogBottomMultipleContentList;
    this.dialogBottomMultipleLayout = dialogBottomMultipleLayout;
    this.dialogBottomMultipleTitleTv = dialogBottomMultipleTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMultipleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMultipleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by the addView step so that it
    // follows attachToParent, and a null parent is fine as long as attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_bottom_multiple_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMultipleLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so after a break it names the child that was not
    // found.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw. The
    // checks run cancel, confirm, list, then title, so when several children are missing only the
    // first in that order is reported.
    missingId: {
      id = R.id.dialogBottomMultipleCancelTv;
      TextView dialogBottomMultipleCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomMultipleCancelTv == null) {
        break missingId;
      }

      id = R.id.dialogBottomMultipleConfirmTv;
      TextView dialogBottomMultipleConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomMultipleConfirmTv == null) {
        break missingId;
      }

      id = R.id.dialogBottomMultipleContentList;
      RecyclerView dialogBottomMultipleContentList = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomMultipleContentList == null) {
        break missingId;
      }

      // The root doubles as the layout field. This cast throws ClassCastException if rootView is
      // not a LinearLayout, but only after the first three lookups have succeeded.
      LinearLayout dialogBottomMultipleLayout = (LinearLayout) rootView;

      id = R.id.dialogBottomMultipleTitleTv;
      TextView dialogBottomMultipleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomMultipleTitleTv == null) {
        break missingId;
      }

      return new DialogBottomMultipleLayoutBinding((LinearLayout) rootView,
          dialogBottomMultipleCancelTv, dialogBottomMultipleConfirmTv,
          dialogBottomMultipleContentList, dialogBottomMultipleLayout, dialogBottomMultipleTitleTv);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // confirm view gives a message ending in id/dialogBottomMultipleConfirmTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
