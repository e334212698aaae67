/*
 * Gives typed access to the children of the activity_feedback layout. Both inflate overloads build
 * the view tree from that layout and pass its root to bind. bind resolves six child views by id
 * and stores them, with the root, in final public fields. If a required child is absent, bind
 * stops at the first one and throws NullPointerException naming that id's resource.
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

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedbackContentEdit;

  @NonNull
  public final RecyclerView feedbackImgRecycler;

  @NonNull
  public final EditText feedbackPhoneEdit;

  @NonNull
  public final TextView feedbackSubmitTv;

  @NonNull
  public final LinearLayout feedbackTypeLayout;

  @NonNull
  public final TextView feedbackTypeTv;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this view is
   * never checked for absence.
   */
  @NonNull
  public final LinearLayout main;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText feedbackContentEdit, @NonNull RecyclerView feedbackImgRecycler,
      @NonNull EditText feedbackPhoneEdit, @NonNull TextView feedbackSubmitTv,
      @NonNull LinearLayout feedbackTypeLayout, @NonNull TextView feedbackTypeTv,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.feedbackContentEdit = feedbackContentEdit;
    this.feedbackImgRecycler = feedbackImgRecycler;
    this.feedbackPhoneEdit = feedbackPhoneEdit;
    this.feedbackSubmitTv = feedbackSubmitTv;
    this.feedbackTypeLayout = feedbackTypeLayout;
    this.feedbackTypeTv = feedbackTypeTv;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies the root's layout parameters.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first missing view. With
    // both edit fields missing, only feedbackContentEdit is reported.
    missingId: {
      id = R.id.feedbackContentEdit;
      EditText feedbackContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentEdit == null) {
        break missingId;
      }

      id = R.id.feedbackImgRecycler;
      RecyclerView feedbackImgRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImgRecycler == null) {
        break missingId;
      }

      id = R.id.feedbackPhoneEdit;
      EditText feedbackPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPhoneEdit == null) {
        break missingId;
      }

      id = R.id.feedbackSubmitTv;
      TextView feedbackSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubmitTv == null) {
        break missingId;
      }

      id = R.id.feedbackTypeLayout;
      LinearLayout feedbackTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeLayout == null) {
        break missingId;
      }

      id = R.id.feedbackTypeTv;
      TextView feedbackTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after every child was
      // found.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityFeedbackBinding((LinearLayout) rootView, feedbackContentEdit,
          feedbackImgRecycler, feedbackPhoneEdit, feedbackSubmitTv, feedbackTypeLayout,
          feedbackTypeTv, main);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
