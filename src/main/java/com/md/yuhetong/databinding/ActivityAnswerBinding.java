/*
 * Gives typed access to the eleven children of the activity_answer layout under a RelativeLayout
 * root: eight TextViews, two LinearLayouts and a RecyclerView. inflate inflates the layout and
 * hands the root to bind. bind resolves every child in declaration order, then either constructs
 * the binding with all of them or throws a NullPointerException naming the first one absent. Every
 * field is final and set once in the private constructor.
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

public final class ActivityAnswerBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout, so a different root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answerContentTv;

  @NonNull
  public final TextView answerCurrentIndexTv;

  @NonNull
  public final TextView answerHintCountTv;

  /**
   * answerHintLayout and answerLayout are looked up separately. bind does not check how they nest,
   * or which TextViews sit inside them.
   */
  @NonNull
  public final LinearLayout answerHintLayout;

  @NonNull
  public final TextView answerHintStartTv;

  @NonNull
  public final TextView answerHintTitleTv;

  @NonNull
  public final LinearLayout answerLayout;

  /**
   * The binding gives this RecyclerView no adapter or layout manager, so whoever uses the binding
   * has to set them.
   */
  @NonNull
  public final RecyclerView answerList;

  @NonNull
  public final TextView answerNextTv;

  @NonNull
  public final TextView answerPreviousTv;

  @NonNull
  public final TextView answerTotalTv;

  /**
   * Reached only from bind, after every argument has been null-checked.
   */
  private ActivityAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView answerContentTv, @NonNull TextView answerCurrentIndexTv,
      @NonNull TextView answerHintCountTv, @NonNull LinearLayout answerHintLayout,
      @NonNull TextView answerHintStartTv, @NonNull TextView answerHintTitleTv,
      @NonNull LinearLayout answerLayout, @NonNull RecyclerView answerList,
      @NonNull TextView answerNextTv, @NonNull TextView answerPreviousTv,
      @NonNull TextView answerTotalTv) {
    this.rootView = rootView;
    this.answerContentTv = answerContentTv;
    this.answerCurrentIndexTv = answerCurrentIndexTv;
    this.answerHintCountTv = answerHintCountTv;
    this.answerHintLayout = answerHintLayout;
    this.answerHintStartTv = answerHintStartTv;
    this.answerHintTitleTv = answerHintTitleTv;
    this.answerLayout = answerLayout;
    this.answerList = answerList;
    this.answerNextTv = answerNextTv;
    this.answerPreviousTv = answerPreviousTv;
    this.answerTotalTv = answerTotalTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root stays detached and its root-level layout attributes have
    // no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root itself is returned. addView below attaches it
    // when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out to report its id.
    int id;
    // For example, if only answerTotalTv is absent, ten lookups succeed and the eleventh sets id
    // to R.id.answerTotalTv. The break then skips the return, and the throw after the block
    // reports that id.
    missingId: {
      id = R.id.answerContentTv;
      TextView answerContentTv = ViewBindings.findChildViewById(rootView, id);
      if (answerContentTv == null) {
        break missingId;
      }

      id = R.id.answerCurrentIndexTv;
      TextView answerCurrentIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (answerCurrentIndexTv == null) {
        break missingId;
      }

      id = R.id.answerHintCountTv;
      TextView answerHintCountTv = ViewBindings.findChildViewById(rootView, id);
      if (answerHintCountTv == null) {
        break missingId;
      }

      id = R.id.answerHintLayout;
      LinearLayout answerHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerHintLayout == null) {
        break missingId;
      }

      id = R.id.answerHintStartTv;
      TextView answerHintStartTv = ViewBindings.findChildViewById(rootView, id);
      if (answerHintStartTv == null) {
        break missingId;
      }

      id = R.id.answerHintTitleTv;
      TextView answerHintTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (answerHintTitleTv == null) {
        break missingId;
      }

      id = R.id.answerLayout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.answerList;
      RecyclerView answerList = ViewBindings.findChildViewById(rootView, id);
      if (answerList == null) {
        break missingId;
      }

      id = R.id.answerNextTv;
      TextView answerNextTv = ViewBindings.findChildViewById(rootView, id);
      if (answerNextTv == null) {
        break missingId;
      }

      id = R.id.answerPreviousTv;
      TextView answerPreviousTv = ViewBindings.findChildViewById(rootView, id);
      if (answerPreviousTv == null) {
        break missingId;
      }

      id = R.id.answerTotalTv;
      TextView answerTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTotalTv == null) {
        break missingId;
      }

      // All eleven children are non-null at this point; only the root cast can still fail.
      return new ActivityAnswerBinding((RelativeLayout) rootView, answerContentTv,
          answerCurrentIndexTv, answerHintCountTv, answerHintLayout, answerHintStartTv,
          answerHintTitleTv, answerLayout, answerList, answerNextTv, answerPreviousTv,
          answerTotalTv);
    }
    // getResourceName gives the "package:type/entry" name of the missing id, which becomes part of
    // the exception message. The exception escapes both bind and inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
