// Replacement for androidx.viewbinding's ViewBindings, written from this app's callers.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {
    private ViewBindings() {
    }

    /** Finds the view with this id among rootView's descendants, not rootView itself; null if none. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
