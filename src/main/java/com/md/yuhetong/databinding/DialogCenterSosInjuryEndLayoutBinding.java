/*
 * Gives typed access to the views of the dialog_center_sos_injury_end_layout dialog: a close
 * image, two RecyclerView lists, and a submit label. Either inflate overload builds the tree and
 * hands the root to bind, which resolves the four views by ID in a fixed order and calls the
 * private constructor only when all are present. A failed lookup ends in a NullPointerException
 * that names the missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class DialogCenterSosInjuryEndLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot; bind fills it by casting the passed view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView centerSosInjuryEndCloseIv;

  /**
   * This list and centerSosInjuryEndTypeList are separate RecyclerView instances, each needing its
   * own adapter from the caller.
   */
  @NonNull
  public final RecyclerView centerSosInjuryEndDisposalList;

  @NonNull
  public final TextView centerSosInjuryEndSubmitTv;

  @NonNull
  public final RecyclerView centerSosInjuryEndTypeList;

  /**
   * Private, so every instance comes from bind with all four views non-null.
   */
  private DialogCenterSosInjuryEndLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView centerSosInjuryEndCloseIv,
      @NonNull RecyclerView centerSosInjuryEndDisposalList,
      @NonNull TextView centerSosInjuryEndSubmitTv,
      @NonNull RecyclerView centerSosInjuryEndTypeList) {
    this.rootView = rootView;
    this.centerSosInjuryEndCloseIv = centerSosInjuryEndCloseIv;
    this.centerSosInjuryEndDisposalList = centerSosInjuryEndDisposalList;
    this.centerSosInjuryEndSubmitTv = centerSosInjuryEndSubmitTv;
    this.centerSosInjuryEndTypeList = centerSosInjuryEndTypeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterSosInjuryEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no container is used for
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterSosInjuryEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_center_sos_injury_end_layout, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterSosInjuryEndLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so on a break, id is the first missing view in the
    // order close, disposal list, submit, type list. For example, a missing submit label stops at
    // the third lookup and the type list is never searched.
    missingId: {
      id = R.id.centerSosInjuryEndCloseIv;
      ImageView centerSosInjuryEndCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (centerSosInjuryEndCloseIv == null) {
        break missingId;
      }

      id = R.id.centerSosInjuryEndDisposalList;
      RecyclerView centerSosInjuryEndDisposalList = ViewBindings.findChildViewById(rootView, id);
      if (centerSosInjuryEndDisposalList == null) {
        break missingId;
      }

      id = R.id.centerSosInjuryEndSubmitTv;
      TextView centerSosInjuryEndSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (centerSosInjuryEndSubmitTv == null) {
        break missingId;
      }

      id = R.id.centerSosInjuryEndTypeList;
      RecyclerView centerSosInjuryEndTypeList = ViewBindings.findChildViewById(rootView, id);
      if (centerSosInjuryEndTypeList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DialogCenterSosInjuryEndLayoutBinding((LinearLayout) rootView,
          centerSosInjuryEndCloseIv, centerSosInjuryEndDisposalList, centerSosInjuryEndSubmitTv,
          centerSosInjuryEndTypeList);
    }
    // Reached only through a break, with id already set to the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
