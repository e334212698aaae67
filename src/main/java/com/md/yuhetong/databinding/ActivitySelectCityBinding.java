/*
 * Gives typed, non-null access to the views of the activity_select_city layout. Both inflate
 * overloads load that layout and pass the root to bind. bind looks up five views by id and builds
 * the object only when every one is found. bind can also wrap a root inflated elsewhere. After
 * construction nothing changes: the views are final fields and getRoot returns the root.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;
import com.md.yuhetong.common.utils.view.LetterBarView;

public final class ActivitySelectCityBinding implements ViewBinding {
  /**
   * Set from the view given to bind. bind casts it to LinearLayout, so a root of any other type
   * ends in ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currCity;

  @NonNull
  public final LetterBarView letterBar;

  @NonNull
  public final ExpandableListView listView;

  @NonNull
  public final LinearLayout locationView;

  @NonNull
  public final EditText searchEdit;

  private ActivitySelectCityBinding(@NonNull LinearLayout rootView, @NonNull TextView currCity,
      @NonNull LetterBarView letterBar, @NonNull ExpandableListView listView,
      @NonNull LinearLayout locationView, @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.currCity = currCity;
    this.letterBar = letterBar;
    this.listView = listView;
    this.locationView = locationView;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view. When attachToParent is true, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in field order and stop at the first failure. For example, if currCity is found
    // but letterBar is not, id still holds R.id.letterBar and the last three views are never
    // searched.
    missingId: {
      id = R.id.currCity;
      TextView currCity = ViewBindings.findChildViewById(rootView, id);
      if (currCity == null) {
        break missingId;
      }

      id = R.id.letterBar;
      LetterBarView letterBar = ViewBindings.findChildViewById(rootView, id);
      if (letterBar == null) {
        break missingId;
      }

      id = R.id.listView;
      ExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.locationView;
      LinearLayout locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      return new ActivitySelectCityBinding((LinearLayout) rootView, currCity, letterBar, listView,
          locationView, searchEdit);
    }
    // Turns the int id into a name such as package:id/letterBar, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
