/*
 * Wraps a view tree inflated from R.layout.activity_assessment_items and holds direct, non-null
 * references to 31 of its descendant views, so callers skip repeated id lookups. Both inflate
 * overloads build the tree and pass it to bind. bind looks up each required id in turn and either
 * returns a fully populated binding or throws. The root must be a NestedScrollView and is exposed
 * through getRoot. All other references are public final fields set once by the private
 * constructor, so a binding never changes after it is created.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

/**
 * There are no setters and every field is final, so pointing at a different view tree needs a new
 * binding from bind or inflate.
 */
public final class ActivityAssessmentItemsBinding implements ViewBinding {
  /**
   * bind casts its argument to this type, so a root of any other view class fails with
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Fields are grouped by the stem after assessment (GongJu, JiJiu, SaiShi, WuZi, XianXia, ZhuCe)
   * and listed alphabetically, matching the order of the constructor parameters and of the lookups
   * in bind. Most ...StatusLayout fields have a ...StatusTv with the same stem; GongJuStatusLayout
   * and SaiShiStatusLayout do not.
   */
  @NonNull
  public final LinearLayout assessmentGongJuKaoHeStatusLayout;

  @NonNull
  public final TextView assessmentGongJuKaoHeStatusTv;

  @NonNull
  public final LinearLayout assessmentGongJuLayout;

  @NonNull
  public final LinearLayout assessmentGongJuShowLayout;

  @NonNull
  public final LinearLayout assessmentGongJuStatusLayout;

  @NonNull
  public final LinearLayout assessmentGongJuXueXiStatusLayout;

  @NonNull
  public final TextView assessmentGongJuXueXiStatusTv;

  /**
   * The name and role text views are the only fields outside the stem groups; they sit between
   * GongJu and JiJiu only because of alphabetical order.
   */
  @NonNull
  public final TextView assessmentItemsNameTv;

  @NonNull
  public final TextView assessmentItemsRoleTv;

  /**
   * The JiJiu group has the same fields as GongJu except the plain StatusLayout, so it has six
   * fields instead of seven.
   */
  @NonNull
  public final LinearLayout assessmentJiJiuKaoHeStatusLayout;

  @NonNull
  public final TextView assessmentJiJiuKaoHeStatusTv;

  @NonNull
  public final LinearLayout assessmentJiJiuLayout;

  @NonNull
  public final LinearLayout assessmentJiJiuShowLayout;

  @NonNull
  public final LinearLayout assessmentJiJiuXueXiStatusLayout;

  @NonNull
  public final TextView assessmentJiJiuXueXiStatusTv;

  /**
   * SaiShi has the same seven-field set as GongJu: a container, a Show layout, a plain status
   * layout, and KaoHe and XueXi status pairs.
   */
  @NonNull
  public final LinearLayout assessmentSaiShiKaoHeStatusLayout;

  @NonNull
  public final TextView assessmentSaiShiKaoHeStatusTv;

  @NonNull
  public final LinearLayout assessmentSaiShiLayout;

  @NonNull
  public final LinearLayout assessmentSaiShiShowLayout;

  @NonNull
  public final LinearLayout assessmentSaiShiStatusLayout;

  @NonNull
  public final LinearLayout assessmentSaiShiXueXiStatusLayout;

  @NonNull
  public final TextView assessmentSaiShiXueXiStatusTv;

  /**
   * WuZi has a container and one status pair, and that pair uses the PaiZhao stem.
   */
  @NonNull
  public final LinearLayout assessmentWuZiLayout;

  @NonNull
  public final LinearLayout assessmentWuZiPaiZhaoStatusLayout;

  @NonNull
  public final TextView assessmentWuZiPaiZhaoStatusTv;

  /**
   * XianXia has only a container and a KaoHe status pair.
   */
  @NonNull
  public final LinearLayout assessmentXianXiaKaoHeStatusLayout;

  @NonNull
  public final TextView assessmentXianXiaKaoHeStatusTv;

  @NonNull
  public final LinearLayout assessmentXianXiaLayout;

  /**
   * The ZhuCe status pair has no stem between ZhuCe and Status.
   */
  @NonNull
  public final LinearLayout assessmentZhuCeLayout;

  @NonNull
  public final LinearLayout assessmentZhuCeStatusLayout;

  @NonNull
  public final TextView assessmentZhuCeStatusTv;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null. Many parameters share a type, so two arguments swapped in bind would still compile;
   * keep the argument order exactly in line with this list.
   */
  private ActivityAssessmentItemsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout assessmentGongJuKaoHeStatusLayout,
      @NonNull TextView assessmentGongJuKaoHeStatusTv, @NonNull LinearLayout assessmentGongJuLayout,
      @NonNull LinearLayout assessmentGongJuShowLayout,
      @NonNull LinearLayout assessmentGongJuStatusLayout,
      @NonNull LinearLayout assessmentGongJuXueXiStatusLayout,
      @NonNull TextView assessmentGongJuXueXiStatusTv, @NonNull TextView assessmentItemsNameTv,
      @NonNull TextView assessmentItemsRoleTv,
      @NonNull LinearLayout assessmentJiJiuKaoHeStatusLayout,
      @NonNull TextView assessmentJiJiuKaoHeStatusTv, @NonNull LinearLayout assessmentJiJiuLayout,
      @NonNull LinearLayout assessmentJiJiuShowLayout,
      @NonNull LinearLayout assessmentJiJiuXueXiStatusLayout,
      @NonNull TextView assessmentJiJiuXueXiStatusTv,
      @NonNull LinearLayout assessmentSaiShiKaoHeStatusLayout,
      @NonNull TextView assessmentSaiShiKaoHeStatusTv, @NonNull LinearLayout assessmentSaiShiLayout,
      @NonNull LinearLayout assessmentSaiShiShowLayout,
      @NonNull LinearLayout assessmentSaiShiStatusLayout,
      @NonNull LinearLayout assessmentSaiShiXueXiStatusLayout,
      @NonNull TextView assessmentSaiShiXueXiStatusTv, @NonNull LinearLayout assessmentWuZiLayout,
      @NonNull LinearLayout assessmentWuZiPaiZhaoStatusLayout,
      @NonNull TextView assessmentWuZiPaiZhaoStatusTv,
      @NonNull LinearLayout assessmentXianXiaKaoHeStatusLayout,
      @NonNull TextView assessmentXianXiaKaoHeStatusTv, @NonNull LinearLayout assessmentXianXiaLayout,
      @NonNull LinearLayout assessmentZhuCeLayout,
      @NonNull LinearLayout assessmentZhuCeStatusLayout,
      @NonNull TextView assessmentZhuCeStatusTv) {
    this.rootView = rootView;
    this.assessmentGongJuKaoHeStatusLayout = assessmentGongJuKaoHeStatusLayout;
    this.assessmentGongJuKaoHeStatusTv = assessmentGongJuKaoHeStatusTv;
    this.assessmentGongJuLayout = assessmentGongJuLayout;
    this.assessmentGongJuShowLayout = assessmentGongJuShowLayout;
    this.assessmentGongJuStatusLayout = assessmentGongJuStatusLayout;
    this.assessmentGongJuXueXiStatusLayout = assessmentGongJuXueXiStatusLayout;
    this.assessmentGongJuXueXiStatusTv = assessmentGongJuXueXiStatusTv;
    this.assessmentItemsNameTv = assessmentItemsNameTv;
    this.assessmentItemsRoleTv = assessmentItemsRoleTv;
    this.assessmentJiJiuKaoHeStatusLayout = assessmentJiJiuKaoHeStatusLayout;
    this.assessmentJiJiuKaoHeStatusTv = assessmentJiJiuKaoHeStatusTv;
    this.assessmentJiJiuLayout = assessmentJiJiuLayout;
    this.assessmentJiJiuShowLayout = assessmentJiJiuShowLayout;
    this.assessmentJiJiuXueXiStatusLayout = assessmentJiJiuXueXiStatusLayout;
    this.assessmentJiJiuXueXiStatusTv = assessmentJiJiuXueXiStatusTv;
    this.assessmentSaiShiKaoHeStatusLayout = assessmentSaiShiKaoHeStatusLayout;
    this.assessmentSaiShiKaoHeStatusTv = assessmentSaiShiKaoHeStatusTv;
    this.assessmentSaiShiLayout = assessmentSaiShiLayout;
    this.assessmentSaiShiShowLayout = assessmentSaiShiShowLayout;
    this.assessmentSaiShiStatusLayout = assessmentSaiShiStatusLayout;
    this.assessmentSaiShiXueXiStatusLayout = assessmentSaiShiXueXiStatusLayout;
    this.assessmentSaiShiXueXiStatusTv = assessmentSaiShiXueXiStatusTv;
    this.assessmentWuZiLayout = assessmentWuZiLayout;
    this.assessmentWuZiPaiZhaoStatusLayout = assessmentWuZiPaiZhaoStatusLayout;
    this.assessmentWuZiPaiZhaoStatusTv = assessmentWuZiPaiZhaoStatusTv;
    this.assessmentXianXiaKaoHeStatusLayout = assessmentXianXiaKaoHeStatusLayout;
    this.assessmentXianXiaKaoHeStatusTv = assessmentXianXiaKaoHeStatusTv;
    this.assessmentXianXiaLayout = assessmentXianXiaLayout;
    this.assessmentZhuCeLayout = assessmentZhuCeLayout;
    this.assessmentZhuCeStatusLayout = assessmentZhuCeStatusLayout;
    this.assessmentZhuCeStatusTv = assessmentZhuCeStatusTv;
  }

  /**
   * Returns the NestedScrollView that bind received, narrowed from the View return type declared
   * by ViewBinding.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater creates no LayoutParams for the root from a
   * container.
   */
  @NonNull
  public static ActivityAssessmentItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityAssessmentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build LayoutParams from the root's layout attributes.
    // attachToRoot stays false so that the returned View is the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_assessment_items, parent, false);
    // Adding the view here by hand keeps root pointing at the inflated layout, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown after the view
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches rootView's descendants
   * and skips rootView itself. Every lookup starts again from the root.
   */
  @NonNull
  public static ActivityAssessmentItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // This is a labeled block, not a loop: a break skips the return and reaches the error path,
    // while reaching the return means every view was found.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.assessmentGongJuKaoHeStatusLayout;
      // The result is assigned to a typed local. If a view with this id exists but is not a
      // LinearLayout, the implicit cast throws ClassCastException instead of breaking out.
      LinearLayout assessmentGongJuKaoHeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentGongJuKaoHeStatusLayout == null) {
        break missingId;
      }

      id = R.id.assessmentGongJuKaoHeStatusTv;
      TextView assessmentGongJuKaoHeStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (assessmentGongJuKaoHeStatusTv == null) {
        break missingId;
      }

      id = R.id.assessmentGongJuLayout;
      LinearLayout assessmentGongJuLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentGongJuLayout == null) {
        break missingId;
      }

      id = R.id.assessmentGongJuShowLayout;
      LinearLayout assessmentGongJuShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentGongJuShowLayout == null) {
        break missingId;
      }

      id = R.id.assessmentGongJuStatusLayout;
      LinearLayout assessmentGongJuStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentGongJuStatusLayout == null) {
        break missingId;
      }

      id = R.id.assessmentGongJuXueXiStatusLayout;
      LinearLayout assessmentGongJuXueXiStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentGongJuXueXiStatusLayout == null) {
        break missingId;
      }

      id = R.id.assessmentGongJuXueXiStatusTv;
      TextView assessmentGongJuXueXiStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (assessmentGongJuXueXiStatusTv == null) {
        break missingId;
      }

      // Lookups follow alphabetical id order. For example, if assessmentItemsNameTv and
      // assessmentZhuCeLayout are both absent, the block stops here and the error names
      // assessmentItemsNameTv; later ids are never checked.
      id = R.id.assessmentItemsNameTv;
      TextView assessmentItemsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (assessmentItemsNameTv == null) {
        break missingId;
      }

      id = R.id.assessmentItemsRoleTv;
      TextView assessmentItemsRoleTv = ViewBindings.findChildViewById(rootView, id);
      if (assessmentItemsRoleTv == null) {
        break missingId;
      }

      id = R.id.assessmentJiJiuKaoHeStatusLayout;
      LinearLayout assessmentJiJiuKaoHeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentJiJiuKaoHeStatusLayout == null) {
        break missingId;
      }

      id = R.id.assessmentJiJiuKaoHeStatusTv;
      TextView assessmentJiJiuKaoHeStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (assessmentJiJiuKaoHeStatusTv == null) {
        break missingId;
      }

      id = R.id.assessmentJiJiuLayout;
      LinearLayout assessmentJiJiuLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentJiJiuLayout == null) {
        break missingId;
      }

      id = R.id.assessmentJiJiuShowLayout;
      LinearLayout assessmentJiJiuShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentJiJiuShowLayout == null) {
        break missingId;
      }

      id = R.id.assessmentJiJiuXueXiStatusLayout;
      LinearLayout assessmentJiJiuXueXiStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentJiJiuXueXiStatusLayout == null) {
        break missingId;
      }

      id = R.id.assessmentJiJiuXueXiStatusTv;
      TextView assessmentJiJiuXueXiStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (assessmentJiJiuXueXiStatusTv == null) {
        break missingId;
      }

      id = R.id.assessmentSaiShiKaoHeStatusLayout;
      LinearLayout assessmentSaiShiKaoHeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentSaiShiKaoHeStatusLayout == null) {
        break missingId;
      }

      id = R.id.assessmentSaiShiKaoHeStatusTv;
      TextView assessmentSaiShiKaoHeStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (assessmentSaiShiKaoHeStatusTv == null) {
        break missingId;
      }

      id = R.id.assessmentSaiShiLayout;
      LinearLayout assessmentSaiShiLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentSaiShiLayout == null) {
        break missingId;
      }

      id = R.id.assessmentSaiShiShowLayout;
      LinearLayout assessmentSaiShiShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentSaiShiShowLayout == null) {
        break missingId;
      }

      id = R.id.assessmentSaiShiStatusLayout;
      LinearLayout assessmentSaiShiStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentSaiShiStatusLayout == null) {
        break missingId;
      }

      id = R.id.assessmentSaiShiXueXiStatusLayout;
      LinearLayout assessmentSaiShiXueXiStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentSaiShiXueXiStatusLayout == null) {
        break missingId;
      }

      id = R.id.assessmentSaiShiXueXiStatusTv;
      TextView assessmentSaiShiXueXiStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (assessmentSaiShiXueXiStatusTv == null) {
        break missingId;
      }

      id = R.id.assessmentWuZiLayout;
      LinearLayout assessmentWuZiLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentWuZiLayout == null) {
        break missingId;
      }

      id = R.id.assessmentWuZiPaiZhaoStatusLayout;
      LinearLayout assessmentWuZiPaiZhaoStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentWuZiPaiZhaoStatusLayout == null) {
        break missingId;
      }

      id = R.id.assessmentWuZiPaiZhaoStatusTv;
      TextView assessmentWuZiPaiZhaoStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (assessmentWuZiPaiZhaoStatusTv == null) {
        break missingId;
      }

      id = R.id.assessmentXianXiaKaoHeStatusLayout;
      LinearLayout assessmentXianXiaKaoHeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentXianXiaKaoHeStatusLayout == null) {
        break missingId;
      }

      id = R.id.assessmentXianXiaKaoHeStatusTv;
      TextView assessmentXianXiaKaoHeStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (assessmentXianXiaKaoHeStatusTv == null) {
        break missingId;
      }

      id = R.id.assessmentXianXiaLayout;
      LinearLayout assessmentXianXiaLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentXianXiaLayout == null) {
        break missingId;
      }

      id = R.id.assessmentZhuCeLayout;
      LinearLayout assessmentZhuCeLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentZhuCeLayout == null) {
        break missingId;
      }

      id = R.id.assessmentZhuCeStatusLayout;
      LinearLayout assessmentZhuCeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentZhuCeStatusLayout == null) {
        break missingId;
      }

      // This is the last required id. Once it is found, only the root cast below can still fail.
      id = R.id.assessmentZhuCeStatusTv;
      TextView assessmentZhuCeStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (assessmentZhuCeStatusTv == null) {
        break missingId;
      }

      // The root is cast only now, so a tree that has all 31 ids but whose root is not a
      // NestedScrollView fails with ClassCastException, not the missing-id error.
      return new ActivityAssessmentItemsBinding((NestedScrollView) rootView,
          assessmentGongJuKaoHeStatusLayout, assessmentGongJuKaoHeStatusTv, assessmentGongJuLayout,
          assessmentGongJuShowLayout, assessmentGongJuStatusLayout, assessmentGongJuXueXiStatusLayout,
          assessmentGongJuXueXiStatusTv, assessmentItemsNameTv, assessmentItemsRoleTv,
          assessmentJiJiuKaoHeStatusLayout, assessmentJiJiuKaoHeStatusTv, assessmentJiJiuLayout,
          assessmentJiJiuShowLayout, assessmentJiJiuXueXiStatusLayout, assessmentJiJiuXueXiStatusTv,
          assessmentSaiShiKaoHeStatusLayout, assessmentSaiShiKaoHeStatusTv, assessmentSaiShiLayout,
          assessmentSaiShiShowLayout, assessmentSaiShiStatusLayout, assessmentSaiShiXueXiStatusLayout,
          assessmentSaiShiXueXiStatusTv, assessmentWuZiLayout, assessmentWuZiPaiZhaoStatusLayout,
          assessmentWuZiPaiZhaoStatusTv, assessmentXianXiaKaoHeStatusLayout, assessmentXianXiaKaoHeStatusTv,
          assessmentXianXiaLayout, assessmentZhuCeLayout, assessmentZhuCeStatusLayout,
          assessmentZhuCeStatusTv);
    }
    // getResourceName returns the id in package:type/entry form, for example a name ending in
    // id/assessmentZhuCeStatusTv, so the message shows the name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets a NullPointerException at bind time that names the first missing view; no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
