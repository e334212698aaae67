/*
 * Wraps the inflated top-banner layout in a holder of typed references to its background image,
 * title and four countdown text views. Either inflate overload builds the view tree from the
 * layout resource and hands it to bind. bind looks up each required child by id and calls the
 * private constructor only when all of them are found. The fields are final and set once, and the
 * root is also returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.md.yuhetong.R;
import com.md.yuhetong.common.utils.view.GradientTextView;

public final class FragmentHomeTopBannerBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, and the same object as bannerLayout, since bind fills both
   * from the view it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up as a child: bind casts the root itself into this slot, so this field and getRoot
   * always return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final LinearLayout homeTopBottomTimeLayout;

  @NonNull
  public final RoundedImageView homeTopChildBgIv;

  @NonNull
  public final GradientTextView homeTopChildDaysTv;

  @NonNull
  public final GradientTextView homeTopChildHoursTv;

  @NonNull
  public final GradientTextView homeTopChildMinutesTv;

  @NonNull
  public final GradientTextView homeTopChildSecondsTv;

  @NonNull
  public final TextView homeTopChildTitleTv;

  /**
   * Private, so bind is the only caller; it stores its arguments as given and relies on bind
   * having checked each lookup for null.
   */
  private FragmentHomeTopBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerLayout, @NonNull LinearLayout homeTopBottomTimeLayout,
      @NonNull RoundedImageView homeTopChildBgIv, @NonNull GradientTextView homeTopChildDaysTv,
      @NonNull GradientTextView homeTopChildHoursTv,
      @NonNull GradientTextView homeTopChildMinutesTv,
      @NonNull GradientTextView homeTopChildSecondsTv, @NonNull TextView homeTopChildTitleTv) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.homeTopBottomTimeLayout = homeTopBottomTimeLayout;
    this.homeTopChildBgIv = homeTopChildBgIv;
    this.homeTopChildDaysTv = homeTopChildDaysTv;
    this.homeTopChildHoursTv = homeTopChildHoursTv;
    this.homeTopChildMinutesTv = homeTopChildMinutesTv;
    this.homeTopChildSecondsTv = homeTopChildSecondsTv;
    this.homeTopChildTitleTv = homeTopChildTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, or ClassCastException if rootView
   * is not a RelativeLayout; on success every field is non-null.
   */
  @NonNull
  public static FragmentHomeTopBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // id always holds the last id tried, so after a break it names the absent view; if
    // homeTopChildDaysTv is missing, the hours, minutes, seconds and title lookups never run.
    missingId: {
      // findChildViewById searches only below the root, so the root's own slot is filled by a cast
      // rather than a lookup.
      RelativeLayout bannerLayout = (RelativeLayout) rootView;

      id = R.id.homeTopBottomTimeLayout;
      LinearLayout homeTopBottomTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTopBottomTimeLayout == null) {
        break missingId;
      }

      id = R.id.homeTopChildBgIv;
      RoundedImageView homeTopChildBgIv = ViewBindings.findChildViewById(rootView, id);
      if (homeTopChildBgIv == null) {
        break missingId;
      }

      id = R.id.homeTopChildDaysTv;
      GradientTextView homeTopChildDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTopChildDaysTv == null) {
        break missingId;
      }

      id = R.id.homeTopChildHoursTv;
      GradientTextView homeTopChildHoursTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTopChildHoursTv == null) {
        break missingId;
      }

      id = R.id.homeTopChildMinutesTv;
      GradientTextView homeTopChildMinutesTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTopChildMinutesTv == null) {
        break missingId;
      }

      id = R.id.homeTopChildSecondsTv;
      GradientTextView homeTopChildSecondsTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTopChildSecondsTv == null) {
        break missingId;
      }

      id = R.id.homeTopChildTitleTv;
      TextView homeTopChildTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTopChildTitleTv == null) {
        break missingId;
      }

      return new FragmentHomeTopBannerBinding((RelativeLayout) rootView, bannerLayout,
          homeTopBottomTimeLayout, homeTopChildBgIv, homeTopChildDaysTv, homeTopChildHoursTv,
          homeTopChildMinutesTv, homeTopChildSecondsTv, homeTopChildTitleTv);
    }
    // getResourceName turns the int id into its full resource name, ending in
    // id/homeTopChildDaysTv in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
