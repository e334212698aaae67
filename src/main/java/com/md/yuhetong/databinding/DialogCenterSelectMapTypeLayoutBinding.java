/*
 * Gives typed access to the views of the dialog_center_select_map_type_layout dialog: a
 * RecyclerView, two RelativeLayout rows, a TextView, and two LinearLayout containers. The inflate
 * overloads create the tree and call bind, which resolves each view by ID in a fixed order and
 * builds the binding only when all are present. Unlike layout_2 in the apply-submit binding, the
 * layout_2 field here is a child found by ID, not the root.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class DialogCenterSelectMapTypeLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; it is distinct from layout_2 and mapLayout, which
   * are children found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dialogSelectLineRecycler;

  @NonNull
  public final RelativeLayout dialogSelectMap2DLayout;

  /**
   * Declared as TextView, so the view under this ID must be a TextView or a subclass.
   */
  @NonNull
  public final TextView dialogSelectMapConfirmLayout;

  @NonNull
  public final RelativeLayout dialogSelectMapWeiXingLayout;

  /**
   * Filled from the view with ID R.id.layout; the field name and the ID differ, so code that
   * searches by ID must use R.id.layout.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout mapLayout;

  /**
   * The constructor parameter layout is stored in layout_2; only bind calls this, after every
   * lookup has succeeded.
   */
  private DialogCenterSelectMapTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dialogSelectLineRecycler,
      @NonNull RelativeLayout dialogSelectMap2DLayout,
      @NonNull TextView dialogSelectMapConfirmLayout,
      @NonNull RelativeLayout dialogSelectMapWeiXingLayout, @NonNull LinearLayout layout,
      @NonNull LinearLayout mapLayout) {
    this.rootView = rootView;
    this.dialogSelectLineRecycler = dialogSelectLineRecycler;
    this.dialogSelectMap2DLayout = dialogSelectMap2DLayout;
    this.dialogSelectMapConfirmLayout = dialogSelectMapConfirmLayout;
    this.dialogSelectMapWeiXingLayout = dialogSelectMapWeiXingLayout;
    this.layout_2 = layout;
    this.mapLayout = mapLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterSelectMapTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterSelectMapTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false ensures inflate returns the layout root; a non-null parent is still used for
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_center_select_map_type_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterSelectMapTypeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a break exits, id holds the first ID not found.
    // For example, if only mapLayout is missing, the first five lookups succeed and the message
    // names mapLayout.
    missingId: {
      id = R.id.dialogSelectLineRecycler;
      RecyclerView dialogSelectLineRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectLineRecycler == null) {
        break missingId;
      }

      id = R.id.dialogSelectMap2DLayout;
      RelativeLayout dialogSelectMap2DLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectMap2DLayout == null) {
        break missingId;
      }

      id = R.id.dialogSelectMapConfirmLayout;
      TextView dialogSelectMapConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectMapConfirmLayout == null) {
        break missingId;
      }

      id = R.id.dialogSelectMapWeiXingLayout;
      RelativeLayout dialogSelectMapWeiXingLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectMapWeiXingLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      // A view found under this ID that is not a LinearLayout throws ClassCastException at this
      // assignment.
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      LinearLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a LinearLayout.
      return new DialogCenterSelectMapTypeLayoutBinding((LinearLayout) rootView,
          dialogSelectLineRecycler, dialogSelectMap2DLayout, dialogSelectMapConfirmLayout,
          dialogSelectMapWeiXingLayout, layout, mapLayout);
    }
    // Runs only after a break; getResourceName turns the numeric ID into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
