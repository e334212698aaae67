/*
 * Wraps the view tree of the fragment_main_sos layout in an object whose public final fields point
 * straight at its eight required child views, so callers never look them up again. The inflate
 * overloads build the tree from the layout resource and pass its root to bind, which also accepts
 * a tree built elsewhere. bind finds every child by id before the private constructor runs, so an
 * instance never holds a missing view. A failed lookup stops construction with a
 * NullPointerException that names the id. The root must be a LinearLayout, since bind casts it and
 * getRoot returns it with that type.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.md.yuhetong.R;

public final class FragmentMainSosBinding implements ViewBinding {
  /**
   * The outermost view handed to bind, stored as a LinearLayout because bind casts it to that
   * class before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space bottomView;

  @NonNull
  public final ImageView mainSosAedView;

  @NonNull
  public final TextView mainSosCurrentCityTv;

  /**
   * Typed as the AMap TextureMapView, so the view carrying this id in the layout must be that
   * class or a subclass, or the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TextureMapView mainSosMapView;

  @NonNull
  public final ImageView mainSosRecentAedView;

  /**
   * Declared as plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View mainSosTopEmptyView;

  @NonNull
  public final ImageView mainSosUserView;

  @NonNull
  public final TextView sosAddAedTv;

  /**
   * Called only from bind, after all eight lookups have returned non-null views, so every argument
   * is set.
   */
  private FragmentMainSosBinding(@NonNull LinearLayout rootView, @NonNull Space bottomView,
      @NonNull ImageView mainSosAedView, @NonNull TextView mainSosCurrentCityTv,
      @NonNull TextureMapView mainSosMapView, @NonNull ImageView mainSosRecentAedView,
      @NonNull View mainSosTopEmptyView, @NonNull ImageView mainSosUserView,
      @NonNull TextView sosAddAedTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.mainSosAedView = mainSosAedView;
    this.mainSosCurrentCityTv = mainSosCurrentCityTv;
    this.mainSosMapView = mainSosMapView;
    this.mainSosRecentAedView = mainSosRecentAedView;
    this.mainSosTopEmptyView = mainSosTopEmptyView;
    this.mainSosUserView = mainSosUserView;
    this.sosAddAedTv = sosAddAedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can derive layout parameters
    // for the root from it, while attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_main_sos, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSosBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomView;
      // The generic result is cast to the declared local type, so a view of another class under
      // this id throws a ClassCastException before the null check runs.
      Space bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.mainSosAedView;
      ImageView mainSosAedView = ViewBindings.findChildViewById(rootView, id);
      if (mainSosAedView == null) {
        break missingId;
      }

      id = R.id.mainSosCurrentCityTv;
      TextView mainSosCurrentCityTv = ViewBindings.findChildViewById(rootView, id);
      if (mainSosCurrentCityTv == null) {
        break missingId;
      }

      id = R.id.mainSosMapView;
      TextureMapView mainSosMapView = ViewBindings.findChildViewById(rootView, id);
      if (mainSosMapView == null) {
        break missingId;
      }

      id = R.id.mainSosRecentAedView;
      ImageView mainSosRecentAedView = ViewBindings.findChildViewById(rootView, id);
      if (mainSosRecentAedView == null) {
        break missingId;
      }

      id = R.id.mainSosTopEmptyView;
      View mainSosTopEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mainSosTopEmptyView == null) {
        break missingId;
      }

      id = R.id.mainSosUserView;
      ImageView mainSosUserView = ViewBindings.findChildViewById(rootView, id);
      if (mainSosUserView == null) {
        break missingId;
      }

      id = R.id.sosAddAedTv;
      TextView sosAddAedTv = ViewBindings.findChildViewById(rootView, id);
      if (sosAddAedTv == null) {
        break missingId;
      }

      // The root itself is cast here, after all eight lookups have passed; a root that is not a
      // LinearLayout throws a ClassCastException even though every child was found.
      return new FragmentMainSosBinding((LinearLayout) rootView, bottomView, mainSosAedView,
          mainSosCurrentCityTv, mainSosMapView, mainSosRecentAedView, mainSosTopEmptyView,
          mainSosUserView, sosAddAedTv);
    }
    // Reached only through a break, with id still holding the lookup that returned null; for
    // example, if only sosAddAedTv is absent, the first seven lookups pass and the message ends
    // with its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
