/*
 * Binds the home layout: a ViewPager2 with a BannerIndicatorView, a name TextView and avatar, a
 * message area, three RecyclerViews, two of them paired with a "more" TextView, a status image and
 * a top view. inflate creates the tree from the layout resource and passes it to bind. bind
 * resolves fourteen children by id, fills the root's own slot by a cast, and then calls the
 * private constructor. Callers get fifteen public final references plus getRoot, none of which
 * changes after bind returns.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.md.yuhetong.R;
import com.md.yuhetong.common.utils.view.BannerIndicatorView;

public final class FragmentMainHomeBinding implements ViewBinding {
  /**
   * Same object as layout2; both come from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView homeInjurySosStatusIv;

  /**
   * Refers to the root itself rather than to a child, so this field and getRoot always return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RoundedImageView mainHomeAvatarIv;

  @NonNull
  public final BannerIndicatorView mainHomeBannerIndicatorView;

  @NonNull
  public final RecyclerView mainHomeEventApplyList;

  @NonNull
  public final FrameLayout mainHomeMessageLayout;

  @NonNull
  public final TextView mainHomeMessageReadTv;

  /**
   * Typed as TextView; the generic lookup casts at assignment, so the layout must put a TextView
   * or subclass under this id, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView mainHomeNameIv;

  @NonNull
  public final RecyclerView mainHomeSafeList;

  @NonNull
  public final TextView mainHomeSafeMoreTv;

  @NonNull
  public final RecyclerView mainHomeSosList;

  @NonNull
  public final TextView mainHomeSosMoreTv;

  @NonNull
  public final View mainHomeTopEmptyView;

  /**
   * Paired in the layout with mainHomeBannerIndicatorView; both are only stored here, and any link
   * between them is made by code outside this binding.
   */
  @NonNull
  public final ViewPager2 mainHomeTopViewPager;

  @NonNull
  public final LinearLayout mainHomeUserLayout;

  /**
   * Private; reached only from bind, after every lookup has returned non-null.
   */
  private FragmentMainHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homeInjurySosStatusIv, @NonNull RelativeLayout layout2,
      @NonNull RoundedImageView mainHomeAvatarIv,
      @NonNull BannerIndicatorView mainHomeBannerIndicatorView,
      @NonNull RecyclerView mainHomeEventApplyList, @NonNull FrameLayout mainHomeMessageLayout,
      @NonNull TextView mainHomeMessageReadTv, @NonNull TextView mainHomeNameIv,
      @NonNull RecyclerView mainHomeSafeList, @NonNull TextView mainHomeSafeMoreTv,
      @NonNull RecyclerView mainHomeSosList, @NonNull TextView mainHomeSosMoreTv,
      @NonNull View mainHomeTopEmptyView, @NonNull ViewPager2 mainHomeTopViewPager,
      @NonNull LinearLayout mainHomeUserLayout) {
    this.rootView = rootView;
    this.homeInjurySosStatusIv = homeInjurySosStatusIv;
    this.layout2 = layout2;
    this.mainHomeAvatarIv = mainHomeAvatarIv;
    this.mainHomeBannerIndicatorView = mainHomeBannerIndicatorView;
    this.mainHomeEventApplyList = mainHomeEventApplyList;
    this.mainHomeMessageLayout = mainHomeMessageLayout;
    this.mainHomeMessageReadTv = mainHomeMessageReadTv;
    this.mainHomeNameIv = mainHomeNameIv;
    this.mainHomeSafeList = mainHomeSafeList;
    this.mainHomeSafeMoreTv = mainHomeSafeMoreTv;
    this.mainHomeSosList = mainHomeSosList;
    this.mainHomeSosMoreTv = mainHomeSosMoreTv;
    this.mainHomeTopEmptyView = mainHomeTopEmptyView;
    this.mainHomeTopViewPager = mainHomeTopViewPager;
    this.mainHomeUserLayout = mainHomeUserLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, or ClassCastException if rootView
   * is not a RelativeLayout or a child has an unexpected type.
   */
  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Lookups follow field order, but layout2 is filled between the first and second lookup; the
    // cast does not touch id, so the reported id is unaffected.
    missingId: {
      id = R.id.homeInjurySosStatusIv;
      ImageView homeInjurySosStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (homeInjurySosStatusIv == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast into layout2; a
      // non-RelativeLayout root throws here, before any later child is checked.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.mainHomeAvatarIv;
      RoundedImageView mainHomeAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeAvatarIv == null) {
        break missingId;
      }

      id = R.id.mainHomeBannerIndicatorView;
      // BannerIndicatorView is a project view; the generic lookup casts to it at this assignment,
      // so another view type under this id fails here.
      BannerIndicatorView mainHomeBannerIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeBannerIndicatorView == null) {
        break missingId;
      }

      id = R.id.mainHomeEventApplyList;
      RecyclerView mainHomeEventApplyList = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeEventApplyList == null) {
        break missingId;
      }

      id = R.id.mainHomeMessageLayout;
      FrameLayout mainHomeMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeMessageLayout == null) {
        break missingId;
      }

      id = R.id.mainHomeMessageReadTv;
      TextView mainHomeMessageReadTv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeMessageReadTv == null) {
        break missingId;
      }

      id = R.id.mainHomeNameIv;
      TextView mainHomeNameIv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeNameIv == null) {
        break missingId;
      }

      id = R.id.mainHomeSafeList;
      RecyclerView mainHomeSafeList = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeSafeList == null) {
        break missingId;
      }

      id = R.id.mainHomeSafeMoreTv;
      TextView mainHomeSafeMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeSafeMoreTv == null) {
        break missingId;
      }

      id = R.id.mainHomeSosList;
      RecyclerView mainHomeSosList = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeSosList == null) {
        break missingId;
      }

      id = R.id.mainHomeSosMoreTv;
      TextView mainHomeSosMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeSosMoreTv == null) {
        break missingId;
      }

      id = R.id.mainHomeTopEmptyView;
      View mainHomeTopEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeTopEmptyView == null) {
        break missingId;
      }

      id = R.id.mainHomeTopViewPager;
      ViewPager2 mainHomeTopViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeTopViewPager == null) {
        break missingId;
      }

      id = R.id.mainHomeUserLayout;
      LinearLayout mainHomeUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeUserLayout == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it is the same object already held in
      // layout2.
      return new FragmentMainHomeBinding((RelativeLayout) rootView, homeInjurySosStatusIv, layout2,
          mainHomeAvatarIv, mainHomeBannerIndicatorView, mainHomeEventApplyList,
          mainHomeMessageLayout, mainHomeMessageReadTv, mainHomeNameIv, mainHomeSafeList,
          mainHomeSafeMoreTv, mainHomeSosList, mainHomeSosMoreTv, mainHomeTopEmptyView,
          mainHomeTopViewPager, mainHomeUserLayout);
    }
    // If only mainHomeSosMoreTv is missing, the ten lookups before it succeed and id still holds
    // R.id.mainHomeSosMoreTv, so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
