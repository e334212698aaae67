/*
 * Binds the address selection layout: a LinearLayout root with a search EditText, a city TextView
 * and a RecyclerView list. inflate builds the layout and passes the root to bind. bind looks up
 * the three views in that order and, if one is missing, throws before any binding is built, naming
 * the first missing ID.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class ActivitySelectAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView selectAddressCityTv;

  @NonNull
  public final RecyclerView selectAddressList;

  /**
   * Private; bind is the only caller and supplies views that it has checked for null.
   */
  private ActivitySelectAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEdit,
      @NonNull TextView selectAddressCityTv, @NonNull RecyclerView selectAddressList) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.selectAddressCityTv = selectAddressCityTv;
    this.selectAddressList = selectAddressList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; parent, if given, only shapes its
    // layout params until the flag below adds it.
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    missingId: {
      // id records the current lookup so that the error path after the block can name it; here a
      // missing searchEdit stops the bind before the other two are looked up.
      id = R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.selectAddressCityTv;
      TextView selectAddressCityTv = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressCityTv == null) {
        break missingId;
      }

      id = R.id.selectAddressList;
      RecyclerView selectAddressList = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressList == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all three views were found.
      return new ActivitySelectAddressBinding((LinearLayout) rootView, searchEdit,
          selectAddressCityTv, selectAddressList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so code calling bind or inflate must expect it, even
    // though no throws clause declares it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
