/*
 * Binds the activity_html_text layout, whose RelativeLayout root holds a RichTextView with id
 * webHtmlView. inflate builds the views and calls bind. bind returns the holder, or throws
 * NullPointerException naming webHtmlView's resource when that child is missing.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;
import com.md.yuhetong.common.utils.RichTextView;

public final class ActivityHtmlTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RichTextView webHtmlView;

  private ActivityHtmlTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RichTextView webHtmlView) {
    this.rootView = rootView;
    this.webHtmlView = webHtmlView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtmlTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtmlTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attachment, if asked for,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_html_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHtmlTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webHtmlView;
      // The lookup is typed by the variable, so a view with this id that is not a RichTextView
      // fails with ClassCastException rather than coming back as null.
      RichTextView webHtmlView = ViewBindings.findChildViewById(rootView, id);
      if (webHtmlView == null) {
        break missingId;
      }

      return new ActivityHtmlTextBinding((RelativeLayout) rootView, webHtmlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
