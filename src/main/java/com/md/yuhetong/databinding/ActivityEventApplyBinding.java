/*
 * Gives typed access to the twenty-four named child views of the activity_event_apply layout, plus
 * its RelativeLayout root. inflate loads the layout and passes the root to bind. bind walks a
 * fixed list of ids in order and stops at the first id whose view is absent. Otherwise it casts
 * the root and builds the binding through the private constructor. Callers read the public final
 * fields, each set once, and getRoot returns the top of the tree.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.md.yuhetong.R;
import com.md.yuhetong.common.utils.view.AutoTextView;

/**
 * Every field is final and set only by the private constructor. A binding can therefore come only
 * from bind, called directly or through inflate, and none of its views is null.
 */
public final class ActivityEventApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eventApplyAddressTv;

  @NonNull
  public final ImageView eventApplyBackIv;

  @NonNull
  public final ImageView eventApplyBgIv;

  @NonNull
  public final LinearLayout eventApplyInfoLayout;

  /**
   * This RecyclerView is found like the other views. bind sets no adapter or layout manager on it,
   * so those are left to the caller.
   */
  @NonNull
  public final RecyclerView eventApplyInfoList;

  @NonNull
  public final TextView eventApplyInfoNameTv;

  @NonNull
  public final ImageView eventApplyInfoRightIv;

  @NonNull
  public final TextView eventApplyInfoRoleTypeTv;

  @NonNull
  public final Space eventApplyInfoSpace;

  @NonNull
  public final TextView eventApplyInfoStatusTypeTv;

  @NonNull
  public final TextView eventApplyInfoToTv;

  @NonNull
  public final RoundedImageView eventApplyInfoUserIv;

  @NonNull
  public final LinearLayout eventApplyLayout;

  @NonNull
  public final TextView eventApplyTimeTv;

  @NonNull
  public final AutoTextView eventApplyTitleTv;

  @NonNull
  public final LinearLayout homeTopBottomTimeLayout;

  @NonNull
  public final TextView homeTopChildDaysTv;

  @NonNull
  public final TextView homeTopChildHoursTv;

  @NonNull
  public final TextView homeTopChildMinutesTv;

  @NonNull
  public final TextView homeTopChildSecondsTv;

  @NonNull
  public final TextView homeTopChildTitleTv;

  /**
   * This field is not looked up by id. bind sets it to the root view itself, so it is the same
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Declared as a plain View, so bind accepts whatever view class carries the topView id.
   */
  @NonNull
  public final View topView;

  /**
   * Parameters follow the order of the lookups in bind. rootView and layout2 receive the same
   * object.
   */
  private ActivityEventApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView eventApplyAddressTv, @NonNull ImageView eventApplyBackIv,
      @NonNull ImageView eventApplyBgIv, @NonNull LinearLayout eventApplyInfoLayout,
      @NonNull RecyclerView eventApplyInfoList, @NonNull TextView eventApplyInfoNameTv,
      @NonNull ImageView eventApplyInfoRightIv, @NonNull TextView eventApplyInfoRoleTypeTv,
      @NonNull Space eventApplyInfoSpace, @NonNull TextView eventApplyInfoStatusTypeTv,
      @NonNull TextView eventApplyInfoToTv, @NonNull RoundedImageView eventApplyInfoUserIv,
      @NonNull LinearLayout eventApplyLayout, @NonNull TextView eventApplyTimeTv,
      @NonNull AutoTextView eventApplyTitleTv, @NonNull LinearLayout homeTopBottomTimeLayout,
      @NonNull TextView homeTopChildDaysTv, @NonNull TextView homeTopChildHoursTv,
      @NonNull TextView homeTopChildMinutesTv, @NonNull TextView homeTopChildSecondsTv,
      @NonNull TextView homeTopChildTitleTv, @NonNull RelativeLayout layout2,
      @NonNull LinearLayout timeLayout, @NonNull RelativeLayout titleLayout,
      @NonNull View topView) {
    this.rootView = rootView;
    this.eventApplyAddressTv = eventApplyAddressTv;
    this.eventApplyBackIv = eventApplyBackIv;
    this.eventApplyBgIv = eventApplyBgIv;
    this.eventApplyInfoLayout = eventApplyInfoLayout;
    this.eventApplyInfoList = eventApplyInfoList;
    this.eventApplyInfoNameTv = eventApplyInfoNameTv;
    this.eventApplyInfoRightIv = eventApplyInfoRightIv;
    this.eventApplyInfoRoleTypeTv = eventApplyInfoRoleTypeTv;
    this.eventApplyInfoSpace = eventApplyInfoSpace;
    this.eventApplyInfoStatusTypeTv = eventApplyInfoStatusTypeTv;
    this.eventApplyInfoToTv = eventApplyInfoToTv;
    this.eventApplyInfoUserIv = eventApplyInfoUserIv;
    this.eventApplyLayout = eventApplyLayout;
    this.eventApplyTimeTv = eventApplyTimeTv;
    this.eventApplyTitleTv = eventApplyTitleTv;
    this.homeTopBottomTimeLayout = homeTopBottomTimeLayout;
    this.homeTopChildDaysTv = homeTopChildDaysTv;
    this.homeTopChildHoursTv = homeTopChildHoursTv;
    this.homeTopChildMinutesTv = homeTopChildMinutesTv;
    this.homeTopChildSecondsTv = homeTopChildSecondsTv;
    this.homeTopChildTitleTv = homeTopChildTitleTv;
    this.layout_2 = layout2;
    this.timeLayout = timeLayout;
    this.titleLayout = titleLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching the view. inflate then returns the layout's own
    // root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_event_apply, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      // Callers must pass a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventApplyBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block. Each failed lookup breaks out to the throw below, with id still set
    // to that lookup's id. Only a run where every lookup succeeds reaches the return.
    missingId: {
      id = R.id.eventApplyAddressTv;
      // findChildViewById is generic. If the view under this id has a different class, the
      // assignment throws ClassCastException instead of yielding null.
      TextView eventApplyAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (eventApplyAddressTv == null) {
        break missingId;
      }

      id = R.id.eventApplyBackIv;
      ImageView eventApplyBackIv = ViewBindings.findChildViewById(rootView, id);
      if (eventApplyBackIv == null) {
        break missingId;
      }

      id = R.id.eventApplyBgIv;
      ImageView eventApplyBgIv = ViewBindings.findChildViewById(rootView, id);
      if (eventApplyBgIv == null) {
        break missingId;
      }

      id = R.id.eventApplyInfoLayout;
      LinearLayout eventApplyInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventApplyInfoLayout == null) {
        break missingId;
      }

      id = R.id.eventApplyInfoList;
      RecyclerView eventApplyInfoList = ViewBindings.findChildViewById(rootView, id);
      if (eventApplyInfoList == null) {
        break missingId;
      }

      id = R.id.eventApplyInfoNameTv;
      TextView eventApplyInfoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (eventApplyInfoNameTv == null) {
        break missingId;
      }

      id = R.id.eventApplyInfoRightIv;
      ImageView eventApplyInfoRightIv = ViewBindings.findChildViewById(rootView, id);
      if (eventApplyInfoRightIv == null) {
        break missingId;
      }

      id = R.id.eventApplyInfoRoleTypeTv;
      TextView eventApplyInfoRoleTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventApplyInfoRoleTypeTv == null) {
        break missingId;
      }

      // For example, if the layout has no eventApplyInfoSpace, id holds R.id.eventApplyInfoSpace
      // when the break fires. The fifteen later lookups and the root cast never run, and the
      // exception names that id.
      id = R.id.eventApplyInfoSpace;
      Space eventApplyInfoSpace = ViewBindings.findChildViewById(rootView, id);
      if (eventApplyInfoSpace == null) {
        break missingId;
      }

      id = R.id.eventApplyInfoStatusTypeTv;
      TextView eventApplyInfoStatusTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventApplyInfoStatusTypeTv == null) {
        break missingId;
      }

      id = R.id.eventApplyInfoToTv;
      TextView eventApplyInfoToTv = ViewBindings.findChildViewById(rootView, id);
      if (eventApplyInfoToTv == null) {
        break missingId;
      }

      id = R.id.eventApplyInfoUserIv;
      RoundedImageView eventApplyInfoUserIv = ViewBindings.findChildViewById(rootView, id);
      if (eventApplyInfoUserIv == null) {
        break missingId;
      }

      id = R.id.eventApplyLayout;
      LinearLayout eventApplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventApplyLayout == null) {
        break missingId;
      }

      id = R.id.eventApplyTimeTv;
      TextView eventApplyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventApplyTimeTv == null) {
        break missingId;
      }

      id = R.id.eventApplyTitleTv;
      AutoTextView eventApplyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (eventApplyTitleTv == null) {
        break missingId;
      }

      id = R.id.homeTopBottomTimeLayout;
      LinearLayout homeTopBottomTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTopBottomTimeLayout == null) {
        break missingId;
      }

      id = R.id.homeTopChildDaysTv;
      TextView homeTopChildDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTopChildDaysTv == null) {
        break missingId;
      }

      id = R.id.homeTopChildHoursTv;
      TextView homeTopChildHoursTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTopChildHoursTv == null) {
        break missingId;
      }

      id = R.id.homeTopChildMinutesTv;
      TextView homeTopChildMinutesTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTopChildMinutesTv == null) {
        break missingId;
      }

      id = R.id.homeTopChildSecondsTv;
      TextView homeTopChildSecondsTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTopChildSecondsTv == null) {
        break missingId;
      }

      id = R.id.homeTopChildTitleTv;
      TextView homeTopChildTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTopChildTitleTv == null) {
        break missingId;
      }

      // This cast runs only after the first twenty-one lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view exception.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and layout2 hold the same
      // object.
      return new ActivityEventApplyBinding((RelativeLayout) rootView, eventApplyAddressTv,
          eventApplyBackIv, eventApplyBgIv, eventApplyInfoLayout, eventApplyInfoList,
          eventApplyInfoNameTv, eventApplyInfoRightIv, eventApplyInfoRoleTypeTv, eventApplyInfoSpace,
          eventApplyInfoStatusTypeTv, eventApplyInfoToTv, eventApplyInfoUserIv, eventApplyLayout,
          eventApplyTimeTv, eventApplyTitleTv, homeTopBottomTimeLayout, homeTopChildDaysTv,
          homeTopChildHoursTv, homeTopChildMinutesTv, homeTopChildSecondsTv, homeTopChildTitleTv,
          layout2, timeLayout, titleLayout, topView);
    }
    // id names the first absent view in lookup order. getResourceName gives its full resource
    // name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partial binding, keeps every field of a constructed
    // binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
