/*
 * Holds typed references to the views of a RelativeLayout panel: two EditTexts, two RecyclerViews,
 * a TextView, two LinearLayouts, a NestedScrollView and an inner RelativeLayout. Both inflate
 * methods load the layout resource and end in bind. bind looks up the nine children by id in a
 * fixed order and only then builds the holder. The root view is kept twice, as rootView and as
 * layout_2. If any lookup fails, bind throws instead of returning, so an instance is never built
 * with a child absent.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class DialogBottomRecordInjuryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomEmptyView;

  @NonNull
  public final EditText bottomRecordInjuryCodeEdit;

  @NonNull
  public final RecyclerView bottomRecordInjuryDisposalList;

  @NonNull
  public final EditText bottomRecordInjuryLocationEdit;

  @NonNull
  public final TextView bottomRecordInjurySubmitTv;

  @NonNull
  public final RecyclerView bottomRecordInjuryTypeList;

  @NonNull
  public final LinearLayout bottomToAedLayout;

  @NonNull
  public final NestedScrollView bottomToAedScrollView;

  @NonNull
  public final RelativeLayout bottomToAedTopLayout;

  /**
   * Same object as rootView; bind fills it from the cast root.
   */
  @NonNull
  public final RelativeLayout layout_2;

  private DialogBottomRecordInjuryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomEmptyView, @NonNull EditText bottomRecordInjuryCodeEdit,
      @NonNull RecyclerView bottomRecordInjuryDisposalList,
      @NonNull EditText bottomRecordInjuryLocationEdit, @NonNull TextView bottomRecordInjurySubmitTv,
      @NonNull RecyclerView bottomRecordInjuryTypeList, @NonNull LinearLayout bottomToAedLayout,
      @NonNull NestedScrollView bottomToAedScrollView,
      @NonNull RelativeLayout bottomToAedTopLayout, @NonNull RelativeLayout layout_2) {
    this.rootView = rootView;
    this.bottomEmptyView = bottomEmptyView;
    this.bottomRecordInjuryCodeEdit = bottomRecordInjuryCodeEdit;
    this.bottomRecordInjuryDisposalList = bottomRecordInjuryDisposalList;
    this.bottomRecordInjuryLocationEdit = bottomRecordInjuryLocationEdit;
    this.bottomRecordInjurySubmitTv = bottomRecordInjurySubmitTv;
    this.bottomRecordInjuryTypeList = bottomRecordInjuryTypeList;
    this.bottomToAedLayout = bottomToAedLayout;
    this.bottomToAedScrollView = bottomToAedScrollView;
    this.bottomToAedTopLayout = bottomToAedTopLayout;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomRecordInjuryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent. The root's own layout attributes get no parent to turn them into
    // layout parameters, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRecordInjuryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters at this point. Attachment is
    // deferred to addView so that it can be skipped.
    View root = inflater.inflate(R.layout.dialog_bottom_record_injury_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, including one built elsewhere. Each child is
   * searched for below rootView, not in rootView itself.
   */
  @NonNull
  public static DialogBottomRecordInjuryLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that came back null.
    int id;
    // A break from this labeled block jumps past the return to the throw. With several children
    // missing, the order empty view, code edit, disposal list, location edit, submit, type list,
    // then the three bottomToAed views decides which id is reported.
    missingId: {
      id = R.id.bottomEmptyView;
      LinearLayout bottomEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bottomEmptyView == null) {
        break missingId;
      }

      id = R.id.bottomRecordInjuryCodeEdit;
      EditText bottomRecordInjuryCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecordInjuryCodeEdit == null) {
        break missingId;
      }

      id = R.id.bottomRecordInjuryDisposalList;
      RecyclerView bottomRecordInjuryDisposalList = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecordInjuryDisposalList == null) {
        break missingId;
      }

      id = R.id.bottomRecordInjuryLocationEdit;
      EditText bottomRecordInjuryLocationEdit = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecordInjuryLocationEdit == null) {
        break missingId;
      }

      id = R.id.bottomRecordInjurySubmitTv;
      TextView bottomRecordInjurySubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecordInjurySubmitTv == null) {
        break missingId;
      }

      id = R.id.bottomRecordInjuryTypeList;
      RecyclerView bottomRecordInjuryTypeList = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecordInjuryTypeList == null) {
        break missingId;
      }

      id = R.id.bottomToAedLayout;
      LinearLayout bottomToAedLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomToAedLayout == null) {
        break missingId;
      }

      id = R.id.bottomToAedScrollView;
      NestedScrollView bottomToAedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bottomToAedScrollView == null) {
        break missingId;
      }

      id = R.id.bottomToAedTopLayout;
      RelativeLayout bottomToAedTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomToAedTopLayout == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed. A root of another type therefore
      // fails with ClassCastException only once every child has been found.
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      return new DialogBottomRecordInjuryLayoutBinding((RelativeLayout) rootView, bottomEmptyView,
          bottomRecordInjuryCodeEdit, bottomRecordInjuryDisposalList, bottomRecordInjuryLocationEdit,
          bottomRecordInjurySubmitTv, bottomRecordInjuryTypeList, bottomToAedLayout,
          bottomToAedScrollView, bottomToAedTopLayout, layout_2);
    }
    // Converts the failing numeric id into its resource name for the message. For example, a
    // missing type list ends in id/bottomRecordInjuryTypeList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
