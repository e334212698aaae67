/*
 * Binds a single item row whose root is a RelativeLayout holding one TextView. inflate builds
 * R.layout.dialog_bottom_single_item_layout and passes it to bind. bind casts the root, looks up
 * dialogBottomSingleItemTv below it, and either returns the binding or throws a
 * NullPointerException naming that id.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class DialogBottomSingleItemLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as the root: bind does not look this up but reuses the cast root view.
     */
    @NonNull
    public final RelativeLayout dialogBottomSingleItemLayout;

    @NonNull
    public final TextView dialogBottomSingleItemTv;

    private DialogBottomSingleItemLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout dialogBottomSingleItemLayout,
            @NonNull TextView dialogBottomSingleItemTv) {
        this.rootView = rootView;
        this.dialogBottomSingleItemLayout = dialogBottomSingleItemLayout;
        this.dialogBottomSingleItemTv = dialogBottomSingleItemTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the parent only supplies layout params here; when
        // attachToParent is true, it must be non-null for the addView below.
        View root = inflater.inflate(R.layout.dialog_bottom_single_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomSingleItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A root of any other type fails this cast with ClassCastException before the text
            // view is looked up.
            RelativeLayout dialogBottomSingleItemLayout = (RelativeLayout) rootView;

            id = R.id.dialogBottomSingleItemTv;
            // The lookup covers only the root's descendants, and the result is cast to TextView
            // here, so a non-TextView with this id throws ClassCastException.
            TextView dialogBottomSingleItemTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogBottomSingleItemTv == null) {
                break missingId;
            }

            return new DialogBottomSingleItemLayoutBinding((RelativeLayout) rootView,
                    dialogBottomSingleItemLayout, dialogBottomSingleItemTv);
        }
        // With only one lookup, id here is always R.id.dialogBottomSingleItemTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
