/*
 * Binds the map_line_markers layout: a LinearLayout root holding 24 required child views. These
 * are a mix of ImageViews, TextViews, LinearLayouts, RelativeLayouts, RoundedImageViews and
 * ShadowLayouts. The inflate overloads build the tree from the layout resource and then rely on
 * bind, which is also the entry point for a tree that already exists. bind looks the 24 ids up one
 * by one, in the order the fields are declared, and passes the results by position to the private
 * constructor, which stores each in its matching final field. Any missing id aborts the whole bind
 * with a NullPointerException that names it, so a partly filled binding is never created.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.md.yuhetong.R;

public final class MapLineMarkersBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; bind casts the root to that class before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mapLineEndMarkers;

  @NonNull
  public final TextView mapLineMarkersContentTv;

  /**
   * Declared as LinearLayout, while mapLineMarkersDongTaiLayout is declared as RelativeLayout, so
   * the layout must give each of these ids a view of its declared class or a subclass.
   */
  @NonNull
  public final LinearLayout mapLineMarkersDongTaiContentLayout;

  @NonNull
  public final TextView mapLineMarkersDongTaiContentTv;

  @NonNull
  public final ImageView mapLineMarkersDongTaiIconIv;

  @NonNull
  public final RelativeLayout mapLineMarkersDongTaiLayout;

  @NonNull
  public final ImageView mapLineMarkersDongTaiQiXingIv;

  @NonNull
  public final ImageView mapLineMarkersDongTaiTouCheIconIv;

  @NonNull
  public final ImageView mapLineMarkersDongTaiWeiCheIconIv;

  @NonNull
  public final TextView mapLineMarkersJingTaiContentTv;

  @NonNull
  public final ImageView mapLineMarkersJingTaiIconIv;

  @NonNull
  public final LinearLayout mapLineMarkersJingTaiLayout;

  @NonNull
  public final ImageView mapLineStartMarkers;

  @NonNull
  public final ImageView mapSosMarkersIv;

  /**
   * RoundedImageView, like the ShadowLayout fields below, comes from an imported library, so the
   * view under this id in the layout must be of that class for bind's typed assignment to succeed.
   */
  @NonNull
  public final RoundedImageView mapUserMarkersIv;

  @NonNull
  public final RelativeLayout mapUserMarkersIvLayout;

  @NonNull
  public final RoundedImageView mapUserMarkersOtherIv;

  @NonNull
  public final ShadowLayout userLayout;

  @NonNull
  public final LinearLayout userOtherLayout;

  @NonNull
  public final ShadowLayout userOtherShadowLayout;

  @NonNull
  public final LinearLayout userOtherTextLayout;

  @NonNull
  public final TextView userOtherTextLocationDistanceTv;

  @NonNull
  public final ImageView userOtherTextLocationIv;

  @NonNull
  public final TextView userOtherTextLocationTimeTv;

  /**
   * Arguments are matched only by position and many share a type, nine ImageViews and five
   * TextViews among them, so two swapped arguments of the same type still compile but bind the
   * wrong views; the call in bind must keep this exact order.
   */
  private MapLineMarkersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mapLineEndMarkers, @NonNull TextView mapLineMarkersContentTv,
      @NonNull LinearLayout mapLineMarkersDongTaiContentLayout,
      @NonNull TextView mapLineMarkersDongTaiContentTv,
      @NonNull ImageView mapLineMarkersDongTaiIconIv,
      @NonNull RelativeLayout mapLineMarkersDongTaiLayout,
      @NonNull ImageView mapLineMarkersDongTaiQiXingIv,
      @NonNull ImageView mapLineMarkersDongTaiTouCheIconIv,
      @NonNull ImageView mapLineMarkersDongTaiWeiCheIconIv,
      @NonNull TextView mapLineMarkersJingTaiContentTv,
      @NonNull ImageView mapLineMarkersJingTaiIconIv,
      @NonNull LinearLayout mapLineMarkersJingTaiLayout, @NonNull ImageView mapLineStartMarkers,
      @NonNull ImageView mapSosMarkersIv, @NonNull RoundedImageView mapUserMarkersIv,
      @NonNull RelativeLayout mapUserMarkersIvLayout,
      @NonNull RoundedImageView mapUserMarkersOtherIv, @NonNull ShadowLayout userLayout,
      @NonNull LinearLayout userOtherLayout, @NonNull ShadowLayout userOtherShadowLayout,
      @NonNull LinearLayout userOtherTextLayout,
      @NonNull TextView userOtherTextLocationDistanceTv,
      @NonNull ImageView userOtherTextLocationIv,
      @NonNull TextView userOtherTextLocationTimeTv) {
    // Every field is final and set once here, so after construction the binding keeps pointing at
    // the same 25 views.
    this.rootView = rootView;
    this.mapLineEndMarkers = mapLineEndMarkers;
    this.mapLineMarkersContentTv = mapLineMarkersContentTv;
    this.mapLineMarkersDongTaiContentLayout = mapLineMarkersDongTaiContentLayout;
    this.mapLineMarkersDongTaiContentTv = mapLineMarkersDongTaiContentTv;
    this.mapLineMarkersDongTaiIconIv = mapLineMarkersDongTaiIconIv;
    this.mapLineMarkersDongTaiLayout = mapLineMarkersDongTaiLayout;
    this.mapLineMarkersDongTaiQiXingIv = mapLineMarkersDongTaiQiXingIv;
    this.mapLineMarkersDongTaiTouCheIconIv = mapLineMarkersDongTaiTouCheIconIv;
    this.mapLineMarkersDongTaiWeiCheIconIv = mapLineMarkersDongTaiWeiCheIconIv;
    this.mapLineMarkersJingTaiContentTv = mapLineMarkersJingTaiContentTv;
    this.mapLineMarkersJingTaiIconIv = mapLineMarkersJingTaiIconIv;
    this.mapLineMarkersJingTaiLayout = mapLineMarkersJingTaiLayout;
    this.mapLineStartMarkers = mapLineStartMarkers;
    this.mapSosMarkersIv = mapSosMarkersIv;
    this.mapUserMarkersIv = mapUserMarkersIv;
    this.mapUserMarkersIvLayout = mapUserMarkersIvLayout;
    this.mapUserMarkersOtherIv = mapUserMarkersOtherIv;
    this.userLayout = userLayout;
    this.userOtherLayout = userOtherLayout;
    this.userOtherShadowLayout = userOtherShadowLayout;
    this.userOtherTextLayout = userOtherTextLayout;
    this.userOtherTextLocationDistanceTv = userOtherTextLocationDistanceTv;
    this.userOtherTextLocationIv = userOtherTextLocationIv;
    this.userOtherTextLocationTimeTv = userOtherTextLocationTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLineMarkersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is left detached and gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLineMarkersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflating with true returns the parent rather than the new
    // root, and bind needs the root; the parent still lets the inflater create layout parameters
    // for that root.
    View root = inflater.inflate(R.layout.map_line_markers, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    // A tree inflated here goes through the same 24 lookups as one passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static MapLineMarkersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Every failed lookup leaves this block by break to the single exit below; the block ends
    // without returning only through such a break.
    missingId: {
      id = R.id.mapLineEndMarkers;
      // The lookup result is cast to the declared local type, so a view of another class under
      // this id throws a ClassCastException at this line rather than reaching the null check.
      ImageView mapLineEndMarkers = ViewBindings.findChildViewById(rootView, id);
      if (mapLineEndMarkers == null) {
        break missingId;
      }

      id = R.id.mapLineMarkersContentTv;
      TextView mapLineMarkersContentTv = ViewBindings.findChildViewById(rootView, id);
      if (mapLineMarkersContentTv == null) {
        break missingId;
      }

      id = R.id.mapLineMarkersDongTaiContentLayout;
      // A view under this id that is not a LinearLayout fails here, even though its sibling
      // content view is only required to be a TextView.
      LinearLayout mapLineMarkersDongTaiContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLineMarkersDongTaiContentLayout == null) {
        break missingId;
      }

      id = R.id.mapLineMarkersDongTaiContentTv;
      TextView mapLineMarkersDongTaiContentTv = ViewBindings.findChildViewById(rootView, id);
      if (mapLineMarkersDongTaiContentTv == null) {
        break missingId;
      }

      id = R.id.mapLineMarkersDongTaiIconIv;
      ImageView mapLineMarkersDongTaiIconIv = ViewBindings.findChildViewById(rootView, id);
      if (mapLineMarkersDongTaiIconIv == null) {
        break missingId;
      }

      id = R.id.mapLineMarkersDongTaiLayout;
      // Must be a RelativeLayout, or the typed assignment throws a ClassCastException before the
      // null check.
      RelativeLayout mapLineMarkersDongTaiLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLineMarkersDongTaiLayout == null) {
        break missingId;
      }

      id = R.id.mapLineMarkersDongTaiQiXingIv;
      ImageView mapLineMarkersDongTaiQiXingIv = ViewBindings.findChildViewById(rootView, id);
      if (mapLineMarkersDongTaiQiXingIv == null) {
        break missingId;
      }

      id = R.id.mapLineMarkersDongTaiTouCheIconIv;
      ImageView mapLineMarkersDongTaiTouCheIconIv = ViewBindings.findChildViewById(rootView, id);
      if (mapLineMarkersDongTaiTouCheIconIv == null) {
        break missingId;
      }

      id = R.id.mapLineMarkersDongTaiWeiCheIconIv;
      ImageView mapLineMarkersDongTaiWeiCheIconIv = ViewBindings.findChildViewById(rootView, id);
      if (mapLineMarkersDongTaiWeiCheIconIv == null) {
        break missingId;
      }

      id = R.id.mapLineMarkersJingTaiContentTv;
      TextView mapLineMarkersJingTaiContentTv = ViewBindings.findChildViewById(rootView, id);
      if (mapLineMarkersJingTaiContentTv == null) {
        break missingId;
      }

      id = R.id.mapLineMarkersJingTaiIconIv;
      ImageView mapLineMarkersJingTaiIconIv = ViewBindings.findChildViewById(rootView, id);
      if (mapLineMarkersJingTaiIconIv == null) {
        break missingId;
      }

      id = R.id.mapLineMarkersJingTaiLayout;
      LinearLayout mapLineMarkersJingTaiLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLineMarkersJingTaiLayout == null) {
        break missingId;
      }

      id = R.id.mapLineStartMarkers;
      ImageView mapLineStartMarkers = ViewBindings.findChildViewById(rootView, id);
      if (mapLineStartMarkers == null) {
        break missingId;
      }

      id = R.id.mapSosMarkersIv;
      ImageView mapSosMarkersIv = ViewBindings.findChildViewById(rootView, id);
      if (mapSosMarkersIv == null) {
        break missingId;
      }

      id = R.id.mapUserMarkersIv;
      // The view under this id must be a RoundedImageView, as must the one under
      // mapUserMarkersOtherIv.
      RoundedImageView mapUserMarkersIv = ViewBindings.findChildViewById(rootView, id);
      if (mapUserMarkersIv == null) {
        break missingId;
      }

      id = R.id.mapUserMarkersIvLayout;
      RelativeLayout mapUserMarkersIvLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapUserMarkersIvLayout == null) {
        break missingId;
      }

      id = R.id.mapUserMarkersOtherIv;
      RoundedImageView mapUserMarkersOtherIv = ViewBindings.findChildViewById(rootView, id);
      if (mapUserMarkersOtherIv == null) {
        break missingId;
      }

      id = R.id.userLayout;
      // The view under this id must be a ShadowLayout, as must the one under
      // userOtherShadowLayout.
      ShadowLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userOtherLayout;
      LinearLayout userOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (userOtherLayout == null) {
        break missingId;
      }

      id = R.id.userOtherShadowLayout;
      ShadowLayout userOtherShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (userOtherShadowLayout == null) {
        break missingId;
      }

      id = R.id.userOtherTextLayout;
      LinearLayout userOtherTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (userOtherTextLayout == null) {
        break missingId;
      }

      id = R.id.userOtherTextLocationDistanceTv;
      TextView userOtherTextLocationDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (userOtherTextLocationDistanceTv == null) {
        break missingId;
      }

      id = R.id.userOtherTextLocationIv;
      ImageView userOtherTextLocationIv = ViewBindings.findChildViewById(rootView, id);
      if (userOtherTextLocationIv == null) {
        break missingId;
      }

      id = R.id.userOtherTextLocationTimeTv;
      TextView userOtherTextLocationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (userOtherTextLocationTimeTv == null) {
        break missingId;
      }

      // The root is cast only after all 24 lookups have passed, so a root that is not a
      // LinearLayout throws a ClassCastException here even when every child exists.
      return new MapLineMarkersBinding((LinearLayout) rootView, mapLineEndMarkers,
          mapLineMarkersContentTv, mapLineMarkersDongTaiContentLayout,
          mapLineMarkersDongTaiContentTv, mapLineMarkersDongTaiIconIv,
          mapLineMarkersDongTaiLayout, mapLineMarkersDongTaiQiXingIv,
          mapLineMarkersDongTaiTouCheIconIv, mapLineMarkersDongTaiWeiCheIconIv,
          mapLineMarkersJingTaiContentTv, mapLineMarkersJingTaiIconIv,
          mapLineMarkersJingTaiLayout, mapLineStartMarkers, mapSosMarkersIv, mapUserMarkersIv,
          mapUserMarkersIvLayout, mapUserMarkersOtherIv, userLayout, userOtherLayout,
          userOtherShadowLayout, userOtherTextLayout, userOtherTextLocationDistanceTv,
          userOtherTextLocationIv, userOtherTextLocationTimeTv);
    }
    // Reached only by a break, with id holding the failed lookup; for example, if only
    // userOtherTextLocationTimeTv is missing, all 23 earlier lookups run first and the message
    // names it, while a missing mapLineEndMarkers stops bind at the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes an exception rather than a null result, so callers need no null check
    // on the returned binding but must expect this exception for a layout that lacks one of the 24
    // ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
