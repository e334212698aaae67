/*
 * Binds the activity_add_edit_aed layout: a LinearLayout root plus 37 child views. These are a map
 * view, three image slots, text and edit fields, four radio buttons and a submit text. inflate
 * builds the view tree and hands it to bind. bind looks up every child by id in a fixed order and
 * stops at the first absent one. Only when every lookup succeeds does it call the private
 * constructor. So once an instance exists, every public field refers to a found view. The class
 * adds no listeners, state or behaviour beyond holding these references.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.md.yuhetong.R;

public final class ActivityAddEditAedBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. bind casts it to LinearLayout only after all
   * child lookups have succeeded.
   */
  private final LinearLayout rootView;

  /**
   * The binding only stores this map view and calls none of its methods.
   */
  public final TextureMapView addEditAedMapView;

  public final ImageView addEditMapHintCloseIv;

  public final LinearLayout addEditMapHintLayout;

  /**
   * Each of the three numbered image slots has the same trio of fields: an ImageView close icon, a
   * RoundedImageView and a LinearLayout. Their ids differ only in the digit 1, 2 or 3.
   */
  public final ImageView aedImg1CloseIv;

  public final RoundedImageView aedImg1SeIv;

  public final LinearLayout aedImg1UnLayout;

  public final ImageView aedImg2CloseIv;

  public final RoundedImageView aedImg2SeIv;

  public final LinearLayout aedImg2UnLayout;

  public final ImageView aedImg3CloseIv;

  public final RoundedImageView aedImg3SeIv;

  public final LinearLayout aedImg3UnLayout;

  /**
   * Declared as TextView despite the Edit suffix, as is aedInfoElectrodeTimeEdit. A layout that
   * uses an EditText here still binds, since EditText extends TextView, but a view of an unrelated
   * type makes bind throw ClassCastException.
   */
  public final TextView aedInfoBatteryTimeEdit;

  public final LinearLayout aedInfoBatteryTimeLayout;

  public final EditText aedInfoBrandEdit;

  public final TextView aedInfoElectrodeTimeEdit;

  public final LinearLayout aedInfoElectrodeTimeLayout;

  public final LinearLayout aedInfoLayout;

  public final EditText aedInfoNameEdit;

  public final EditText aedInfoPhoneEdit;

  public final EditText aedInfoSerialNumberEdit;

  public final RelativeLayout aedInstallAddressLayout;

  public final TextView aedInstallAddressTv;

  /**
   * The four RadioButtons are held as separate fields. The binding neither groups them nor sets
   * which one is checked.
   */
  public final RadioButton aedJiGuiNoCb;

  public final RadioButton aedJiGuiYesCb;

  public final RadioButton aedJiJiuNoCb;

  public final RadioButton aedJiJiuYesCb;

  public final RelativeLayout aedOpenTimeDayLayout;

  public final TextView aedOpenTimeDayTv;

  public final LinearLayout aedOpenTimeEndLayout;

  public final TextView aedOpenTimeEndTv;

  public final LinearLayout aedOpenTimeStartLayout;

  public final TextView aedOpenTimeStartTv;

  /**
   * Declared as EditText despite the Tv suffix, as is aedRemarkTv.
   */
  public final EditText aedOtherTimeTv;

  public final EditText aedPlaceAddressEdit;

  public final EditText aedRemarkTv;

  public final TextView aedSubmitTv;

  /**
   * Only bind calls this constructor. Its arguments are positional, and many share a type, so
   * swapping two same-typed arguments at the call in bind would still compile while wiring the
   * wrong views to fields.
   */
  private ActivityAddEditAedBinding(LinearLayout rootView, TextureMapView addEditAedMapView,
      ImageView addEditMapHintCloseIv, LinearLayout addEditMapHintLayout, ImageView aedImg1CloseIv,
      RoundedImageView aedImg1SeIv, LinearLayout aedImg1UnLayout, ImageView aedImg2CloseIv,
      RoundedImageView aedImg2SeIv, LinearLayout aedImg2UnLayout, ImageView aedImg3CloseIv,
      RoundedImageView aedImg3SeIv, LinearLayout aedImg3UnLayout, TextView aedInfoBatteryTimeEdit,
      LinearLayout aedInfoBatteryTimeLayout, EditText aedInfoBrandEdit,
      TextView aedInfoElectrodeTimeEdit, LinearLayout aedInfoElectrodeTimeLayout,
      LinearLayout aedInfoLayout, EditText aedInfoNameEdit, EditText aedInfoPhoneEdit,
      EditText aedInfoSerialNumberEdit, RelativeLayout aedInstallAddressLayout,
      TextView aedInstallAddressTv, RadioButton aedJiGuiNoCb, RadioButton aedJiGuiYesCb,
      RadioButton aedJiJiuNoCb, RadioButton aedJiJiuYesCb, RelativeLayout aedOpenTimeDayLayout,
      TextView aedOpenTimeDayTv, LinearLayout aedOpenTimeEndLayout, TextView aedOpenTimeEndTv,
      LinearLayout aedOpenTimeStartLayout, TextView aedOpenTimeStartTv, EditText aedOtherTimeTv,
      EditText aedPlaceAddressEdit, EditText aedRemarkTv, TextView aedSubmitTv) {
    this.rootView = rootView;
    this.addEditAedMapView = addEditAedMapView;
    this.addEditMapHintCloseIv = addEditMapHintCloseIv;
    this.addEditMapHintLayout = addEditMapHintLayout;
    this.aedImg1CloseIv = aedImg1CloseIv;
    this.aedImg1SeIv = aedImg1SeIv;
    this.aedImg1UnLayout = aedImg1UnLayout;
    this.aedImg2CloseIv = aedImg2CloseIv;
    this.aedImg2SeIv = aedImg2SeIv;
    this.aedImg2UnLayout = aedImg2UnLayout;
    this.aedImg3CloseIv = aedImg3CloseIv;
    this.aedImg3SeIv = aedImg3SeIv;
    this.aedImg3UnLayout = aedImg3UnLayout;
    this.aedInfoBatteryTimeEdit = aedInfoBatteryTimeEdit;
    this.aedInfoBatteryTimeLayout = aedInfoBatteryTimeLayout;
    this.aedInfoBrandEdit = aedInfoBrandEdit;
    this.aedInfoElectrodeTimeEdit = aedInfoElectrodeTimeEdit;
    this.aedInfoElectrodeTimeLayout = aedInfoElectrodeTimeLayout;
    this.aedInfoLayout = aedInfoLayout;
    this.aedInfoNameEdit = aedInfoNameEdit;
    this.aedInfoPhoneEdit = aedInfoPhoneEdit;
    this.aedInfoSerialNumberEdit = aedInfoSerialNumberEdit;
    this.aedInstallAddressLayout = aedInstallAddressLayout;
    this.aedInstallAddressTv = aedInstallAddressTv;
    this.aedJiGuiNoCb = aedJiGuiNoCb;
    this.aedJiGuiYesCb = aedJiGuiYesCb;
    this.aedJiJiuNoCb = aedJiJiuNoCb;
    this.aedJiJiuYesCb = aedJiJiuYesCb;
    this.aedOpenTimeDayLayout = aedOpenTimeDayLayout;
    this.aedOpenTimeDayTv = aedOpenTimeDayTv;
    this.aedOpenTimeEndLayout = aedOpenTimeEndLayout;
    this.aedOpenTimeEndTv = aedOpenTimeEndTv;
    this.aedOpenTimeStartLayout = aedOpenTimeStartLayout;
    this.aedOpenTimeStartTv = aedOpenTimeStartTv;
    this.aedOtherTimeTv = aedOtherTimeTv;
    this.aedPlaceAddressEdit = aedPlaceAddressEdit;
    this.aedRemarkTv = aedRemarkTv;
    this.aedSubmitTv = aedSubmitTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAddEditAedBinding inflate(LayoutInflater inflater) {
    // The root is inflated with no parent and left unattached. Its layout params from the XML are
    // therefore not resolved against any parent.
    return inflate(inflater, null, false);
  }

  public static ActivityAddEditAedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. That way inflate returns the new root rather than the
    // parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_add_edit_aed, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree that is already inflated, as long as its root is a LinearLayout that
   * holds all 37 ids.
   */
  public static ActivityAddEditAedBinding bind(View rootView) {
    // The first missing child view breaks out to the exception below with its id.
    int id;
    // Each step stores the id before searching. When a lookup fails and breaks out, id therefore
    // still names the view that failed.
    missingId: {
      id = R.id.addEditAedMapView;
      // findChildViewById returns a generic type, so the cast to TextureMapView happens on this
      // assignment. A view with this id but a different type throws ClassCastException rather than
      // breaking out.
      TextureMapView addEditAedMapView = ViewBindings.findChildViewById(rootView, id);
      if (addEditAedMapView == null) {
        break missingId;
      }

      id = R.id.addEditMapHintCloseIv;
      ImageView addEditMapHintCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (addEditMapHintCloseIv == null) {
        break missingId;
      }

      id = R.id.addEditMapHintLayout;
      LinearLayout addEditMapHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (addEditMapHintLayout == null) {
        break missingId;
      }

      id = R.id.aedImg1CloseIv;
      ImageView aedImg1CloseIv = ViewBindings.findChildViewById(rootView, id);
      if (aedImg1CloseIv == null) {
        break missingId;
      }

      id = R.id.aedImg1SeIv;
      RoundedImageView aedImg1SeIv = ViewBindings.findChildViewById(rootView, id);
      if (aedImg1SeIv == null) {
        break missingId;
      }

      id = R.id.aedImg1UnLayout;
      LinearLayout aedImg1UnLayout = ViewBindings.findChildViewById(rootView, id);
      if (aedImg1UnLayout == null) {
        break missingId;
      }

      id = R.id.aedImg2CloseIv;
      ImageView aedImg2CloseIv = ViewBindings.findChildViewById(rootView, id);
      if (aedImg2CloseIv == null) {
        break missingId;
      }

      id = R.id.aedImg2SeIv;
      RoundedImageView aedImg2SeIv = ViewBindings.findChildViewById(rootView, id);
      if (aedImg2SeIv == null) {
        break missingId;
      }

      id = R.id.aedImg2UnLayout;
      LinearLayout aedImg2UnLayout = ViewBindings.findChildViewById(rootView, id);
      if (aedImg2UnLayout == null) {
        break missingId;
      }

      id = R.id.aedImg3CloseIv;
      ImageView aedImg3CloseIv = ViewBindings.findChildViewById(rootView, id);
      if (aedImg3CloseIv == null) {
        break missingId;
      }

      id = R.id.aedImg3SeIv;
      RoundedImageView aedImg3SeIv = ViewBindings.findChildViewById(rootView, id);
      if (aedImg3SeIv == null) {
        break missingId;
      }

      id = R.id.aedImg3UnLayout;
      LinearLayout aedImg3UnLayout = ViewBindings.findChildViewById(rootView, id);
      if (aedImg3UnLayout == null) {
        break missingId;
      }

      // Typed as TextView, so any TextView subclass placed in the layout under this id passes the
      // check.
      id = R.id.aedInfoBatteryTimeEdit;
      TextView aedInfoBatteryTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (aedInfoBatteryTimeEdit == null) {
        break missingId;
      }

      id = R.id.aedInfoBatteryTimeLayout;
      LinearLayout aedInfoBatteryTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (aedInfoBatteryTimeLayout == null) {
        break missingId;
      }

      id = R.id.aedInfoBrandEdit;
      EditText aedInfoBrandEdit = ViewBindings.findChildViewById(rootView, id);
      if (aedInfoBrandEdit == null) {
        break missingId;
      }

      id = R.id.aedInfoElectrodeTimeEdit;
      TextView aedInfoElectrodeTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (aedInfoElectrodeTimeEdit == null) {
        break missingId;
      }

      id = R.id.aedInfoElectrodeTimeLayout;
      LinearLayout aedInfoElectrodeTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (aedInfoElectrodeTimeLayout == null) {
        break missingId;
      }

      id = R.id.aedInfoLayout;
      LinearLayout aedInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (aedInfoLayout == null) {
        break missingId;
      }

      id = R.id.aedInfoNameEdit;
      EditText aedInfoNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (aedInfoNameEdit == null) {
        break missingId;
      }

      id = R.id.aedInfoPhoneEdit;
      EditText aedInfoPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (aedInfoPhoneEdit == null) {
        break missingId;
      }

      id = R.id.aedInfoSerialNumberEdit;
      EditText aedInfoSerialNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (aedInfoSerialNumberEdit == null) {
        break missingId;
      }

      id = R.id.aedInstallAddressLayout;
      RelativeLayout aedInstallAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (aedInstallAddressLayout == null) {
        break missingId;
      }

      id = R.id.aedInstallAddressTv;
      TextView aedInstallAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (aedInstallAddressTv == null) {
        break missingId;
      }

      // The four radio buttons are checked one by one, No before Yes, in the same order as their
      // fields.
      id = R.id.aedJiGuiNoCb;
      RadioButton aedJiGuiNoCb = ViewBindings.findChildViewById(rootView, id);
      if (aedJiGuiNoCb == null) {
        break missingId;
      }

      id = R.id.aedJiGuiYesCb;
      RadioButton aedJiGuiYesCb = ViewBindings.findChildViewById(rootView, id);
      if (aedJiGuiYesCb == null) {
        break missingId;
      }

      id = R.id.aedJiJiuNoCb;
      RadioButton aedJiJiuNoCb = ViewBindings.findChildViewById(rootView, id);
      if (aedJiJiuNoCb == null) {
        break missingId;
      }

      id = R.id.aedJiJiuYesCb;
      RadioButton aedJiJiuYesCb = ViewBindings.findChildViewById(rootView, id);
      if (aedJiJiuYesCb == null) {
        break missingId;
      }

      id = R.id.aedOpenTimeDayLayout;
      RelativeLayout aedOpenTimeDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (aedOpenTimeDayLayout == null) {
        break missingId;
      }

      id = R.id.aedOpenTimeDayTv;
      TextView aedOpenTimeDayTv = ViewBindings.findChildViewById(rootView, id);
      if (aedOpenTimeDayTv == null) {
        break missingId;
      }

      id = R.id.aedOpenTimeEndLayout;
      LinearLayout aedOpenTimeEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (aedOpenTimeEndLayout == null) {
        break missingId;
      }

      id = R.id.aedOpenTimeEndTv;
      TextView aedOpenTimeEndTv = ViewBindings.findChildViewById(rootView, id);
      if (aedOpenTimeEndTv == null) {
        break missingId;
      }

      id = R.id.aedOpenTimeStartLayout;
      LinearLayout aedOpenTimeStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (aedOpenTimeStartLayout == null) {
        break missingId;
      }

      id = R.id.aedOpenTimeStartTv;
      TextView aedOpenTimeStartTv = ViewBindings.findChildViewById(rootView, id);
      if (aedOpenTimeStartTv == null) {
        break missingId;
      }

      // Typed as EditText, so a plain TextView with this id would fail the cast here.
      id = R.id.aedOtherTimeTv;
      EditText aedOtherTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (aedOtherTimeTv == null) {
        break missingId;
      }

      id = R.id.aedPlaceAddressEdit;
      EditText aedPlaceAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (aedPlaceAddressEdit == null) {
        break missingId;
      }

      id = R.id.aedRemarkTv;
      EditText aedRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (aedRemarkTv == null) {
        break missingId;
      }

      // This is the last lookup. Reaching its success path means all 37 views were found.
      id = R.id.aedSubmitTv;
      TextView aedSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (aedSubmitTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup. A root of another type
      // throws ClassCastException even when all the children exist.
      return new ActivityAddEditAedBinding((LinearLayout) rootView, addEditAedMapView,
          addEditMapHintCloseIv, addEditMapHintLayout, aedImg1CloseIv, aedImg1SeIv,
          aedImg1UnLayout, aedImg2CloseIv, aedImg2SeIv, aedImg2UnLayout, aedImg3CloseIv,
          aedImg3SeIv, aedImg3UnLayout, aedInfoBatteryTimeEdit, aedInfoBatteryTimeLayout,
          aedInfoBrandEdit, aedInfoElectrodeTimeEdit, aedInfoElectrodeTimeLayout, aedInfoLayout,
          aedInfoNameEdit, aedInfoPhoneEdit, aedInfoSerialNumberEdit, aedInstallAddressLayout,
          aedInstallAddressTv, aedJiGuiNoCb, aedJiGuiYesCb, aedJiJiuNoCb, aedJiJiuYesCb,
          aedOpenTimeDayLayout, aedOpenTimeDayTv, aedOpenTimeEndLayout, aedOpenTimeEndTv,
          aedOpenTimeStartLayout, aedOpenTimeStartTv, aedOtherTimeTv, aedPlaceAddressEdit,
          aedRemarkTv, aedSubmitTv);
    }
    // Resources.getResourceName yields a package:type/entry string. For example, if only
    // aedSubmitTv is absent, the 36 earlier lookups succeed, id equals R.id.aedSubmitTv, and the
    // message ends in id/aedSubmitTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. Lookups after it never run, so other absent views
    // stay unreported until this one is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
