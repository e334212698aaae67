/*
 * Binds the POI location bottom layout. inflate builds
 * R.layout.dialog_bottom_select_poi_location_layout and passes it to bind, which looks up the
 * close icon, the list and the search field in that order below the root. Once all three are
 * found, bind wraps them together with the root LinearLayout; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.md.yuhetong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.yuhetong.R;

public final class DialogBottomSelectPoiLocationLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dialogSelectPoiLocationCloseIv;

    @NonNull
    public final RecyclerView dialogSelectPoiLocationList;

    @NonNull
    public final EditText dialogSelectPoiLocationSearchEdit;

    private DialogBottomSelectPoiLocationLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView dialogSelectPoiLocationCloseIv,
            @NonNull RecyclerView dialogSelectPoiLocationList,
            @NonNull EditText dialogSelectPoiLocationSearchEdit) {
        this.rootView = rootView;
        this.dialogSelectPoiLocationCloseIv = dialogSelectPoiLocationCloseIv;
        this.dialogSelectPoiLocationList = dialogSelectPoiLocationList;
        this.dialogSelectPoiLocationSearchEdit = dialogSelectPoiLocationSearchEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomSelectPoiLocationLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomSelectPoiLocationLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets LayoutParams of the parent's type; attaching
        // happens in the next step and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_bottom_select_poi_location_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomSelectPoiLocationLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup jump straight to the error below, with id still holding
        // the failed id; control cannot fall off the end of the block normally, because it ends in
        // a return.
        missingId: {
            id = R.id.dialogSelectPoiLocationCloseIv;
            ImageView dialogSelectPoiLocationCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (dialogSelectPoiLocationCloseIv == null) {
                break missingId;
            }

            id = R.id.dialogSelectPoiLocationList;
            RecyclerView dialogSelectPoiLocationList = ViewBindings.findChildViewById(rootView, id);
            if (dialogSelectPoiLocationList == null) {
                break missingId;
            }

            id = R.id.dialogSelectPoiLocationSearchEdit;
            EditText dialogSelectPoiLocationSearchEdit = ViewBindings.findChildViewById(rootView, id);
            if (dialogSelectPoiLocationSearchEdit == null) {
                break missingId;
            }

            // The root's type is checked only here: a ViewGroup root that is not a LinearLayout
            // passes all three lookups and then throws ClassCastException.
            return new DialogBottomSelectPoiLocationLayoutBinding((LinearLayout) rootView,
                    dialogSelectPoiLocationCloseIv, dialogSelectPoiLocationList,
                    dialogSelectPoiLocationSearchEdit);
        }
        // For example, if the layout has no list, id is R.id.dialogSelectPoiLocationList and the
        // message ends in ":id/dialogSelectPoiLocationList".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
