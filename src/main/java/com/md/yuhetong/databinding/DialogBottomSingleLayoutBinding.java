/*
 * Binds a bottom single-choice layout: a title, a cancel text and a RecyclerView inside a
 * LinearLayout root. inflate builds R.layout.dialog_bottom_single_layout and hands it to bind.
 * bind finds the cancel text, the list and the title in that order, then wraps them together with
 * the root. A missing view stops bind with a NullPointerException naming its id.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class DialogBottomSingleLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogBottomSingleCancelTv;

    /**
     * bind sets neither an adapter nor a layout manager on this list; it is handed over exactly as
     * found.
     */
    @NonNull
    public final RecyclerView dialogBottomSingleContentList;

    /**
     * Alias of the root view, filled by a cast in bind rather than by a lookup.
     */
    @NonNull
    public final LinearLayout dialogBottomSingleLayout;

    @NonNull
    public final TextView dialogBottomSingleTitleTv;

    private DialogBottomSingleLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dialogBottomSingleCancelTv,
            @NonNull RecyclerView dialogBottomSingleContentList,
            @NonNull LinearLayout dialogBottomSingleLayout,
            @NonNull TextView dialogBottomSingleTitleTv) {
        this.rootView = rootView;
        this.dialogBottomSingleCancelTv = dialogBottomSingleCancelTv;
        this.dialogBottomSingleContentList = dialogBottomSingleContentList;
        this.dialogBottomSingleLayout = dialogBottomSingleLayout;
        this.dialogBottomSingleTitleTv = dialogBottomSingleTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomSingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's LayoutParams here; passing attachToParent true with a
        // null parent fails at the addView below.
        View root = inflater.inflate(R.layout.dialog_bottom_single_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomSingleLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dialogBottomSingleCancelTv;
            TextView dialogBottomSingleCancelTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogBottomSingleCancelTv == null) {
                break missingId;
            }

            id = R.id.dialogBottomSingleContentList;
            RecyclerView dialogBottomSingleContentList = ViewBindings.findChildViewById(rootView, id);
            if (dialogBottomSingleContentList == null) {
                break missingId;
            }

            // The root cast sits between lookups, so a ViewGroup root of another type passes the
            // first two lookups and then throws ClassCastException here, before the title is
            // checked.
            LinearLayout dialogBottomSingleLayout = (LinearLayout) rootView;

            id = R.id.dialogBottomSingleTitleTv;
            TextView dialogBottomSingleTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogBottomSingleTitleTv == null) {
                break missingId;
            }

            return new DialogBottomSingleLayoutBinding((LinearLayout) rootView,
                    dialogBottomSingleCancelTv, dialogBottomSingleContentList,
                    dialogBottomSingleLayout, dialogBottomSingleTitleTv);
        }
        // id is the first of the three lookups that failed; for example, a layout without the
        // title reports R.id.dialogBottomSingleTitleTv through its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
