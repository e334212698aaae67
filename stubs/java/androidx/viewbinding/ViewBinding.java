// Replacement for androidx.viewbinding's ViewBinding, written from this app's callers.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
