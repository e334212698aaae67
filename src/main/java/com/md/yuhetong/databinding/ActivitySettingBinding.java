/*
 * Gives typed, non-null access to the views of the activity_setting layout. inflate loads the
 * layout and passes its root to bind, which checks fourteen ids in turn and builds the object only
 * when all are found. bind can also wrap a root inflated elsewhere. The root appears twice: as the
 * private rootView returned by getRoot and as the public main field, which are the same
 * LinearLayout.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root given to bind. getRoot returns it, and main refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id. bind obtains it by casting the root itself, so it can never be the missing
   * view that bind reports.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView settingCancelAccountTv;

  /**
   * Pairs such as settingClearCacheLayout and settingClearCacheTv are looked up separately. bind
   * only checks that each id exists somewhere under the root, not how the views nest.
   */
  @NonNull
  public final LinearLayout settingClearCacheLayout;

  @NonNull
  public final TextView settingClearCacheTv;

  @NonNull
  public final TextView settingLogOutTv;

  @NonNull
  public final ImageView settingMessageNotificationIv;

  @NonNull
  public final LinearLayout settingMessageNotificationLayout;

  @NonNull
  public final LinearLayout settingPermissionLayout;

  @NonNull
  public final TextView settingPermissionTv;

  @NonNull
  public final LinearLayout settingPrivacyAgreementLayout;

  @NonNull
  public final ImageView settingPushSettingsIv;

  @NonNull
  public final LinearLayout settingPushSettingsLayout;

  @NonNull
  public final LinearLayout settingServiceAgreementLayout;

  @NonNull
  public final LinearLayout settingVersionUpdateLayout;

  @NonNull
  public final TextView settingVersionUpdateTv;

  /**
   * Private, so only bind creates instances, and only after every view argument has been found.
   * main and rootView receive the same object.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull TextView settingCancelAccountTv,
      @NonNull LinearLayout settingClearCacheLayout, @NonNull TextView settingClearCacheTv,
      @NonNull TextView settingLogOutTv, @NonNull ImageView settingMessageNotificationIv,
      @NonNull LinearLayout settingMessageNotificationLayout,
      @NonNull LinearLayout settingPermissionLayout, @NonNull TextView settingPermissionTv,
      @NonNull LinearLayout settingPrivacyAgreementLayout,
      @NonNull ImageView settingPushSettingsIv,
      @NonNull LinearLayout settingPushSettingsLayout,
      @NonNull LinearLayout settingServiceAgreementLayout,
      @NonNull LinearLayout settingVersionUpdateLayout, @NonNull TextView settingVersionUpdateTv) {
    this.rootView = rootView;
    this.main = main;
    this.settingCancelAccountTv = settingCancelAccountTv;
    this.settingClearCacheLayout = settingClearCacheLayout;
    this.settingClearCacheTv = settingClearCacheTv;
    this.settingLogOutTv = settingLogOutTv;
    this.settingMessageNotificationIv = settingMessageNotificationIv;
    this.settingMessageNotificationLayout = settingMessageNotificationLayout;
    this.settingPermissionLayout = settingPermissionLayout;
    this.settingPermissionTv = settingPermissionTv;
    this.settingPrivacyAgreementLayout = settingPrivacyAgreementLayout;
    this.settingPushSettingsIv = settingPushSettingsIv;
    this.settingPushSettingsLayout = settingPushSettingsLayout;
    this.settingServiceAgreementLayout = settingServiceAgreementLayout;
    this.settingVersionUpdateLayout = settingVersionUpdateLayout;
    this.settingVersionUpdateTv = settingVersionUpdateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The addView below runs only when asked, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore fails at
      // once with ClassCastException rather than with the missing-view error. The cast at
      // construction repeats it on the same object.
      LinearLayout main = (LinearLayout) rootView;

      // The fourteen checks run in constructor order, and the first null ends the block. For
      // example, if settingLogOutTv is missing, id holds R.id.settingLogOutTv, the ten later
      // lookups are skipped and the earlier results are discarded.
      id = R.id.settingCancelAccountTv;
      TextView settingCancelAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (settingCancelAccountTv == null) {
        break missingId;
      }

      id = R.id.settingClearCacheLayout;
      LinearLayout settingClearCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingClearCacheLayout == null) {
        break missingId;
      }

      id = R.id.settingClearCacheTv;
      TextView settingClearCacheTv = ViewBindings.findChildViewById(rootView, id);
      if (settingClearCacheTv == null) {
        break missingId;
      }

      id = R.id.settingLogOutTv;
      TextView settingLogOutTv = ViewBindings.findChildViewById(rootView, id);
      if (settingLogOutTv == null) {
        break missingId;
      }

      id = R.id.settingMessageNotificationIv;
      ImageView settingMessageNotificationIv = ViewBindings.findChildViewById(rootView, id);
      if (settingMessageNotificationIv == null) {
        break missingId;
      }

      id = R.id.settingMessageNotificationLayout;
      LinearLayout settingMessageNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingMessageNotificationLayout == null) {
        break missingId;
      }

      id = R.id.settingPermissionLayout;
      LinearLayout settingPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingPermissionLayout == null) {
        break missingId;
      }

      id = R.id.settingPermissionTv;
      TextView settingPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (settingPermissionTv == null) {
        break missingId;
      }

      id = R.id.settingPrivacyAgreementLayout;
      LinearLayout settingPrivacyAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacyAgreementLayout == null) {
        break missingId;
      }

      id = R.id.settingPushSettingsIv;
      ImageView settingPushSettingsIv = ViewBindings.findChildViewById(rootView, id);
      if (settingPushSettingsIv == null) {
        break missingId;
      }

      id = R.id.settingPushSettingsLayout;
      LinearLayout settingPushSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingPushSettingsLayout == null) {
        break missingId;
      }

      id = R.id.settingServiceAgreementLayout;
      LinearLayout settingServiceAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingServiceAgreementLayout == null) {
        break missingId;
      }

      id = R.id.settingVersionUpdateLayout;
      LinearLayout settingVersionUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingVersionUpdateLayout == null) {
        break missingId;
      }

      id = R.id.settingVersionUpdateTv;
      TextView settingVersionUpdateTv = ViewBindings.findChildViewById(rootView, id);
      if (settingVersionUpdateTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so the NonNull promise on each field
      // holds.
      return new ActivitySettingBinding((LinearLayout) rootView, main, settingCancelAccountTv,
          settingClearCacheLayout, settingClearCacheTv, settingLogOutTv,
          settingMessageNotificationIv, settingMessageNotificationLayout, settingPermissionLayout,
          settingPermissionTv, settingPrivacyAgreementLayout, settingPushSettingsIv,
          settingPushSettingsLayout, settingServiceAgreementLayout, settingVersionUpdateLayout,
          settingVersionUpdateTv);
    }
    // getResourceName turns the int held in id into a name such as package:id/settingLogOutTv, so
    // the message is readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
