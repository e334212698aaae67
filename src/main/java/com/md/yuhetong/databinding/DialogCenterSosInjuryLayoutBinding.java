/*
 * Binds the children of the dialog_center_sos_injury_layout resource to typed fields. Either
 * inflate overload builds the view tree and passes its root to bind, which looks up each required
 * child by id and calls the private constructor only when all are found. The RelativeLayout root
 * is exposed both through getRoot and as layout_2, and a missing child stops binding with a
 * NullPointerException naming its id.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class DialogCenterSosInjuryLayoutBinding implements ViewBinding {
  /**
   * Same object as layout_2, since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomEmptyView;

  @NonNull
  public final ImageView centerSosInjuryCloseIv;

  @NonNull
  public final EditText centerSosInjuryCodeEdit;

  @NonNull
  public final EditText centerSosInjuryLocationEdit;

  @NonNull
  public final TextView centerSosInjurySubmitTv;

  @NonNull
  public final RecyclerView centerSosInjuryTypeList;

  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final Space view2;

  /**
   * Reached only from bind after every lookup has succeeded, so no field is ever null.
   */
  private DialogCenterSosInjuryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomEmptyView, @NonNull ImageView centerSosInjuryCloseIv,
      @NonNull EditText centerSosInjuryCodeEdit, @NonNull EditText centerSosInjuryLocationEdit,
      @NonNull TextView centerSosInjurySubmitTv, @NonNull RecyclerView centerSosInjuryTypeList,
      @NonNull RelativeLayout layout_2, @NonNull LinearLayout scrollLayout,
      @NonNull Space view2) {
    this.rootView = rootView;
    this.bottomEmptyView = bottomEmptyView;
    this.centerSosInjuryCloseIv = centerSosInjuryCloseIv;
    this.centerSosInjuryCodeEdit = centerSosInjuryCodeEdit;
    this.centerSosInjuryLocationEdit = centerSosInjuryLocationEdit;
    this.centerSosInjurySubmitTv = centerSosInjurySubmitTv;
    this.centerSosInjuryTypeList = centerSosInjuryTypeList;
    this.layout_2 = layout_2;
    this.scrollLayout = scrollLayout;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes from the resource are not turned
   * into LayoutParams.
   */
  @NonNull
  public static DialogCenterSosInjuryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterSosInjuryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false lets the inflater build the root's LayoutParams
    // for that parent type while still returning the root itself. Attaching is done by hand and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_center_sos_injury_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterSosInjuryLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the child that was absent.
    int id;
    missingId: {
      // Lookups run in this order, and the first absent child ends the block: if the close icon
      // and both edits exist but the submit text does not, id is R.id.centerSosInjurySubmitTv on
      // exit.
      id = R.id.bottomEmptyView;
      LinearLayout bottomEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bottomEmptyView == null) {
        break missingId;
      }

      id = R.id.centerSosInjuryCloseIv;
      ImageView centerSosInjuryCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (centerSosInjuryCloseIv == null) {
        break missingId;
      }

      id = R.id.centerSosInjuryCodeEdit;
      EditText centerSosInjuryCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (centerSosInjuryCodeEdit == null) {
        break missingId;
      }

      id = R.id.centerSosInjuryLocationEdit;
      EditText centerSosInjuryLocationEdit = ViewBindings.findChildViewById(rootView, id);
      if (centerSosInjuryLocationEdit == null) {
        break missingId;
      }

      id = R.id.centerSosInjurySubmitTv;
      TextView centerSosInjurySubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (centerSosInjurySubmitTv == null) {
        break missingId;
      }

      id = R.id.centerSosInjuryTypeList;
      RecyclerView centerSosInjuryTypeList = ViewBindings.findChildViewById(rootView, id);
      if (centerSosInjuryTypeList == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root of another type fails here with
      // ClassCastException instead of the missing-view error.
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      id = R.id.scrollLayout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.view2;
      Space view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new DialogCenterSosInjuryLayoutBinding((RelativeLayout) rootView, bottomEmptyView,
          centerSosInjuryCloseIv, centerSosInjuryCodeEdit, centerSosInjuryLocationEdit,
          centerSosInjurySubmitTv, centerSosInjuryTypeList, layout_2, scrollLayout, view2);
    }
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
