/*
 * Holds typed references to the views of dialog_bottom_to_aed_layout: text views, image views,
 * three RoundedImageViews, a NestedScrollView and several layouts. inflate builds that layout with
 * the given inflater and passes the tree to bind. bind looks up sixteen ids below the root one
 * after another and stops at the first id it cannot find with a NullPointerException naming it.
 * Only after all sixteen lookups succeed does it cast the root, which then fills both rootView and
 * layout_2. Nothing here sets text, images or listeners; it only finds the views and hands them to
 * the constructor.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.md.yuhetong.R;

/**
 * Binding for dialog_bottom_to_aed_layout. It has seventeen view fields: sixteen are looked up
 * below the root, and layout_2 is the root itself.
 */
public final class DialogBottomToAedLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bottomToAedAddressTv;

    @NonNull
    public final ImageView bottomToAedCloseIv;

    @NonNull
    public final TextView bottomToAedCorrectionTv;

    @NonNull
    public final TextView bottomToAedDistanceTv;

    @NonNull
    public final ImageView bottomToAedIconIv;

    /**
     * The three RoundedImageView fields are found and checked the same way as the plain views;
     * bind does nothing to them beyond the presence check and the cast.
     */
    @NonNull
    public final RoundedImageView bottomToAedImg1Iv;

    @NonNull
    public final RoundedImageView bottomToAedImg2Iv;

    @NonNull
    public final RoundedImageView bottomToAedImg3Iv;

    @NonNull
    public final LinearLayout bottomToAedLayout;

    @NonNull
    public final TextView bottomToAedOpenTimeTv;

    @NonNull
    public final TextView bottomToAedOtherOpenTimeTv;

    /**
     * bind only finds the scroll view; it sets no scroll position and no listener.
     */
    @NonNull
    public final NestedScrollView bottomToAedScrollView;

    @NonNull
    public final TextView bottomToAedStatusTv;

    /**
     * Typed as LinearLayout despite the Tv suffix, so only LinearLayout and View methods are
     * available on it without a cast, and the layout must use a LinearLayout for this id.
     */
    @NonNull
    public final LinearLayout bottomToAedToTv;

    @NonNull
    public final RelativeLayout bottomToAedTopLayout;

    @NonNull
    public final TextView bottomToAedUserTv;

    /**
     * Same object as rootView, set from the root cast in bind; the public field keeps the
     * underscore name while the constructor parameter is layout2.
     */
    @NonNull
    public final LinearLayout layout_2;

    /**
     * The parameter order must match the argument order in bind's final return. Since many
     * arguments share a type, swapping two same-typed ones in either place would still compile and
     * silently bind the wrong views.
     */
    private DialogBottomToAedLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bottomToAedAddressTv, @NonNull ImageView bottomToAedCloseIv,
            @NonNull TextView bottomToAedCorrectionTv, @NonNull TextView bottomToAedDistanceTv,
            @NonNull ImageView bottomToAedIconIv, @NonNull RoundedImageView bottomToAedImg1Iv,
            @NonNull RoundedImageView bottomToAedImg2Iv,
            @NonNull RoundedImageView bottomToAedImg3Iv, @NonNull LinearLayout bottomToAedLayout,
            @NonNull TextView bottomToAedOpenTimeTv, @NonNull TextView bottomToAedOtherOpenTimeTv,
            @NonNull NestedScrollView bottomToAedScrollView, @NonNull TextView bottomToAedStatusTv,
            @NonNull LinearLayout bottomToAedToTv,
            @NonNull RelativeLayout bottomToAedTopLayout, @NonNull TextView bottomToAedUserTv,
            @NonNull LinearLayout layout2) {
        this.rootView = rootView;
        this.bottomToAedAddressTv = bottomToAedAddressTv;
        this.bottomToAedCloseIv = bottomToAedCloseIv;
        this.bottomToAedCorrectionTv = bottomToAedCorrectionTv;
        this.bottomToAedDistanceTv = bottomToAedDistanceTv;
        this.bottomToAedIconIv = bottomToAedIconIv;
        this.bottomToAedImg1Iv = bottomToAedImg1Iv;
        this.bottomToAedImg2Iv = bottomToAedImg2Iv;
        this.bottomToAedImg3Iv = bottomToAedImg3Iv;
        this.bottomToAedLayout = bottomToAedLayout;
        this.bottomToAedOpenTimeTv = bottomToAedOpenTimeTv;
        this.bottomToAedOtherOpenTimeTv = bottomToAedOtherOpenTimeTv;
        this.bottomToAedScrollView = bottomToAedScrollView;
        this.bottomToAedStatusTv = bottomToAedStatusTv;
        this.bottomToAedToTv = bottomToAedToTv;
        this.bottomToAedTopLayout = bottomToAedTopLayout;
        this.bottomToAedUserTv = bottomToAedUserTv;
        this.layout_2 = layout2;
    }

    /**
     * Narrows ViewBinding.getRoot's View return type to LinearLayout, so no cast is needed at the
     * call site.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomToAedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree: with a null parent and attachToParent false, the root gets no
        // LayoutParams from a parent and is added nowhere, so the caller attaches getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomToAedLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent is passed only so the root's layout_ attributes
        // turn into LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.dialog_bottom_to_aed_layout, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomToAedLayoutBinding bind(@NonNull View rootView) {
        // id starts unassigned; each break below comes right after id is set, so at the throw it
        // always holds the id whose lookup failed.
        int id;
        missingId: {
            id = R.id.bottomToAedAddressTv;
            // findChildViewById searches the root's descendants, not the root itself, and the
            // generic result is cast at this assignment. A view with the right id but the wrong
            // class therefore throws ClassCastException instead of the missing-view error.
            TextView bottomToAedAddressTv = ViewBindings.findChildViewById(rootView, id);
            if (bottomToAedAddressTv == null) {
                break missingId;
            }

            id = R.id.bottomToAedCloseIv;
            ImageView bottomToAedCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (bottomToAedCloseIv == null) {
                break missingId;
            }

            id = R.id.bottomToAedCorrectionTv;
            TextView bottomToAedCorrectionTv = ViewBindings.findChildViewById(rootView, id);
            if (bottomToAedCorrectionTv == null) {
                break missingId;
            }

            id = R.id.bottomToAedDistanceTv;
            TextView bottomToAedDistanceTv = ViewBindings.findChildViewById(rootView, id);
            if (bottomToAedDistanceTv == null) {
                break missingId;
            }

            id = R.id.bottomToAedIconIv;
            ImageView bottomToAedIconIv = ViewBindings.findChildViewById(rootView, id);
            if (bottomToAedIconIv == null) {
                break missingId;
            }

            id = R.id.bottomToAedImg1Iv;
            RoundedImageView bottomToAedImg1Iv = ViewBindings.findChildViewById(rootView, id);
            if (bottomToAedImg1Iv == null) {
                break missingId;
            }

            id = R.id.bottomToAedImg2Iv;
            RoundedImageView bottomToAedImg2Iv = ViewBindings.findChildViewById(rootView, id);
            if (bottomToAedImg2Iv == null) {
                break missingId;
            }

            id = R.id.bottomToAedImg3Iv;
            RoundedImageView bottomToAedImg3Iv = ViewBindings.findChildViewById(rootView, id);
            if (bottomToAedImg3Iv == null) {
                break missingId;
            }

            id = R.id.bottomToAedLayout;
            LinearLayout bottomToAedLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomToAedLayout == null) {
                break missingId;
            }

            id = R.id.bottomToAedOpenTimeTv;
            TextView bottomToAedOpenTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (bottomToAedOpenTimeTv == null) {
                break missingId;
            }

            id = R.id.bottomToAedOtherOpenTimeTv;
            TextView bottomToAedOtherOpenTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (bottomToAedOtherOpenTimeTv == null) {
                break missingId;
            }

            id = R.id.bottomToAedScrollView;
            NestedScrollView bottomToAedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (bottomToAedScrollView == null) {
                break missingId;
            }

            id = R.id.bottomToAedStatusTv;
            TextView bottomToAedStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (bottomToAedStatusTv == null) {
                break missingId;
            }

            id = R.id.bottomToAedToTv;
            LinearLayout bottomToAedToTv = ViewBindings.findChildViewById(rootView, id);
            if (bottomToAedToTv == null) {
                break missingId;
            }

            id = R.id.bottomToAedTopLayout;
            RelativeLayout bottomToAedTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomToAedTopLayout == null) {
                break missingId;
            }

            id = R.id.bottomToAedUserTv;
            TextView bottomToAedUserTv = ViewBindings.findChildViewById(rootView, id);
            if (bottomToAedUserTv == null) {
                break missingId;
            }

            // The root is cast only after all sixteen lookups, so a ViewGroup root of another type
            // throws ClassCastException here rather than earlier. A root that is not a ViewGroup
            // has no children to search, so the first lookup already fails with the missing-id
            // error.
            LinearLayout layout2 = (LinearLayout) rootView;

            // Reached only after every lookup succeeded; the root is passed twice, as rootView and
            // as layout2, so both fields hold the same view.
            return new DialogBottomToAedLayoutBinding((LinearLayout) rootView, bottomToAedAddressTv,
                    bottomToAedCloseIv, bottomToAedCorrectionTv, bottomToAedDistanceTv,
                    bottomToAedIconIv, bottomToAedImg1Iv, bottomToAedImg2Iv, bottomToAedImg3Iv,
                    bottomToAedLayout, bottomToAedOpenTimeTv, bottomToAedOtherOpenTimeTv,
                    bottomToAedScrollView, bottomToAedStatusTv, bottomToAedToTv,
                    bottomToAedTopLayout, bottomToAedUserTv, layout2);
        }
        // If both bottomToAedOpenTimeTv and bottomToAedUserTv are absent, the fixed lookup order
        // stops at the open-time id. The message then ends in ":id/bottomToAedOpenTimeTv", and the
        // user id is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
