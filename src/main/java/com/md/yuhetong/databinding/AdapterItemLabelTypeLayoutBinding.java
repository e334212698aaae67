/*
 * Binds one label-type row whose LinearLayout root holds an injury-type text view. inflate loads
 * the layout and calls bind, which requires that text view to exist under the root. bind throws a
 * NullPointerException naming the text view's id if it does not, and otherwise returns a binding.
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

public final class AdapterItemLabelTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemInjuryTypeTv;

  /**
   * The same object as the private root, exposed as a public field, so changes made through it
   * affect the whole row.
   */
  @NonNull
  public final LinearLayout layout_2;

  private AdapterItemLabelTypeLayoutBinding(@NonNull LinearLayout rootView,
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
  public static AdapterItemLabelTypeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemLabelTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_label_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemLabelTypeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemInjuryTypeTv;
      TextView itemInjuryTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemInjuryTypeTv == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is this view, and findChildViewById, which
      // searches only descendants, would not return it. The cast also requires the root to be a
      // LinearLayout.
      LinearLayout layout_2 = (LinearLayout) rootView;

      return new AdapterItemLabelTypeLayoutBinding((LinearLayout) rootView, itemInjuryTypeTv,
          layout_2);
    }
    // Reached only when itemInjuryTypeTv is absent, the sole id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
