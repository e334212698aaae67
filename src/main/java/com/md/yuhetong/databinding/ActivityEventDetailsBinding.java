/*
 * Binds the activity_event_details layout to typed fields so code can reach its views without
 * calling findViewById on its own. Both inflate methods inflate the layout and pass the root to
 * bind. bind looks up each required child by id, in a fixed order, and calls the private
 * constructor only when every lookup succeeds. If a required view is absent, it throws
 * NullPointerException naming the first missing id, so a partial binding never exists. All fields
 * are final and set once, and the root RelativeLayout is the shared anchor that getRoot returns.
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

import com.amap.api.maps.MapView;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.md.yuhetong.R;
import com.md.yuhetong.common.utils.map.MapScaleView;
import com.md.yuhetong.common.utils.view.AutoTextView;

/**
 * Implementing ViewBinding lets generic code reach the hierarchy through getRoot without knowing
 * the concrete field set.
 */
public final class ActivityEventDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. bind stores the same object here and in layout_2, so getRoot()
   * and layout_2 always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout eventDetailsBottomLayout;

  @NonNull
  public final ImageView eventDetailsHistoricalIv;

  @NonNull
  public final TextView eventDetailsIdentityTv;

  @NonNull
  public final ImageView eventDetailsJobIv;

  @NonNull
  public final ImageView eventDetailsLocationIv;

  @NonNull
  public final ImageView eventDetailsManualIv;

  @NonNull
  public final ImageView eventDetailsMapAllIv;

  /**
   * Custom view from the app's map utilities. The binding only holds the reference and does not
   * connect it to eventDetailsMapView; any link between them must be set up by the caller.
   */
  @NonNull
  public final MapScaleView eventDetailsMapScaleView;

  /**
   * AMap SDK map view. The binding only stores it; forwarding lifecycle callbacks to it is up to
   * the code that owns this binding.
   */
  @NonNull
  public final MapView eventDetailsMapView;

  @NonNull
  public final TextView eventDetailsNameTv;

  /**
   * Declared as LinearLayout despite the Iv suffix, so ImageView methods such as setImageResource
   * are not available on it without a cast; treat it as a container.
   */
  @NonNull
  public final LinearLayout eventDetailsOpenVideoIv;

  @NonNull
  public final ImageView eventDetailsPhoneIv;

  @NonNull
  public final LinearLayout eventDetailsRecordInjuryLayout;

  @NonNull
  public final ImageView eventDetailsSearchIv;

  @NonNull
  public final TextView eventDetailsSignInTv;

  @NonNull
  public final ImageView eventDetailsSwitchMapIv;

  @NonNull
  public final ImageView eventDetailsToBuGangIv;

  @NonNull
  public final ImageView eventDetailsToSosIv;

  @NonNull
  public final LinearLayout eventDetailsTopDisposalLayout;

  @NonNull
  public final RoundedImageView eventDetailsTopDisposalSosAvatarIv;

  @NonNull
  public final TextView eventDetailsTopDisposalSosCodeTv;

  @NonNull
  public final TextView eventDetailsTopDisposalSosGoTv;

  @NonNull
  public final TextView eventDetailsTopDisposalSosNameTv;

  @NonNull
  public final ImageView eventDetailsTopDisposalSosPhoneIv;

  @NonNull
  public final TextView eventDetailsTopDisposalSosPhoneTv;

  @NonNull
  public final TextView eventDetailsTopDisposalUserCodeTv;

  @NonNull
  public final TextView eventDetailsTopDisposalUserKmTv;

  @NonNull
  public final LinearLayout eventDetailsTopDisposalUserLayout;

  @NonNull
  public final TextView eventDetailsTopDisposalUserTypeTv;

  /**
   * Typed as plain View, so only base View methods are available on it; the lookup in bind accepts
   * any view type for this id.
   */
  @NonNull
  public final View eventDetailsTopEmptyView;

  @NonNull
  public final LinearLayout eventDetailsTopSupportLayout;

  /**
   * The binding sets no adapter or layout manager; the caller must supply both before the list
   * shows items.
   */
  @NonNull
  public final RecyclerView eventDetailsTopSupportList;

  /**
   * Not found by id: bind assigns the root view itself here, so this is an alias of rootView
   * rather than a separate child.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final RelativeLayout openVideoPushNewBottomLayout;

  @NonNull
  public final FrameLayout openVideoPushNewFullFrame;

  @NonNull
  public final ShadowLayout openVideoPushNewLeftFrame;

  @NonNull
  public final ImageView openVideoPushNewRingOffIv;

  @NonNull
  public final ImageView openVideoPushNewSwitchIv;

  @NonNull
  public final ImageView openVideoPushNewZoomIv;

  @NonNull
  public final TextView text1;

  /**
   * AutoTextView is a custom view from the app's view utilities; bind looks it up like any other
   * child with no extra setup.
   */
  @NonNull
  public final AutoTextView titleTv;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout topTopLayout1;

  @NonNull
  public final LinearLayout topTopLayout2;

  private ActivityEventDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout eventDetailsBottomLayout, @NonNull ImageView eventDetailsHistoricalIv,
      @NonNull TextView eventDetailsIdentityTv, @NonNull ImageView eventDetailsJobIv,
      @NonNull ImageView eventDetailsLocationIv, @NonNull ImageView eventDetailsManualIv,
      @NonNull ImageView eventDetailsMapAllIv, @NonNull MapScaleView eventDetailsMapScaleView,
      @NonNull MapView eventDetailsMapView, @NonNull TextView eventDetailsNameTv,
      @NonNull LinearLayout eventDetailsOpenVideoIv, @NonNull ImageView eventDetailsPhoneIv,
      @NonNull LinearLayout eventDetailsRecordInjuryLayout, @NonNull ImageView eventDetailsSearchIv,
      @NonNull TextView eventDetailsSignInTv, @NonNull ImageView eventDetailsSwitchMapIv,
      @NonNull ImageView eventDetailsToBuGangIv, @NonNull ImageView eventDetailsToSosIv,
      @NonNull LinearLayout eventDetailsTopDisposalLayout,
      @NonNull RoundedImageView eventDetailsTopDisposalSosAvatarIv,
      @NonNull TextView eventDetailsTopDisposalSosCodeTv,
      @NonNull TextView eventDetailsTopDisposalSosGoTv,
      @NonNull TextView eventDetailsTopDisposalSosNameTv,
      @NonNull ImageView eventDetailsTopDisposalSosPhoneIv,
      @NonNull TextView eventDetailsTopDisposalSosPhoneTv,
      @NonNull TextView eventDetailsTopDisposalUserCodeTv,
      @NonNull TextView eventDetailsTopDisposalUserKmTv,
      @NonNull LinearLayout eventDetailsTopDisposalUserLayout,
      @NonNull TextView eventDetailsTopDisposalUserTypeTv, @NonNull View eventDetailsTopEmptyView,
      @NonNull LinearLayout eventDetailsTopSupportLayout,
      @NonNull RecyclerView eventDetailsTopSupportList,
      @NonNull RelativeLayout layout_2, @NonNull RelativeLayout openVideoPushNewBottomLayout,
      @NonNull FrameLayout openVideoPushNewFullFrame,
      @NonNull ShadowLayout openVideoPushNewLeftFrame, @NonNull ImageView openVideoPushNewRingOffIv,
      @NonNull ImageView openVideoPushNewSwitchIv, @NonNull ImageView openVideoPushNewZoomIv,
      @NonNull TextView text1, @NonNull AutoTextView titleTv, @NonNull RelativeLayout topBarLayout,
      @NonNull RelativeLayout topLayout, @NonNull RelativeLayout topTopLayout1,
      @NonNull LinearLayout topTopLayout2) {
    // Plain field assignments with no side effects, so their order has no effect on behaviour.
    this.rootView = rootView;
    this.backIv = backIv;
    this.eventDetailsBottomLayout = eventDetailsBottomLayout;
    this.eventDetailsHistoricalIv = eventDetailsHistoricalIv;
    this.eventDetailsIdentityTv = eventDetailsIdentityTv;
    this.eventDetailsJobIv = eventDetailsJobIv;
    this.eventDetailsLocationIv = eventDetailsLocationIv;
    this.eventDetailsManualIv = eventDetailsManualIv;
    this.eventDetailsMapAllIv = eventDetailsMapAllIv;
    this.eventDetailsMapScaleView = eventDetailsMapScaleView;
    this.eventDetailsMapView = eventDetailsMapView;
    this.eventDetailsNameTv = eventDetailsNameTv;
    this.eventDetailsOpenVideoIv = eventDetailsOpenVideoIv;
    this.eventDetailsPhoneIv = eventDetailsPhoneIv;
    this.eventDetailsRecordInjuryLayout = eventDetailsRecordInjuryLayout;
    this.eventDetailsSearchIv = eventDetailsSearchIv;
    this.eventDetailsSignInTv = eventDetailsSignInTv;
    this.eventDetailsSwitchMapIv = eventDetailsSwitchMapIv;
    this.eventDetailsToBuGangIv = eventDetailsToBuGangIv;
    this.eventDetailsToSosIv = eventDetailsToSosIv;
    this.eventDetailsTopDisposalLayout = eventDetailsTopDisposalLayout;
    this.eventDetailsTopDisposalSosAvatarIv = eventDetailsTopDisposalSosAvatarIv;
    this.eventDetailsTopDisposalSosCodeTv = eventDetailsTopDisposalSosCodeTv;
    this.eventDetailsTopDisposalSosGoTv = eventDetailsTopDisposalSosGoTv;
    this.eventDetailsTopDisposalSosNameTv = eventDetailsTopDisposalSosNameTv;
    this.eventDetailsTopDisposalSosPhoneIv = eventDetailsTopDisposalSosPhoneIv;
    this.eventDetailsTopDisposalSosPhoneTv = eventDetailsTopDisposalSosPhoneTv;
    this.eventDetailsTopDisposalUserCodeTv = eventDetailsTopDisposalUserCodeTv;
    this.eventDetailsTopDisposalUserKmTv = eventDetailsTopDisposalUserKmTv;
    this.eventDetailsTopDisposalUserLayout = eventDetailsTopDisposalUserLayout;
    this.eventDetailsTopDisposalUserTypeTv = eventDetailsTopDisposalUserTypeTv;
    this.eventDetailsTopEmptyView = eventDetailsTopEmptyView;
    this.eventDetailsTopSupportLayout = eventDetailsTopSupportLayout;
    this.eventDetailsTopSupportList = eventDetailsTopSupportList;
    this.layout_2 = layout_2;
    this.openVideoPushNewBottomLayout = openVideoPushNewBottomLayout;
    this.openVideoPushNewFullFrame = openVideoPushNewFullFrame;
    this.openVideoPushNewLeftFrame = openVideoPushNewLeftFrame;
    this.openVideoPushNewRingOffIv = openVideoPushNewRingOffIv;
    this.openVideoPushNewSwitchIv = openVideoPushNewSwitchIv;
    this.openVideoPushNewZoomIv = openVideoPushNewZoomIv;
    this.text1 = text1;
    this.titleTv = titleTv;
    this.topBarLayout = topBarLayout;
    this.topLayout = topLayout;
    this.topTopLayout1 = topTopLayout1;
    this.topTopLayout2 = topTopLayout2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root, the same instance as layout_2 and the view passed to bind, typed as
    // RelativeLayout rather than View.
    return rootView;
  }

  /**
   * Convenience overload with no parent. The returned root is not attached anywhere, so the caller
   * must add or set it as content itself.
   */
  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent also means the inflater has no parent to build layout params from, so the
    // root's layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater never attaches the view itself. A non-null parent is
    // still used to build the root's layout params, and attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_event_details, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException, so a
    // non-null parent is a precondition for attaching.
    if (attachToParent) {
      // Attaching happens before bind, so if a required child is missing the root is already added
      // to parent when the exception is thrown.
      parent.addView(root);
    }
    // bind runs the same lookups whether or not the root was attached, so both inflate paths share
    // one validation step.
    return bind(root);
  }

  /**
   * Entry point for an already inflated view. rootView must be a RelativeLayout holding every
   * required child id, or this throws instead of returning.
   */
  @NonNull
  public static ActivityEventDetailsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Labeled block used as a jump target. Each failed lookup breaks out to the code after the
    // block, while the success path returns from inside it, so the lines after the block run only
    // when a view is missing.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed.
      // Because lookups run in this fixed order, only the first missing view is reported. For
      // example, if backIv exists but eventDetailsBottomLayout does not, the break leaves id equal
      // to R.id.eventDetailsBottomLayout and the message names that entry.
      id = R.id.backIv;
      // findChildViewById searches below rootView. The generic result is cast to the local's
      // declared type, so a view of the wrong type fails with ClassCastException at this
      // assignment, not with the missing-view NullPointerException.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.eventDetailsBottomLayout;
      LinearLayout eventDetailsBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsBottomLayout == null) {
        break missingId;
      }

      id = R.id.eventDetailsHistoricalIv;
      ImageView eventDetailsHistoricalIv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsHistoricalIv == null) {
        break missingId;
      }

      id = R.id.eventDetailsIdentityTv;
      TextView eventDetailsIdentityTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsIdentityTv == null) {
        break missingId;
      }

      id = R.id.eventDetailsJobIv;
      ImageView eventDetailsJobIv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsJobIv == null) {
        break missingId;
      }

      id = R.id.eventDetailsLocationIv;
      ImageView eventDetailsLocationIv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsLocationIv == null) {
        break missingId;
      }

      id = R.id.eventDetailsManualIv;
      ImageView eventDetailsManualIv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsManualIv == null) {
        break missingId;
      }

      id = R.id.eventDetailsMapAllIv;
      ImageView eventDetailsMapAllIv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsMapAllIv == null) {
        break missingId;
      }

      id = R.id.eventDetailsMapScaleView;
      // Custom map scale view; the lookup and null check work exactly as for the stock widgets.
      MapScaleView eventDetailsMapScaleView = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsMapScaleView == null) {
        break missingId;
      }

      id = R.id.eventDetailsMapView;
      // Found like any other child; no map lifecycle method is called here, so the map is not
      // started by binding.
      MapView eventDetailsMapView = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsMapView == null) {
        break missingId;
      }

      id = R.id.eventDetailsNameTv;
      TextView eventDetailsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsNameTv == null) {
        break missingId;
      }

      id = R.id.eventDetailsOpenVideoIv;
      // The declared type here is LinearLayout, so the layout must use a LinearLayout, or a
      // subclass, under this id despite the Iv naming.
      LinearLayout eventDetailsOpenVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsOpenVideoIv == null) {
        break missingId;
      }

      id = R.id.eventDetailsPhoneIv;
      ImageView eventDetailsPhoneIv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsPhoneIv == null) {
        break missingId;
      }

      id = R.id.eventDetailsRecordInjuryLayout;
      LinearLayout eventDetailsRecordInjuryLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsRecordInjuryLayout == null) {
        break missingId;
      }

      id = R.id.eventDetailsSearchIv;
      ImageView eventDetailsSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsSearchIv == null) {
        break missingId;
      }

      id = R.id.eventDetailsSignInTv;
      TextView eventDetailsSignInTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsSignInTv == null) {
        break missingId;
      }

      id = R.id.eventDetailsSwitchMapIv;
      ImageView eventDetailsSwitchMapIv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsSwitchMapIv == null) {
        break missingId;
      }

      id = R.id.eventDetailsToBuGangIv;
      ImageView eventDetailsToBuGangIv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsToBuGangIv == null) {
        break missingId;
      }

      id = R.id.eventDetailsToSosIv;
      ImageView eventDetailsToSosIv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsToSosIv == null) {
        break missingId;
      }

      id = R.id.eventDetailsTopDisposalLayout;
      LinearLayout eventDetailsTopDisposalLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsTopDisposalLayout == null) {
        break missingId;
      }

      id = R.id.eventDetailsTopDisposalSosAvatarIv;
      // RoundedImageView comes from a third-party library; it must match this declared type, or
      // the assignment throws ClassCastException.
      RoundedImageView eventDetailsTopDisposalSosAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsTopDisposalSosAvatarIv == null) {
        break missingId;
      }

      id = R.id.eventDetailsTopDisposalSosCodeTv;
      TextView eventDetailsTopDisposalSosCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsTopDisposalSosCodeTv == null) {
        break missingId;
      }

      id = R.id.eventDetailsTopDisposalSosGoTv;
      TextView eventDetailsTopDisposalSosGoTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsTopDisposalSosGoTv == null) {
        break missingId;
      }

      id = R.id.eventDetailsTopDisposalSosNameTv;
      TextView eventDetailsTopDisposalSosNameTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsTopDisposalSosNameTv == null) {
        break missingId;
      }

      id = R.id.eventDetailsTopDisposalSosPhoneIv;
      ImageView eventDetailsTopDisposalSosPhoneIv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsTopDisposalSosPhoneIv == null) {
        break missingId;
      }

      id = R.id.eventDetailsTopDisposalSosPhoneTv;
      TextView eventDetailsTopDisposalSosPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsTopDisposalSosPhoneTv == null) {
        break missingId;
      }

      id = R.id.eventDetailsTopDisposalUserCodeTv;
      TextView eventDetailsTopDisposalUserCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsTopDisposalUserCodeTv == null) {
        break missingId;
      }

      id = R.id.eventDetailsTopDisposalUserKmTv;
      TextView eventDetailsTopDisposalUserKmTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsTopDisposalUserKmTv == null) {
        break missingId;
      }

      id = R.id.eventDetailsTopDisposalUserLayout;
      LinearLayout eventDetailsTopDisposalUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsTopDisposalUserLayout == null) {
        break missingId;
      }

      id = R.id.eventDetailsTopDisposalUserTypeTv;
      TextView eventDetailsTopDisposalUserTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsTopDisposalUserTypeTv == null) {
        break missingId;
      }

      id = R.id.eventDetailsTopEmptyView;
      // Declared as View, so any widget type under this id satisfies the lookup; only absence
      // triggers the break.
      View eventDetailsTopEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsTopEmptyView == null) {
        break missingId;
      }

      id = R.id.eventDetailsTopSupportLayout;
      LinearLayout eventDetailsTopSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsTopSupportLayout == null) {
        break missingId;
      }

      id = R.id.eventDetailsTopSupportList;
      // Fails only if the id is absent or holds a non-RecyclerView; an empty list is still a valid
      // match.
      RecyclerView eventDetailsTopSupportList = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsTopSupportList == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is reused. The cast throws ClassCastException
      // if the root is not a RelativeLayout. It runs after the earlier lookups, so a missing view
      // among those is reported first, and id is irrelevant when this cast fails.
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      id = R.id.openVideoPushNewBottomLayout;
      RelativeLayout openVideoPushNewBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (openVideoPushNewBottomLayout == null) {
        break missingId;
      }

      id = R.id.openVideoPushNewFullFrame;
      FrameLayout openVideoPushNewFullFrame = ViewBindings.findChildViewById(rootView, id);
      if (openVideoPushNewFullFrame == null) {
        break missingId;
      }

      id = R.id.openVideoPushNewLeftFrame;
      // ShadowLayout is from a third-party library; like the other custom types, a mismatch
      // surfaces as ClassCastException rather than the missing-id error.
      ShadowLayout openVideoPushNewLeftFrame = ViewBindings.findChildViewById(rootView, id);
      if (openVideoPushNewLeftFrame == null) {
        break missingId;
      }

      id = R.id.openVideoPushNewRingOffIv;
      ImageView openVideoPushNewRingOffIv = ViewBindings.findChildViewById(rootView, id);
      if (openVideoPushNewRingOffIv == null) {
        break missingId;
      }

      id = R.id.openVideoPushNewSwitchIv;
      ImageView openVideoPushNewSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (openVideoPushNewSwitchIv == null) {
        break missingId;
      }

      id = R.id.openVideoPushNewZoomIv;
      ImageView openVideoPushNewZoomIv = ViewBindings.findChildViewById(rootView, id);
      if (openVideoPushNewZoomIv == null) {
        break missingId;
      }

      id = R.id.text1;
      // Resolved from the app's R class like every other id here, not from android.R, so the
      // layout must declare this id in the app's namespace.
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      // Custom AutoTextView; the layout element under this id must be that class or a subclass for
      // the assignment to succeed.
      AutoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      RelativeLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topTopLayout1;
      RelativeLayout topTopLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (topTopLayout1 == null) {
        break missingId;
      }

      id = R.id.topTopLayout2;
      // Last lookup. Reaching the return below means every required view was found, so each
      // constructor argument is non-null.
      LinearLayout topTopLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (topTopLayout2 == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It is the same object already cast into
      // layout_2, so this cast cannot fail once that one succeeded.
      return new ActivityEventDetailsBinding((RelativeLayout) rootView, backIv,
          eventDetailsBottomLayout, eventDetailsHistoricalIv, eventDetailsIdentityTv,
          eventDetailsJobIv, eventDetailsLocationIv, eventDetailsManualIv, eventDetailsMapAllIv,
          eventDetailsMapScaleView, eventDetailsMapView, eventDetailsNameTv,
          eventDetailsOpenVideoIv, eventDetailsPhoneIv, eventDetailsRecordInjuryLayout,
          eventDetailsSearchIv, eventDetailsSignInTv, eventDetailsSwitchMapIv,
          eventDetailsToBuGangIv, eventDetailsToSosIv, eventDetailsTopDisposalLayout,
          eventDetailsTopDisposalSosAvatarIv, eventDetailsTopDisposalSosCodeTv,
          eventDetailsTopDisposalSosGoTv, eventDetailsTopDisposalSosNameTv,
          eventDetailsTopDisposalSosPhoneIv, eventDetailsTopDisposalSosPhoneTv,
          eventDetailsTopDisposalUserCodeTv, eventDetailsTopDisposalUserKmTv,
          eventDetailsTopDisposalUserLayout, eventDetailsTopDisposalUserTypeTv,
          eventDetailsTopEmptyView, eventDetailsTopSupportLayout, eventDetailsTopSupportList,
          layout_2, openVideoPushNewBottomLayout, openVideoPushNewFullFrame,
          openVideoPushNewLeftFrame, openVideoPushNewRingOffIv, openVideoPushNewSwitchIv,
          openVideoPushNewZoomIv, text1, titleTv, topBarLayout, topLayout, topTopLayout1,
          topTopLayout2);
    }
    // Reached only through a break, so id holds the failing id. getResourceName turns it into its
    // package:type/entry name so the message names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of a null return, so callers always get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
