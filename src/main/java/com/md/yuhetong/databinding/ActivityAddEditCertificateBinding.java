/*
 * Binds the add/edit certificate layout to typed view fields so callers can use those fields
 * instead of looking views up by id. Callers get an instance from inflate, which builds the view
 * tree and passes its root to bind, or from bind directly on a tree that is already inflated. bind
 * resolves fifteen child views and hands them, with the root, to the private constructor, which
 * stores each in a final field. If any child is absent, a NullPointerException names its id and no
 * binding is returned.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.md.yuhetong.R;

public final class ActivityAddEditCertificateBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, exposed only through getRoot. bind casts it to
   * LinearLayout, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addEditCertificateDeleteTv;

  @NonNull
  public final ImageView addEditCertificateImg1CloseIv;

  /**
   * Each of the two image slots has a RoundedImageView, a close ImageView and a "not image"
   * LinearLayout. bind only checks that all six exist; it sets no visibility or image on them.
   */
  @NonNull
  public final RoundedImageView addEditCertificateImg1Iv;

  @NonNull
  public final ImageView addEditCertificateImg2CloseIv;

  @NonNull
  public final RoundedImageView addEditCertificateImg2Iv;

  @NonNull
  public final LinearLayout addEditCertificateNotImg1Layout;

  @NonNull
  public final LinearLayout addEditCertificateNotImg2Layout;

  @NonNull
  public final TextView addEditCertificateSaveTv;

  /**
   * Declared as a plain View, so using any widget-specific method through this field needs a cast.
   */
  @NonNull
  public final View bottomLine;

  /**
   * The type, start time and end time rows each have a LinearLayout field and a TextView field,
   * and each is looked up separately by id.
   */
  @NonNull
  public final LinearLayout certificateEndTimeLayout;

  @NonNull
  public final TextView certificateEndTimeTv;

  @NonNull
  public final LinearLayout certificateStartTimeLayout;

  @NonNull
  public final TextView certificateStartTimeTv;

  @NonNull
  public final LinearLayout certificateTypeLayout;

  @NonNull
  public final TextView certificateTypeTv;

  private ActivityAddEditCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addEditCertificateDeleteTv,
      @NonNull ImageView addEditCertificateImg1CloseIv,
      @NonNull RoundedImageView addEditCertificateImg1Iv,
      @NonNull ImageView addEditCertificateImg2CloseIv,
      @NonNull RoundedImageView addEditCertificateImg2Iv,
      @NonNull LinearLayout addEditCertificateNotImg1Layout,
      @NonNull LinearLayout addEditCertificateNotImg2Layout,
      @NonNull TextView addEditCertificateSaveTv, @NonNull View bottomLine,
      @NonNull LinearLayout certificateEndTimeLayout, @NonNull TextView certificateEndTimeTv,
      @NonNull LinearLayout certificateStartTimeLayout, @NonNull TextView certificateStartTimeTv,
      @NonNull LinearLayout certificateTypeLayout, @NonNull TextView certificateTypeTv) {
    this.rootView = rootView;
    this.addEditCertificateDeleteTv = addEditCertificateDeleteTv;
    this.addEditCertificateImg1CloseIv = addEditCertificateImg1CloseIv;
    this.addEditCertificateImg1Iv = addEditCertificateImg1Iv;
    this.addEditCertificateImg2CloseIv = addEditCertificateImg2CloseIv;
    this.addEditCertificateImg2Iv = addEditCertificateImg2Iv;
    this.addEditCertificateNotImg1Layout = addEditCertificateNotImg1Layout;
    this.addEditCertificateNotImg2Layout = addEditCertificateNotImg2Layout;
    this.addEditCertificateSaveTv = addEditCertificateSaveTv;
    this.bottomLine = bottomLine;
    this.certificateEndTimeLayout = certificateEndTimeLayout;
    this.certificateEndTimeTv = certificateEndTimeTv;
    this.certificateStartTimeLayout = certificateStartTimeLayout;
    this.certificateStartTimeTv = certificateStartTimeTv;
    this.certificateTypeLayout = certificateTypeLayout;
    this.certificateTypeTv = certificateTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEditCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the call returns the
    // layout root itself rather than the parent. The parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_add_edit_certificate, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run the same way whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityAddEditCertificateBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out to report its id.
    int id;
    // Each lookup assigns id first. When a break leaves this block, id still names the view that
    // was just missing, and the code after the block reports it. The return inside the block is
    // the only path that skips the throw.
    missingId: {
      // Lookups stop at the first failure. If both the delete and save views are absent, only the
      // delete id is reported.
      id = R.id.addEditCertificateDeleteTv;
      TextView addEditCertificateDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (addEditCertificateDeleteTv == null) {
        break missingId;
      }

      id = R.id.addEditCertificateImg1CloseIv;
      ImageView addEditCertificateImg1CloseIv = ViewBindings.findChildViewById(rootView, id);
      if (addEditCertificateImg1CloseIv == null) {
        break missingId;
      }

      id = R.id.addEditCertificateImg1Iv;
      RoundedImageView addEditCertificateImg1Iv = ViewBindings.findChildViewById(rootView, id);
      if (addEditCertificateImg1Iv == null) {
        break missingId;
      }

      id = R.id.addEditCertificateImg2CloseIv;
      ImageView addEditCertificateImg2CloseIv = ViewBindings.findChildViewById(rootView, id);
      if (addEditCertificateImg2CloseIv == null) {
        break missingId;
      }

      id = R.id.addEditCertificateImg2Iv;
      RoundedImageView addEditCertificateImg2Iv = ViewBindings.findChildViewById(rootView, id);
      if (addEditCertificateImg2Iv == null) {
        break missingId;
      }

      id = R.id.addEditCertificateNotImg1Layout;
      LinearLayout addEditCertificateNotImg1Layout = ViewBindings.findChildViewById(rootView, id);
      if (addEditCertificateNotImg1Layout == null) {
        break missingId;
      }

      id = R.id.addEditCertificateNotImg2Layout;
      LinearLayout addEditCertificateNotImg2Layout = ViewBindings.findChildViewById(rootView, id);
      if (addEditCertificateNotImg2Layout == null) {
        break missingId;
      }

      id = R.id.addEditCertificateSaveTv;
      TextView addEditCertificateSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (addEditCertificateSaveTv == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.certificateEndTimeLayout;
      LinearLayout certificateEndTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateEndTimeLayout == null) {
        break missingId;
      }

      id = R.id.certificateEndTimeTv;
      TextView certificateEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (certificateEndTimeTv == null) {
        break missingId;
      }

      id = R.id.certificateStartTimeLayout;
      LinearLayout certificateStartTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateStartTimeLayout == null) {
        break missingId;
      }

      id = R.id.certificateStartTimeTv;
      TextView certificateStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (certificateStartTimeTv == null) {
        break missingId;
      }

      id = R.id.certificateTypeLayout;
      LinearLayout certificateTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateTypeLayout == null) {
        break missingId;
      }

      id = R.id.certificateTypeTv;
      TextView certificateTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (certificateTypeTv == null) {
        break missingId;
      }

      // By this point all fifteen children are non-null. The cast assumes the layout root is a
      // LinearLayout.
      return new ActivityAddEditCertificateBinding((LinearLayout) rootView,
          addEditCertificateDeleteTv, addEditCertificateImg1CloseIv, addEditCertificateImg1Iv,
          addEditCertificateImg2CloseIv, addEditCertificateImg2Iv, addEditCertificateNotImg1Layout,
          addEditCertificateNotImg2Layout, addEditCertificateSaveTv, bottomLine,
          certificateEndTimeLayout, certificateEndTimeTv, certificateStartTimeLayout,
          certificateStartTimeTv, certificateTypeLayout, certificateTypeTv);
    }
    // getResourceName turns the int id into "package:type/entry" form. For example, a missing save
    // view is reported with a name ending in "id/addEditCertificateSaveTv".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and through inflate, so a partly filled binding never
    // reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
