/*
 * Binds a user-information screen whose root is a LinearLayout, holding one typed reference per
 * child view so callers need no findViewById calls or casts. Data flows one way: inflate builds
 * the view tree, bind looks up each required child by id, and the private constructor stores the
 * results in final fields. The instance owns no state beyond these references. A missing child
 * stops bind with a NullPointerException naming the resource, so a successful bind means every
 * field is non-null.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.md.yuhetong.R;

public final class ActivityUserInformationBinding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot hands it out, and it is what a caller sets as the
   * activity's content view or adds to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never looked up by id: bind fills it with the root view itself, so it is always the same
   * object as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView mineAvatarHintTv;

  @NonNull
  public final RoundedImageView mineAvatarIv;

  /**
   * Typed as a LinearLayout, not a TextView, so code using it must treat it as a container and
   * cannot call setText on it.
   */
  @NonNull
  public final LinearLayout userInformationAddCertTv;

  @NonNull
  public final LinearLayout userInformationAddressLayout;

  @NonNull
  public final LinearLayout userInformationApplyLayout;

  @NonNull
  public final TextView userInformationApplyTv;

  @NonNull
  public final LinearLayout userInformationAvatarLayout;

  @NonNull
  public final LinearLayout userInformationBirthDateLayout;

  @NonNull
  public final TextView userInformationBirthDateTv;

  /**
   * Only holds the reference; a RecyclerView shows no rows until a caller gives it a layout
   * manager and an adapter.
   */
  @NonNull
  public final RecyclerView userInformationCertList;

  @NonNull
  public final TextView userInformationCertTv;

  @NonNull
  public final LinearLayout userInformationGenderLayout;

  @NonNull
  public final TextView userInformationGenderTv;

  @NonNull
  public final RelativeLayout userInformationHomeAddressLayout;

  @NonNull
  public final TextView userInformationHomeAddressTv;

  /**
   * The one editable input in this binding; every other text-holding child is a read-only
   * TextView.
   */
  @NonNull
  public final EditText userInformationNamedEdit;

  @NonNull
  public final TextView userInformationPhoneTv;

  @NonNull
  public final RelativeLayout userInformationWorkAddressLayout;

  @NonNull
  public final TextView userInformationWorkAddressTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself just stores references and validates nothing.
   */
  private ActivityUserInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout_2, @NonNull TextView mineAvatarHintTv,
      @NonNull RoundedImageView mineAvatarIv, @NonNull LinearLayout userInformationAddCertTv,
      @NonNull LinearLayout userInformationAddressLayout,
      @NonNull LinearLayout userInformationApplyLayout, @NonNull TextView userInformationApplyTv,
      @NonNull LinearLayout userInformationAvatarLayout,
      @NonNull LinearLayout userInformationBirthDateLayout,
      @NonNull TextView userInformationBirthDateTv,
      @NonNull RecyclerView userInformationCertList, @NonNull TextView userInformationCertTv,
      @NonNull LinearLayout userInformationGenderLayout,
      @NonNull TextView userInformationGenderTv,
      @NonNull RelativeLayout userInformationHomeAddressLayout,
      @NonNull TextView userInformationHomeAddressTv, @NonNull EditText userInformationNamedEdit,
      @NonNull TextView userInformationPhoneTv,
      @NonNull RelativeLayout userInformationWorkAddressLayout,
      @NonNull TextView userInformationWorkAddressTv) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.mineAvatarHintTv = mineAvatarHintTv;
    this.mineAvatarIv = mineAvatarIv;
    this.userInformationAddCertTv = userInformationAddCertTv;
    this.userInformationAddressLayout = userInformationAddressLayout;
    this.userInformationApplyLayout = userInformationApplyLayout;
    this.userInformationApplyTv = userInformationApplyTv;
    this.userInformationAvatarLayout = userInformationAvatarLayout;
    this.userInformationBirthDateLayout = userInformationBirthDateLayout;
    this.userInformationBirthDateTv = userInformationBirthDateTv;
    this.userInformationCertList = userInformationCertList;
    this.userInformationCertTv = userInformationCertTv;
    this.userInformationGenderLayout = userInformationGenderLayout;
    this.userInformationGenderTv = userInformationGenderTv;
    this.userInformationHomeAddressLayout = userInformationHomeAddressLayout;
    this.userInformationHomeAddressTv = userInformationHomeAddressTv;
    this.userInformationNamedEdit = userInformationNamedEdit;
    this.userInformationPhoneTv = userInformationPhoneTv;
    this.userInformationWorkAddressLayout = userInformationWorkAddressLayout;
    this.userInformationWorkAddressTv = userInformationWorkAddressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must place getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, because LayoutInflater would
    // then return the parent instead of the new view and bind would look up ids in the wrong tree.
    // The parent is still passed so the root's layout attributes are turned into params for that
    // parent type.
    View root = inflater.inflate(R.layout.activity_user_information, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's own view while still
    // letting the caller ask for it to be added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout missing a required id fails at inflation time
    // rather than later at first use.
    return bind(root);
  }

  /**
   * Usable on any view already inflated from this layout, such as one created elsewhere; the view
   * must be a LinearLayout and must contain every id checked below.
   */
  @NonNull
  public static ActivityUserInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Each lookup first stores its id, then exits this labelled block on a null result, so code
    // after the block reports that exact id while only one exit path is needed for all nineteen
    // checks.
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before any id is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Lookups run in this fixed order; if two views are missing, only the one that comes first
      // here is reported.
      id = R.id.mineAvatarHintTv;
      TextView mineAvatarHintTv = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatarHintTv == null) {
        break missingId;
      }

      id = R.id.mineAvatarIv;
      RoundedImageView mineAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatarIv == null) {
        break missingId;
      }

      id = R.id.userInformationAddCertTv;
      LinearLayout userInformationAddCertTv = ViewBindings.findChildViewById(rootView, id);
      if (userInformationAddCertTv == null) {
        break missingId;
      }

      id = R.id.userInformationAddressLayout;
      LinearLayout userInformationAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInformationAddressLayout == null) {
        break missingId;
      }

      id = R.id.userInformationApplyLayout;
      LinearLayout userInformationApplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInformationApplyLayout == null) {
        break missingId;
      }

      id = R.id.userInformationApplyTv;
      TextView userInformationApplyTv = ViewBindings.findChildViewById(rootView, id);
      if (userInformationApplyTv == null) {
        break missingId;
      }

      id = R.id.userInformationAvatarLayout;
      LinearLayout userInformationAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInformationAvatarLayout == null) {
        break missingId;
      }

      id = R.id.userInformationBirthDateLayout;
      LinearLayout userInformationBirthDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInformationBirthDateLayout == null) {
        break missingId;
      }

      id = R.id.userInformationBirthDateTv;
      TextView userInformationBirthDateTv = ViewBindings.findChildViewById(rootView, id);
      if (userInformationBirthDateTv == null) {
        break missingId;
      }

      id = R.id.userInformationCertList;
      RecyclerView userInformationCertList = ViewBindings.findChildViewById(rootView, id);
      if (userInformationCertList == null) {
        break missingId;
      }

      id = R.id.userInformationCertTv;
      TextView userInformationCertTv = ViewBindings.findChildViewById(rootView, id);
      if (userInformationCertTv == null) {
        break missingId;
      }

      id = R.id.userInformationGenderLayout;
      LinearLayout userInformationGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInformationGenderLayout == null) {
        break missingId;
      }

      id = R.id.userInformationGenderTv;
      TextView userInformationGenderTv = ViewBindings.findChildViewById(rootView, id);
      if (userInformationGenderTv == null) {
        break missingId;
      }

      id = R.id.userInformationHomeAddressLayout;
      RelativeLayout userInformationHomeAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInformationHomeAddressLayout == null) {
        break missingId;
      }

      id = R.id.userInformationHomeAddressTv;
      TextView userInformationHomeAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (userInformationHomeAddressTv == null) {
        break missingId;
      }

      id = R.id.userInformationNamedEdit;
      EditText userInformationNamedEdit = ViewBindings.findChildViewById(rootView, id);
      if (userInformationNamedEdit == null) {
        break missingId;
      }

      id = R.id.userInformationPhoneTv;
      TextView userInformationPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (userInformationPhoneTv == null) {
        break missingId;
      }

      id = R.id.userInformationWorkAddressLayout;
      RelativeLayout userInformationWorkAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInformationWorkAddressLayout == null) {
        break missingId;
      }

      id = R.id.userInformationWorkAddressTv;
      TextView userInformationWorkAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (userInformationWorkAddressTv == null) {
        break missingId;
      }

      // The root appears twice: once as the binding's root and once, through rootLayout, as
      // layout_2.
      return new ActivityUserInformationBinding((LinearLayout) rootView, rootLayout,
          mineAvatarHintTv, mineAvatarIv, userInformationAddCertTv, userInformationAddressLayout,
          userInformationApplyLayout, userInformationApplyTv, userInformationAvatarLayout,
          userInformationBirthDateLayout, userInformationBirthDateTv, userInformationCertList,
          userInformationCertTv, userInformationGenderLayout, userInformationGenderTv,
          userInformationHomeAddressLayout, userInformationHomeAddressTv, userInformationNamedEdit,
          userInformationPhoneTv, userInformationWorkAddressLayout, userInformationWorkAddressTv);
    }
    // Only reached after a break; getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown, not returned, so bind never yields a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
