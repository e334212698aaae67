/*
 * Holds typed references to the views of the main activity layout. The layout has a RelativeLayout
 * root, a FrameLayout, a bottom LinearLayout and four tab groups (event, home, mine, sos). Each
 * tab group is a LinearLayout with an ImageView and a GradientTextView. A binding comes either
 * from inflate, which builds the layout and hands its root to bind, or from bind called directly
 * on a root that is already inflated. bind looks up each child by ID in a fixed order and throws
 * on the first one it cannot find, so every field of a returned binding is set.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;
import com.md.yuhetong.common.utils.view.GradientTextView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final LinearLayout mainBottomLayout;

  @NonNull
  public final ImageView mainEventIv;

  @NonNull
  public final LinearLayout mainEventLayout;

  @NonNull
  public final GradientTextView mainEventTv;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final ImageView mainHomeIv;

  @NonNull
  public final LinearLayout mainHomeLayout;

  @NonNull
  public final GradientTextView mainHomeTv;

  @NonNull
  public final ImageView mainMineIv;

  @NonNull
  public final LinearLayout mainMineLayout;

  @NonNull
  public final GradientTextView mainMineTv;

  @NonNull
  public final ImageView mainSosIv;

  @NonNull
  public final LinearLayout mainSosLayout;

  @NonNull
  public final GradientTextView mainSosTv;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout_2,
      @NonNull LinearLayout mainBottomLayout, @NonNull ImageView mainEventIv,
      @NonNull LinearLayout mainEventLayout, @NonNull GradientTextView mainEventTv,
      @NonNull FrameLayout mainFrame, @NonNull ImageView mainHomeIv,
      @NonNull LinearLayout mainHomeLayout, @NonNull GradientTextView mainHomeTv,
      @NonNull ImageView mainMineIv, @NonNull LinearLayout mainMineLayout,
      @NonNull GradientTextView mainMineTv, @NonNull ImageView mainSosIv,
      @NonNull LinearLayout mainSosLayout, @NonNull GradientTextView mainSosTv) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.mainBottomLayout = mainBottomLayout;
    this.mainEventIv = mainEventIv;
    this.mainEventLayout = mainEventLayout;
    this.mainEventTv = mainEventTv;
    this.mainFrame = mainFrame;
    this.mainHomeIv = mainHomeIv;
    this.mainHomeLayout = mainHomeLayout;
    this.mainHomeTv = mainHomeTv;
    this.mainMineIv = mainMineIv;
    this.mainMineLayout = mainMineLayout;
    this.mainMineTv = mainMineTv;
    this.mainSosIv = mainSosIv;
    this.mainSosLayout = mainSosLayout;
    this.mainSosTv = mainSosTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no layout params to apply to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself; passing
    // parent still lets it build layout params for that root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the lookups work on the same tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    missingId: {
      // Casting first means a root that is not a RelativeLayout fails with ClassCastException
      // before any child lookup.
      RelativeLayout layout = (RelativeLayout) rootView;

      // Each step stores the ID in id before the lookup, so after a break, id still names the
      // missing view. For example, if mainEventTv is absent, the first three lookups succeed, id
      // holds R.id.mainEventTv, and the exception reports that name.
      id = R.id.mainBottomLayout;
      // The result type is inferred from the local variable, so a view with this ID but of another
      // class fails with ClassCastException instead of yielding null.
      LinearLayout mainBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomLayout == null) {
        break missingId;
      }

      id = R.id.mainEventIv;
      ImageView mainEventIv = ViewBindings.findChildViewById(rootView, id);
      if (mainEventIv == null) {
        break missingId;
      }

      id = R.id.mainEventLayout;
      LinearLayout mainEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainEventLayout == null) {
        break missingId;
      }

      id = R.id.mainEventTv;
      GradientTextView mainEventTv = ViewBindings.findChildViewById(rootView, id);
      if (mainEventTv == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.mainHomeIv;
      ImageView mainHomeIv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeIv == null) {
        break missingId;
      }

      id = R.id.mainHomeLayout;
      LinearLayout mainHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeLayout == null) {
        break missingId;
      }

      id = R.id.mainHomeTv;
      GradientTextView mainHomeTv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeTv == null) {
        break missingId;
      }

      id = R.id.mainMineIv;
      ImageView mainMineIv = ViewBindings.findChildViewById(rootView, id);
      if (mainMineIv == null) {
        break missingId;
      }

      id = R.id.mainMineLayout;
      LinearLayout mainMineLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainMineLayout == null) {
        break missingId;
      }

      id = R.id.mainMineTv;
      GradientTextView mainMineTv = ViewBindings.findChildViewById(rootView, id);
      if (mainMineTv == null) {
        break missingId;
      }

      id = R.id.mainSosIv;
      ImageView mainSosIv = ViewBindings.findChildViewById(rootView, id);
      if (mainSosIv == null) {
        break missingId;
      }

      id = R.id.mainSosLayout;
      LinearLayout mainSosLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSosLayout == null) {
        break missingId;
      }

      id = R.id.mainSosTv;
      GradientTextView mainSosTv = ViewBindings.findChildViewById(rootView, id);
      if (mainSosTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root is passed twice, as rootView and
      // as layout_2.
      return new ActivityMainBinding((RelativeLayout) rootView, layout, mainBottomLayout,
          mainEventIv, mainEventLayout, mainEventTv, mainFrame, mainHomeIv, mainHomeLayout,
          mainHomeTv, mainMineIv, mainMineLayout, mainMineTv, mainSosIv, mainSosLayout, mainSosTv);
    }
    // Only reached through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, the lookup order decides which one is named, since the
    // search stops at the first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
