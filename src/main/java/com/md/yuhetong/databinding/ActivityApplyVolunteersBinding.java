/*
 * Gives typed access to the children of the activity_apply_volunteers layout. Both inflate
 * overloads end in bind. bind looks up each of the 18 required child views by id under the given
 * root, and only then calls the private constructor, so an instance exists only when every field
 * is non-null. The first id that cannot be found stops the lookup, and its full resource name is
 * reported in a NullPointerException. The root must be a LinearLayout, since bind casts it to one
 * for getRoot.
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

/**
 * Holds the views of activity_apply_volunteers, each looked up once.
 */
public final class ActivityApplyVolunteersBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; it is whatever view was passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and each public field below hold the child whose id has the same name as the field; all
   * are final and set once by the constructor, so a binding always refers to the views of a single
   * inflation.
   */
  @NonNull
  public final TextView addEditCertificateSaveTv;

  @NonNull
  public final LinearLayout applyVolunteersAddCertLayout;

  @NonNull
  public final TextView applyVolunteersAddCertTv;

  @NonNull
  public final TextView applyVolunteersAvatarHintTv;

  @NonNull
  public final RoundedImageView applyVolunteersAvatarIv;

  @NonNull
  public final LinearLayout applyVolunteersAvatarLayout;

  @NonNull
  public final LinearLayout applyVolunteersBirthDateLayout;

  @NonNull
  public final TextView applyVolunteersBirthDateTv;

  /**
   * Only the view is bound here; its adapter and layout manager are left to the code that uses the
   * binding.
   */
  @NonNull
  public final RecyclerView applyVolunteersCertList;

  @NonNull
  public final TextView applyVolunteersCertTv;

  @NonNull
  public final LinearLayout applyVolunteersGenderLayout;

  @NonNull
  public final TextView applyVolunteersGenderTv;

  @NonNull
  public final RelativeLayout applyVolunteersHomeAddressLayout;

  @NonNull
  public final TextView applyVolunteersHomeAddressTv;

  @NonNull
  public final EditText applyVolunteersNamedEdit;

  @NonNull
  public final TextView applyVolunteersPhoneTv;

  @NonNull
  public final RelativeLayout applyVolunteersWorkAddressLayout;

  @NonNull
  public final TextView applyVolunteersWorkAddressTv;

  /**
   * Private so that bind is the only way to create a binding; it just stores the views bind has
   * already found.
   */
  private ActivityApplyVolunteersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addEditCertificateSaveTv,
      @NonNull LinearLayout applyVolunteersAddCertLayout,
      @NonNull TextView applyVolunteersAddCertTv,
      @NonNull TextView applyVolunteersAvatarHintTv,
      @NonNull RoundedImageView applyVolunteersAvatarIv,
      @NonNull LinearLayout applyVolunteersAvatarLayout,
      @NonNull LinearLayout applyVolunteersBirthDateLayout,
      @NonNull TextView applyVolunteersBirthDateTv,
      @NonNull RecyclerView applyVolunteersCertList,
      @NonNull TextView applyVolunteersCertTv,
      @NonNull LinearLayout applyVolunteersGenderLayout,
      @NonNull TextView applyVolunteersGenderTv,
      @NonNull RelativeLayout applyVolunteersHomeAddressLayout,
      @NonNull TextView applyVolunteersHomeAddressTv,
      @NonNull EditText applyVolunteersNamedEdit,
      @NonNull TextView applyVolunteersPhoneTv,
      @NonNull RelativeLayout applyVolunteersWorkAddressLayout,
      @NonNull TextView applyVolunteersWorkAddressTv) {
    this.rootView = rootView;
    this.addEditCertificateSaveTv = addEditCertificateSaveTv;
    this.applyVolunteersAddCertLayout = applyVolunteersAddCertLayout;
    this.applyVolunteersAddCertTv = applyVolunteersAddCertTv;
    this.applyVolunteersAvatarHintTv = applyVolunteersAvatarHintTv;
    this.applyVolunteersAvatarIv = applyVolunteersAvatarIv;
    this.applyVolunteersAvatarLayout = applyVolunteersAvatarLayout;
    this.applyVolunteersBirthDateLayout = applyVolunteersBirthDateLayout;
    this.applyVolunteersBirthDateTv = applyVolunteersBirthDateTv;
    this.applyVolunteersCertList = applyVolunteersCertList;
    this.applyVolunteersCertTv = applyVolunteersCertTv;
    this.applyVolunteersGenderLayout = applyVolunteersGenderLayout;
    this.applyVolunteersGenderTv = applyVolunteersGenderTv;
    this.applyVolunteersHomeAddressLayout = applyVolunteersHomeAddressLayout;
    this.applyVolunteersHomeAddressTv = applyVolunteersHomeAddressTv;
    this.applyVolunteersNamedEdit = applyVolunteersNamedEdit;
    this.applyVolunteersPhoneTv = applyVolunteersPhoneTv;
    this.applyVolunteersWorkAddressLayout = applyVolunteersWorkAddressLayout;
    this.applyVolunteersWorkAddressTv = applyVolunteersWorkAddressTv;
  }

  /**
   * Returns the LinearLayout bind received; the narrower return type overrides
   * ViewBinding.getRoot's View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout root's layout_ attributes get no
   * LayoutParams until something adds the root to a parent.
   */
  @NonNull
  public static ActivityApplyVolunteersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyVolunteersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root from its
    // layout_ attributes. attachToParent is never forwarded: attaching is done by addView below,
    // so root stays the inflated layout root rather than the parent that inflate returns when it
    // attaches the layout itself.
    View root = inflater.inflate(R.layout.activity_apply_volunteers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyVolunteersBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a lookup breaks out of the block it still
    // names the missing view for the message built after it.
    int id;
    // A lookup that returns null leaves this labelled block at once and skips the rest; control
    // only gets past the block through such a break, because when all 18 views are found the
    // return inside it ends the method.
    missingId: {
      id = R.id.addEditCertificateSaveTv;
      // findChildViewById searches below rootView and yields null when nothing there has this id.
      // The declared type of the variable decides the cast, so a child with the right id but
      // another view class fails with ClassCastException rather than null.
      TextView addEditCertificateSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (addEditCertificateSaveTv == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are absent the first in this order is the
      // one reported. For example, with both applyVolunteersGenderTv and applyVolunteersPhoneTv
      // missing, the message names applyVolunteersGenderTv.
      id = R.id.applyVolunteersAddCertLayout;
      LinearLayout applyVolunteersAddCertLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyVolunteersAddCertLayout == null) {
        break missingId;
      }

      id = R.id.applyVolunteersAddCertTv;
      TextView applyVolunteersAddCertTv = ViewBindings.findChildViewById(rootView, id);
      if (applyVolunteersAddCertTv == null) {
        break missingId;
      }

      id = R.id.applyVolunteersAvatarHintTv;
      TextView applyVolunteersAvatarHintTv = ViewBindings.findChildViewById(rootView, id);
      if (applyVolunteersAvatarHintTv == null) {
        break missingId;
      }

      id = R.id.applyVolunteersAvatarIv;
      RoundedImageView applyVolunteersAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (applyVolunteersAvatarIv == null) {
        break missingId;
      }

      id = R.id.applyVolunteersAvatarLayout;
      LinearLayout applyVolunteersAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyVolunteersAvatarLayout == null) {
        break missingId;
      }

      id = R.id.applyVolunteersBirthDateLayout;
      LinearLayout applyVolunteersBirthDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyVolunteersBirthDateLayout == null) {
        break missingId;
      }

      id = R.id.applyVolunteersBirthDateTv;
      TextView applyVolunteersBirthDateTv = ViewBindings.findChildViewById(rootView, id);
      if (applyVolunteersBirthDateTv == null) {
        break missingId;
      }

      id = R.id.applyVolunteersCertList;
      RecyclerView applyVolunteersCertList = ViewBindings.findChildViewById(rootView, id);
      if (applyVolunteersCertList == null) {
        break missingId;
      }

      id = R.id.applyVolunteersCertTv;
      TextView applyVolunteersCertTv = ViewBindings.findChildViewById(rootView, id);
      if (applyVolunteersCertTv == null) {
        break missingId;
      }

      id = R.id.applyVolunteersGenderLayout;
      LinearLayout applyVolunteersGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyVolunteersGenderLayout == null) {
        break missingId;
      }

      id = R.id.applyVolunteersGenderTv;
      TextView applyVolunteersGenderTv = ViewBindings.findChildViewById(rootView, id);
      if (applyVolunteersGenderTv == null) {
        break missingId;
      }

      id = R.id.applyVolunteersHomeAddressLayout;
      RelativeLayout applyVolunteersHomeAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyVolunteersHomeAddressLayout == null) {
        break missingId;
      }

      id = R.id.applyVolunteersHomeAddressTv;
      TextView applyVolunteersHomeAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (applyVolunteersHomeAddressTv == null) {
        break missingId;
      }

      id = R.id.applyVolunteersNamedEdit;
      EditText applyVolunteersNamedEdit = ViewBindings.findChildViewById(rootView, id);
      if (applyVolunteersNamedEdit == null) {
        break missingId;
      }

      id = R.id.applyVolunteersPhoneTv;
      TextView applyVolunteersPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (applyVolunteersPhoneTv == null) {
        break missingId;
      }

      id = R.id.applyVolunteersWorkAddressLayout;
      RelativeLayout applyVolunteersWorkAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyVolunteersWorkAddressLayout == null) {
        break missingId;
      }

      id = R.id.applyVolunteersWorkAddressTv;
      TextView applyVolunteersWorkAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (applyVolunteersWorkAddressTv == null) {
        break missingId;
      }

      // Reached only with every lookup non-null; the cast throws ClassCastException if bind was
      // given a root of another type.
      return new ActivityApplyVolunteersBinding((LinearLayout) rootView, addEditCertificateSaveTv,
          applyVolunteersAddCertLayout, applyVolunteersAddCertTv, applyVolunteersAvatarHintTv,
          applyVolunteersAvatarIv, applyVolunteersAvatarLayout, applyVolunteersBirthDateLayout,
          applyVolunteersBirthDateTv, applyVolunteersCertList, applyVolunteersCertTv,
          applyVolunteersGenderLayout, applyVolunteersGenderTv, applyVolunteersHomeAddressLayout,
          applyVolunteersHomeAddressTv, applyVolunteersNamedEdit, applyVolunteersPhoneTv,
          applyVolunteersWorkAddressLayout, applyVolunteersWorkAddressTv);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: com.md.yuhetong:id/applyVolunteersPhoneTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
