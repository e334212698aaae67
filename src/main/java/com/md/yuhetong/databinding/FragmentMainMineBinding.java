/*
 * Gives typed access to the thirteen views of the mine layout: a top view, an avatar, three
 * TextViews and eight LinearLayout rows. inflate builds the tree from the layout resource and
 * passes it to bind. bind fetches each child by id in field order and constructs the binding only
 * when all thirteen exist. The root, a LinearLayout, is not among the public fields and is
 * returned by getRoot.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.md.yuhetong.R;

public final class FragmentMainMineBinding implements ViewBinding {
  /**
   * Returned by getRoot only; unlike the home bindings, no public field shares this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View mainMineTopEmptyView;

  /**
   * Like the other seven LinearLayout rows, typed by the lookup's generic cast, so a different
   * view type under this id fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout mineAboutUsLayout;

  @NonNull
  public final TextView mineApplyTv;

  @NonNull
  public final RoundedImageView mineAvatarIv;

  @NonNull
  public final LinearLayout mineCustomerServiceLayout;

  @NonNull
  public final LinearLayout mineFeedbackLayout;

  @NonNull
  public final LinearLayout mineMessageLayout;

  /**
   * The text is not set here; this binding only stores the reference found by bind.
   */
  @NonNull
  public final TextView mineMlsCountTv;

  @NonNull
  public final LinearLayout mineMyHistoricalEventsLayout;

  @NonNull
  public final TextView mineNickNameTv;

  @NonNull
  public final LinearLayout minePermissionLayout;

  @NonNull
  public final LinearLayout mineSettingLayout;

  @NonNull
  public final LinearLayout mineUserInformationLayout;

  /**
   * Private; only bind calls it, after all thirteen lookups have returned non-null.
   */
  private FragmentMainMineBinding(@NonNull LinearLayout rootView,
      @NonNull View mainMineTopEmptyView, @NonNull LinearLayout mineAboutUsLayout,
      @NonNull TextView mineApplyTv, @NonNull RoundedImageView mineAvatarIv,
      @NonNull LinearLayout mineCustomerServiceLayout, @NonNull LinearLayout mineFeedbackLayout,
      @NonNull LinearLayout mineMessageLayout, @NonNull TextView mineMlsCountTv,
      @NonNull LinearLayout mineMyHistoricalEventsLayout, @NonNull TextView mineNickNameTv,
      @NonNull LinearLayout minePermissionLayout, @NonNull LinearLayout mineSettingLayout,
      @NonNull LinearLayout mineUserInformationLayout) {
    this.rootView = rootView;
    this.mainMineTopEmptyView = mainMineTopEmptyView;
    this.mineAboutUsLayout = mineAboutUsLayout;
    this.mineApplyTv = mineApplyTv;
    this.mineAvatarIv = mineAvatarIv;
    this.mineCustomerServiceLayout = mineCustomerServiceLayout;
    this.mineFeedbackLayout = mineFeedbackLayout;
    this.mineMessageLayout = mineMessageLayout;
    this.mineMlsCountTv = mineMlsCountTv;
    this.mineMyHistoricalEventsLayout = mineMyHistoricalEventsLayout;
    this.mineNickNameTv = mineNickNameTv;
    this.minePermissionLayout = minePermissionLayout;
    this.mineSettingLayout = mineSettingLayout;
    this.mineUserInformationLayout = mineUserInformationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing child, or ClassCastException if the root is
   * not a LinearLayout or a child has an unexpected type.
   */
  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Lookups run top to bottom and stop at the first null; later children are not checked, so
    // only one missing id is reported per call even if several are absent.
    missingId: {
      id = R.id.mainMineTopEmptyView;
      // A plain View is accepted here, so any view type under this id satisfies the lookup.
      View mainMineTopEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mainMineTopEmptyView == null) {
        break missingId;
      }

      id = R.id.mineAboutUsLayout;
      LinearLayout mineAboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineAboutUsLayout == null) {
        break missingId;
      }

      id = R.id.mineApplyTv;
      TextView mineApplyTv = ViewBindings.findChildViewById(rootView, id);
      if (mineApplyTv == null) {
        break missingId;
      }

      id = R.id.mineAvatarIv;
      RoundedImageView mineAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatarIv == null) {
        break missingId;
      }

      id = R.id.mineCustomerServiceLayout;
      LinearLayout mineCustomerServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineCustomerServiceLayout == null) {
        break missingId;
      }

      id = R.id.mineFeedbackLayout;
      LinearLayout mineFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.mineMessageLayout;
      LinearLayout mineMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineMessageLayout == null) {
        break missingId;
      }

      // If this lookup fails, the seven lookups before it have succeeded, and
      // mineMyHistoricalEventsLayout and later ids are never searched.
      id = R.id.mineMlsCountTv;
      TextView mineMlsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (mineMlsCountTv == null) {
        break missingId;
      }

      id = R.id.mineMyHistoricalEventsLayout;
      LinearLayout mineMyHistoricalEventsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineMyHistoricalEventsLayout == null) {
        break missingId;
      }

      id = R.id.mineNickNameTv;
      TextView mineNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mineNickNameTv == null) {
        break missingId;
      }

      id = R.id.minePermissionLayout;
      LinearLayout minePermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (minePermissionLayout == null) {
        break missingId;
      }

      id = R.id.mineSettingLayout;
      LinearLayout mineSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineSettingLayout == null) {
        break missingId;
      }

      id = R.id.mineUserInformationLayout;
      LinearLayout mineUserInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineUserInformationLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen lookups, so a wrong root type
      // surfaces only when every child exists.
      return new FragmentMainMineBinding((LinearLayout) rootView, mainMineTopEmptyView,
          mineAboutUsLayout, mineApplyTv, mineAvatarIv, mineCustomerServiceLayout,
          mineFeedbackLayout, mineMessageLayout, mineMlsCountTv, mineMyHistoricalEventsLayout,
          mineNickNameTv, minePermissionLayout, mineSettingLayout, mineUserInformationLayout);
    }
    // id still holds the value set just before the failed lookup, so the name fetched here is that
    // of the missing view, not the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
