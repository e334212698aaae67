/*
 * Binds one SOS label-type row: a LinearLayout root and an injury-type text view beneath it. Both
 * inflate overloads load the layout and give the root to bind. bind finds the text view by id and
 * throws a NullPointerException naming that id if it is absent. The root is reused as layout_2
 * without any lookup.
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

public final class AdapterItemLabelTypeSosLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemInjuryTypeTv;

  /**
   * Holds the root again, so layout_2 and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout layout_2;

  private AdapterItemLabelTypeSosLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemInjuryTypeTv, @NonNull LinearLayout layout_2) {
    this.rootView = rootView;
    this.itemInjuryTypeTv = itemInjuryTypeTv;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemLabelTypeSosLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemLabelTypeSosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns this row's root; with attachToParent true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.adapter_item_label_type_sos_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemLabelTypeSosLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemInjuryTypeTv;
      TextView itemInjuryTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemInjuryTypeTv == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since a search of descendants cannot return the
      // root itself.
      LinearLayout layout_2 = (LinearLayout) rootView;

      return new AdapterItemLabelTypeSosLayoutBinding((LinearLayout) rootView, itemInjuryTypeTv,
          layout_2);
    }
    // The only id that can reach here is itemInjuryTypeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
