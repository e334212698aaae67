/*
 * Binds a dialog layout holding four TextViews under a LinearLayout root, with the root also
 * exposed as dialogBottomSingleLayout. inflate hands the inflated view to bind. bind resolves the
 * children and builds one binding, or throws naming the first id it could not find.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class DialogBottomMapLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogBottomBaiDuTv;

  @NonNull
  public final TextView dialogBottomCancelTv;

  @NonNull
  public final TextView dialogBottomGaoDeTv;

  /**
   * Same object as rootView, set from the root by cast rather than by lookup.
   */
  @NonNull
  public final LinearLayout dialogBottomSingleLayout;

  @NonNull
  public final TextView dialogBottomTengXunTv;

  private DialogBottomMapLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogBottomBaiDuTv, @NonNull TextView dialogBottomCancelTv,
      @NonNull TextView dialogBottomGaoDeTv, @NonNull LinearLayout dialogBottomSingleLayout,
      @NonNull TextView dialogBottomTengXunTv) {
    this.rootView = rootView;
    this.dialogBottomBaiDuTv = dialogBottomBaiDuTv;
    this.dialogBottomCancelTv = dialogBottomCancelTv;
    this.dialogBottomGaoDeTv = dialogBottomGaoDeTv;
    this.dialogBottomSingleLayout = dialogBottomSingleLayout;
    this.dialogBottomTengXunTv = dialogBottomTengXunTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent is passed for LayoutParams and added to
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMapLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still in "id" for the error below.
    int id;
    missingId: {
      // Order is BaiDu, Cancel, GaoDe, then the root cast, then TengXun; if only TengXun were
      // absent, the cast has already run and the error names dialogBottomTengXunTv.
      id = R.id.dialogBottomBaiDuTv;
      TextView dialogBottomBaiDuTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomBaiDuTv == null) {
        break missingId;
      }

      id = R.id.dialogBottomCancelTv;
      TextView dialogBottomCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomCancelTv == null) {
        break missingId;
      }

      id = R.id.dialogBottomGaoDeTv;
      TextView dialogBottomGaoDeTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomGaoDeTv == null) {
        break missingId;
      }

      // The cast sits before the last lookup, so a non-LinearLayout root throws ClassCastException
      // even when dialogBottomTengXunTv is also absent.
      LinearLayout dialogBottomSingleLayout = (LinearLayout) rootView;

      id = R.id.dialogBottomTengXunTv;
      TextView dialogBottomTengXunTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomTengXunTv == null) {
        break missingId;
      }

      // The root and dialogBottomSingleLayout arguments are the same LinearLayout.
      return new DialogBottomMapLayoutBinding((LinearLayout) rootView, dialogBottomBaiDuTv,
          dialogBottomCancelTv, dialogBottomGaoDeTv, dialogBottomSingleLayout,
          dialogBottomTengXunTv);
    }
    // getResourceName turns the id left by the break into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
