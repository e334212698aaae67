/*
 * Binds the activity_login layout: a CheckBox, two EditTexts and three TextViews beneath a
 * LinearLayout root. inflate creates the views and calls bind, which finds the six children by id
 * in declaration order and stores them in final public fields. A missing child stops binding at
 * that point with a NullPointerException carrying the id's resource name.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox loginAgreementCb;

  @NonNull
  public final TextView loginAgreementTv;

  @NonNull
  public final EditText loginCodeEdit;

  @NonNull
  public final TextView loginNextTv;

  @NonNull
  public final EditText loginPhoneEdit;

  @NonNull
  public final TextView loginSendCodeTv;

  /**
   * Only bind calls this private constructor, after every argument has been found, so no field is
   * ever null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox loginAgreementCb, @NonNull TextView loginAgreementTv,
      @NonNull EditText loginCodeEdit, @NonNull TextView loginNextTv,
      @NonNull EditText loginPhoneEdit, @NonNull TextView loginSendCodeTv) {
    this.rootView = rootView;
    this.loginAgreementCb = loginAgreementCb;
    this.loginAgreementTv = loginAgreementTv;
    this.loginCodeEdit = loginCodeEdit;
    this.loginNextTv = loginNextTv;
    this.loginPhoneEdit = loginPhoneEdit;
    this.loginSendCodeTv = loginSendCodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, with parent as the layout-parameter source. The explicit addView below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Breaking out of the labeled block skips construction and
    // lands on the error path with id naming the missing view. So with loginCodeEdit absent, the
    // message names loginCodeEdit and loginNextTv is never searched.
    missingId: {
      id = R.id.loginAgreementCb;
      // Because the variable is a CheckBox, a view with this id of another type causes
      // ClassCastException, not the missing-view path.
      CheckBox loginAgreementCb = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreementCb == null) {
        break missingId;
      }

      id = R.id.loginAgreementTv;
      TextView loginAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreementTv == null) {
        break missingId;
      }

      id = R.id.loginCodeEdit;
      EditText loginCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeEdit == null) {
        break missingId;
      }

      id = R.id.loginNextTv;
      TextView loginNextTv = ViewBindings.findChildViewById(rootView, id);
      if (loginNextTv == null) {
        break missingId;
      }

      id = R.id.loginPhoneEdit;
      EditText loginPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneEdit == null) {
        break missingId;
      }

      id = R.id.loginSendCodeTv;
      TextView loginSendCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (loginSendCodeTv == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, loginAgreementCb, loginAgreementTv,
          loginCodeEdit, loginNextTv, loginPhoneEdit, loginSendCodeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
