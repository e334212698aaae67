/*
 * Binds the views of one historical rescue list row to typed fields, so row code can reach them
 * without its own lookups. Either inflate overload builds the row from its layout resource and
 * hands the root to bind. bind looks up twelve child views by id in a fixed order. It either
 * returns a binding holding all of them or throws, naming the first id it could not find. Every
 * field is final and set once in the private constructor, and the root must be a LinearLayout.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class AdapterItemHistoricalRescueLayoutBinding implements ViewBinding {
  /**
   * The row's top-level view, returned by getRoot(); it is the object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this holds a view that bind found under the matching id below
   * the root, so it is never null once a binding exists.
   */
  @NonNull
  public final LinearLayout itemHistoricalDisposalLayout;

  @NonNull
  public final TextView itemHistoricalDisposalTv;

  @NonNull
  public final LinearLayout itemHistoricalEndLayout;

  @NonNull
  public final TextView itemHistoricalEndTimeTv;

  @NonNull
  public final LinearLayout itemHistoricalInjuryContentLayout;

  @NonNull
  public final TextView itemHistoricalInjuryContentTv;

  @NonNull
  public final TextView itemHistoricalJoinWorkerTv;

  @NonNull
  public final TextView itemHistoricalNameTv;

  @NonNull
  public final LinearLayout itemHistoricalParticipantsLayout;

  /**
   * Space widgets draw nothing; through this field and the next, code can only change a spacer's
   * size or visibility.
   */
  @NonNull
  public final Space itemHistoricalRescueBottomView;

  @NonNull
  public final Space itemHistoricalRescueTopView;

  @NonNull
  public final TextView itemHistoricalTimeTv;

  /**
   * Private, so only bind inside this class creates an instance; it stores views that bind has
   * already checked, without checking them again.
   */
  private AdapterItemHistoricalRescueLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemHistoricalDisposalLayout,
      @NonNull TextView itemHistoricalDisposalTv,
      @NonNull LinearLayout itemHistoricalEndLayout, @NonNull TextView itemHistoricalEndTimeTv,
      @NonNull LinearLayout itemHistoricalInjuryContentLayout,
      @NonNull TextView itemHistoricalInjuryContentTv, @NonNull TextView itemHistoricalJoinWorkerTv,
      @NonNull TextView itemHistoricalNameTv,
      @NonNull LinearLayout itemHistoricalParticipantsLayout,
      @NonNull Space itemHistoricalRescueBottomView, @NonNull Space itemHistoricalRescueTopView,
      @NonNull TextView itemHistoricalTimeTv) {
    this.rootView = rootView;
    this.itemHistoricalDisposalLayout = itemHistoricalDisposalLayout;
    this.itemHistoricalDisposalTv = itemHistoricalDisposalTv;
    this.itemHistoricalEndLayout = itemHistoricalEndLayout;
    this.itemHistoricalEndTimeTv = itemHistoricalEndTimeTv;
    this.itemHistoricalInjuryContentLayout = itemHistoricalInjuryContentLayout;
    this.itemHistoricalInjuryContentTv = itemHistoricalInjuryContentTv;
    this.itemHistoricalJoinWorkerTv = itemHistoricalJoinWorkerTv;
    this.itemHistoricalNameTv = itemHistoricalNameTv;
    this.itemHistoricalParticipantsLayout = itemHistoricalParticipantsLayout;
    this.itemHistoricalRescueBottomView = itemHistoricalRescueBottomView;
    this.itemHistoricalRescueTopView = itemHistoricalRescueTopView;
    this.itemHistoricalTimeTv = itemHistoricalTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout attributes on the root are not turned into LayoutParams
   * and the row stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static AdapterItemHistoricalRescueLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the root; when attachToParent is true, parent must be
   * non-null because it is dereferenced to add the root.
   */
  @NonNull
  public static AdapterItemHistoricalRescueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps LayoutInflater from returning parent instead of the
    // new root, so bind always receives the row's own root; parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.adapter_item_historical_rescue_layout, parent, false);
    if (attachToParent) {
      // The root joins parent before bind runs, so if bind throws, the root has already been
      // added.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views one at a time in the order below and stops at the first absent one; later ids
   * are not looked up, so which id the error names depends on this order. For example, if only
   * itemHistoricalNameTv is absent, seven lookups succeed and id then holds
   * R.id.itemHistoricalNameTv. The message then reads "Missing required view with ID: " followed
   * by that id's package:id/itemHistoricalNameTv name.
   */
  @NonNull
  public static AdapterItemHistoricalRescueLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view that just came
      // back null.
      id = R.id.itemHistoricalDisposalLayout;
      // findChildViewById searches the root's descendants, not the root itself, and its return
      // type is inferred from the variable, so a view of the wrong class under this id fails with
      // a ClassCastException here rather than at the null check.
      LinearLayout itemHistoricalDisposalLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricalDisposalLayout == null) {
        break missingId;
      }

      id = R.id.itemHistoricalDisposalTv;
      TextView itemHistoricalDisposalTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricalDisposalTv == null) {
        break missingId;
      }

      id = R.id.itemHistoricalEndLayout;
      LinearLayout itemHistoricalEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricalEndLayout == null) {
        break missingId;
      }

      id = R.id.itemHistoricalEndTimeTv;
      TextView itemHistoricalEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricalEndTimeTv == null) {
        break missingId;
      }

      id = R.id.itemHistoricalInjuryContentLayout;
      LinearLayout itemHistoricalInjuryContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricalInjuryContentLayout == null) {
        break missingId;
      }

      id = R.id.itemHistoricalInjuryContentTv;
      TextView itemHistoricalInjuryContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricalInjuryContentTv == null) {
        break missingId;
      }

      id = R.id.itemHistoricalJoinWorkerTv;
      TextView itemHistoricalJoinWorkerTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricalJoinWorkerTv == null) {
        break missingId;
      }

      id = R.id.itemHistoricalNameTv;
      TextView itemHistoricalNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricalNameTv == null) {
        break missingId;
      }

      id = R.id.itemHistoricalParticipantsLayout;
      LinearLayout itemHistoricalParticipantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricalParticipantsLayout == null) {
        break missingId;
      }

      id = R.id.itemHistoricalRescueBottomView;
      Space itemHistoricalRescueBottomView = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricalRescueBottomView == null) {
        break missingId;
      }

      id = R.id.itemHistoricalRescueTopView;
      Space itemHistoricalRescueTopView = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricalRescueTopView == null) {
        break missingId;
      }

      id = R.id.itemHistoricalTimeTv;
      TextView itemHistoricalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoricalTimeTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the inflated root to be
      // a LinearLayout, or a ClassCastException is thrown.
      return new AdapterItemHistoricalRescueLayoutBinding((LinearLayout) rootView,
          itemHistoricalDisposalLayout, itemHistoricalDisposalTv, itemHistoricalEndLayout,
          itemHistoricalEndTimeTv, itemHistoricalInjuryContentLayout, itemHistoricalInjuryContentTv,
          itemHistoricalJoinWorkerTv, itemHistoricalNameTv, itemHistoricalParticipantsLayout,
          itemHistoricalRescueBottomView, itemHistoricalRescueTopView, itemHistoricalTimeTv);
    }
    // Runs only after a break, turning the stored numeric id into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers are not forced by the compiler
    // to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
