/*
 * Wraps the activity_h5_web layout, whose RelativeLayout root must contain a WebView with id
 * h5WebView. inflate always goes through bind, which throws NullPointerException naming the id
 * when that view is absent.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class ActivityH5WebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView h5WebView;

  private ActivityH5WebBinding(@NonNull RelativeLayout rootView, @NonNull WebView h5WebView) {
    this.rootView = rootView;
    this.h5WebView = h5WebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5WebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5WebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true, the root is added to parent manually, so parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_h5_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5WebBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on a failed lookup, so control falls through to the error path
    // with id still set.
    missingId: {
      id = R.id.h5WebView;
      WebView h5WebView = ViewBindings.findChildViewById(rootView, id);
      if (h5WebView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityH5WebBinding((RelativeLayout) rootView, h5WebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
