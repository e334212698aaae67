/*
 * Binds the activity_goods layout to a holder exposing its list and submit views. inflate builds
 * the tree and defers to bind, which finds both children by id and wraps them with the root
 * LinearLayout. If a child is missing, bind fails with that id's resource name.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class ActivityGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final TextView goodsSubmitTv;

  private ActivityGoodsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView goodsList,
      @NonNull TextView goodsSubmitTv) {
    this.rootView = rootView;
    this.goodsList = goodsList;
    this.goodsSubmitTv = goodsSubmitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout parameters. Attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing. If
    // goodsList is absent, goodsSubmitTv is never looked up.
    missingId: {
      id = R.id.goodsList;
      RecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.goodsSubmitTv;
      TextView goodsSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsSubmitTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityGoodsBinding((LinearLayout) rootView, goodsList, goodsSubmitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
