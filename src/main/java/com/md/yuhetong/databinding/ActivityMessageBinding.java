/*
 * Binds the message activity layout: a RelativeLayout root that holds a RecyclerView, which is
 * found by ID. inflate builds the layout and passes its root to bind. bind returns a binding only
 * when the RecyclerView is present; otherwise it throws, naming that ID.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills both from the root.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView messageRecycler;

  private ActivityMessageBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull RecyclerView messageRecycler) {
    this.rootView = rootView;
    this.main = main;
    this.messageRecycler = messageRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that it comes back directly; attaching happens by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    missingId: {
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.messageRecycler;
      RecyclerView messageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (messageRecycler == null) {
        break missingId;
      }

      // Reached only when messageRecycler was found; the root is cast again for the rootView
      // argument.
      return new ActivityMessageBinding((RelativeLayout) rootView, main, messageRecycler);
    }
    // id can only hold R.id.messageRecycler here, since that is the sole lookup that can break
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
