/*
 * Holds the views of the location-picking bottom layout as typed, non-null fields, so callers do
 * not call findViewById themselves. inflate builds R.layout.dialog_bottom_select_location_layout
 * and hands the tree to bind, and callers that already have the tree can call bind directly. bind
 * looks up eleven ids below the root in a fixed order and builds the binding only once every one
 * is found. The first missing id stops the search with a NullPointerException that names it. The
 * root LinearLayout is held twice, as rootView and as dialogBottomMultipleLayout.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.md.yuhetong.R;

/**
 * Every public field is final and set once by the private constructor, so a binding keeps pointing
 * at the same view objects for its whole lifetime; nothing here clears them.
 */
public final class DialogBottomSelectLocationLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a separate child: bind fills this with the root view itself, so it is the same object
     * that getRoot returns.
     */
    @NonNull
    public final LinearLayout dialogBottomMultipleLayout;

    @NonNull
    public final TextView dialogSelectLocationCancelTv;

    @NonNull
    public final TextView dialogSelectLocationConfirmTv;

    @NonNull
    public final TextView dialogSelectLocationContentTv;

    @NonNull
    public final ImageView dialogSelectLocationMapHintCloseIv;

    @NonNull
    public final LinearLayout dialogSelectLocationMapHintLayout;

    /**
     * The binding only keeps this reference and calls none of the map view's methods, so any setup
     * or lifecycle handling the map needs is left to the code that uses the binding.
     */
    @NonNull
    public final TextureMapView dialogSelectLocationMapView;

    @NonNull
    public final EditText dialogSelectLocationSearchEdit;

    @NonNull
    public final TextView dialogSelectLocationShowTv;

    @NonNull
    public final TextView dialogSelectLocationTitleTv;

    @NonNull
    public final LinearLayout dialogSelectLocationUseLayout;

    @NonNull
    public final TextView dialogSelectLocationUseTv;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor does no checks of its own and only stores references.
     */
    private DialogBottomSelectLocationLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout dialogBottomMultipleLayout,
            @NonNull TextView dialogSelectLocationCancelTv,
            @NonNull TextView dialogSelectLocationConfirmTv,
            @NonNull TextView dialogSelectLocationContentTv,
            @NonNull ImageView dialogSelectLocationMapHintCloseIv,
            @NonNull LinearLayout dialogSelectLocationMapHintLayout,
            @NonNull TextureMapView dialogSelectLocationMapView,
            @NonNull EditText dialogSelectLocationSearchEdit,
            @NonNull TextView dialogSelectLocationShowTv,
            @NonNull TextView dialogSelectLocationTitleTv,
            @NonNull LinearLayout dialogSelectLocationUseLayout,
            @NonNull TextView dialogSelectLocationUseTv) {
        this.rootView = rootView;
        this.dialogBottomMultipleLayout = dialogBottomMultipleLayout;
        this.dialogSelectLocationCancelTv = dialogSelectLocationCancelTv;
        this.dialogSelectLocationConfirmTv = dialogSelectLocationConfirmTv;
        this.dialogSelectLocationContentTv = dialogSelectLocationContentTv;
        this.dialogSelectLocationMapHintCloseIv = dialogSelectLocationMapHintCloseIv;
        this.dialogSelectLocationMapHintLayout = dialogSelectLocationMapHintLayout;
        this.dialogSelectLocationMapView = dialogSelectLocationMapView;
        this.dialogSelectLocationSearchEdit = dialogSelectLocationSearchEdit;
        this.dialogSelectLocationShowTv = dialogSelectLocationShowTv;
        this.dialogSelectLocationTitleTv = dialogSelectLocationTitleTv;
        this.dialogSelectLocationUseLayout = dialogSelectLocationUseLayout;
        this.dialogSelectLocationUseTv = dialogSelectLocationUseTv;
    }

    /**
     * Narrows ViewBinding.getRoot's View return type to LinearLayout, so callers can use the root
     * as a LinearLayout without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomSelectLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root's layout_ attributes get no parent
        // to build LayoutParams from, and the tree is added nowhere; the caller must attach
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomSelectLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, but the parent is still passed so the root's
        // layout_ attributes become LayoutParams of that parent's type; attaching is then done by
        // hand below.
        View root = inflater.inflate(R.layout.dialog_bottom_select_location_layout, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomSelectLocationLayoutBinding bind(@NonNull View rootView) {
        // id starts unassigned; every break out of the labeled block comes right after id is set,
        // so at the throw it holds the id whose lookup failed.
        int id;
        missingId: {
            // The root must be a LinearLayout, or this cast throws ClassCastException before any
            // id is checked.
            LinearLayout dialogBottomMultipleLayout = (LinearLayout) rootView;

            id = R.id.dialogSelectLocationCancelTv;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself. The result is cast to the declared type at this assignment, so a view with
            // this id but of another class throws ClassCastException instead of the missing-view
            // error.
            TextView dialogSelectLocationCancelTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogSelectLocationCancelTv == null) {
                break missingId;
            }

            id = R.id.dialogSelectLocationConfirmTv;
            TextView dialogSelectLocationConfirmTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogSelectLocationConfirmTv == null) {
                break missingId;
            }

            id = R.id.dialogSelectLocationContentTv;
            TextView dialogSelectLocationContentTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogSelectLocationContentTv == null) {
                break missingId;
            }

            id = R.id.dialogSelectLocationMapHintCloseIv;
            ImageView dialogSelectLocationMapHintCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (dialogSelectLocationMapHintCloseIv == null) {
                break missingId;
            }

            id = R.id.dialogSelectLocationMapHintLayout;
            LinearLayout dialogSelectLocationMapHintLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogSelectLocationMapHintLayout == null) {
                break missingId;
            }

            id = R.id.dialogSelectLocationMapView;
            TextureMapView dialogSelectLocationMapView = ViewBindings.findChildViewById(rootView, id);
            if (dialogSelectLocationMapView == null) {
                break missingId;
            }

            id = R.id.dialogSelectLocationSearchEdit;
            EditText dialogSelectLocationSearchEdit = ViewBindings.findChildViewById(rootView, id);
            if (dialogSelectLocationSearchEdit == null) {
                break missingId;
            }

            id = R.id.dialogSelectLocationShowTv;
            TextView dialogSelectLocationShowTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogSelectLocationShowTv == null) {
                break missingId;
            }

            id = R.id.dialogSelectLocationTitleTv;
            TextView dialogSelectLocationTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogSelectLocationTitleTv == null) {
                break missingId;
            }

            id = R.id.dialogSelectLocationUseLayout;
            LinearLayout dialogSelectLocationUseLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogSelectLocationUseLayout == null) {
                break missingId;
            }

            id = R.id.dialogSelectLocationUseTv;
            TextView dialogSelectLocationUseTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogSelectLocationUseTv == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned views; the root is cast again for the
            // rootView argument.
            return new DialogBottomSelectLocationLayoutBinding((LinearLayout) rootView,
                    dialogBottomMultipleLayout, dialogSelectLocationCancelTv,
                    dialogSelectLocationConfirmTv, dialogSelectLocationContentTv,
                    dialogSelectLocationMapHintCloseIv, dialogSelectLocationMapHintLayout,
                    dialogSelectLocationMapView, dialogSelectLocationSearchEdit,
                    dialogSelectLocationShowTv, dialogSelectLocationTitleTv,
                    dialogSelectLocationUseLayout, dialogSelectLocationUseTv);
        }
        // getResourceName gives the package:type/entry form, so a layout without the confirm text
        // yields "Missing required view with ID:
        // com.md.yuhetong:id/dialogSelectLocationConfirmTv". If several ids are absent, only the
        // first in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
