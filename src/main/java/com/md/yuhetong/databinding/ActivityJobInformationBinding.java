/*
 * Gives typed access to the children of the activity_job_information layout: an EditText, an
 * ImageView, a Material TabLayout, a RecyclerView, a nested LinearLayout and a plain View. inflate
 * creates the tree from that layout and passes the root to bind, which resolves the six children
 * by id in a fixed order. The first child not found aborts binding with a NullPointerException
 * naming its id. The root must be a LinearLayout.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.md.yuhetong.R;

public final class ActivityJobInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so a view of any type with this id is accepted, and callers get no
   * type-specific methods from it.
   */
  @NonNull
  public final View findLineView;

  @NonNull
  public final ImageView jobInformationFindIv;

  @NonNull
  public final RecyclerView jobInformationRecycler;

  @NonNull
  public final EditText jobInformationSearchEdit;

  @NonNull
  public final LinearLayout jobInformationSearchLayout;

  @NonNull
  public final TabLayout jobInformationTabLayout;

  private ActivityJobInformationBinding(@NonNull LinearLayout rootView,
      @NonNull View findLineView, @NonNull ImageView jobInformationFindIv,
      @NonNull RecyclerView jobInformationRecycler, @NonNull EditText jobInformationSearchEdit,
      @NonNull LinearLayout jobInformationSearchLayout,
      @NonNull TabLayout jobInformationTabLayout) {
    this.rootView = rootView;
    this.findLineView = findLineView;
    this.jobInformationFindIv = jobInformationFindIv;
    this.jobInformationRecycler = jobInformationRecycler;
    this.jobInformationSearchEdit = jobInformationSearchEdit;
    this.jobInformationSearchLayout = jobInformationSearchLayout;
    this.jobInformationTabLayout = jobInformationTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent is used only for the root's layout parameters. If
    // attachToParent is true and parent is null, the call throws when addView is reached.
    View root = inflater.inflate(R.layout.activity_job_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobInformationBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is overwritten with the next required id, so after a break it still
    // holds the one that failed. For example, if only jobInformationSearchEdit is absent, the
    // first three lookups succeed, id is left at jobInformationSearchEdit, and the remaining two
    // are skipped.
    missingId: {
      id = R.id.findLineView;
      View findLineView = ViewBindings.findChildViewById(rootView, id);
      if (findLineView == null) {
        break missingId;
      }

      id = R.id.jobInformationFindIv;
      ImageView jobInformationFindIv = ViewBindings.findChildViewById(rootView, id);
      if (jobInformationFindIv == null) {
        break missingId;
      }

      id = R.id.jobInformationRecycler;
      RecyclerView jobInformationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (jobInformationRecycler == null) {
        break missingId;
      }

      id = R.id.jobInformationSearchEdit;
      EditText jobInformationSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (jobInformationSearchEdit == null) {
        break missingId;
      }

      id = R.id.jobInformationSearchLayout;
      LinearLayout jobInformationSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobInformationSearchLayout == null) {
        break missingId;
      }

      id = R.id.jobInformationTabLayout;
      // A view with this id that is not a TabLayout fails the assignment's cast with
      // ClassCastException instead of being reported as missing.
      TabLayout jobInformationTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobInformationTabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ActivityJobInformationBinding((LinearLayout) rootView, findLineView,
          jobInformationFindIv, jobInformationRecycler, jobInformationSearchEdit,
          jobInformationSearchLayout, jobInformationTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
