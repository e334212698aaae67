// Replacement for XXPermissions' OnPermissionCallback, written from this app's callers.
package com.hjq.permissions;

import java.util.List;

/** Result of XXPermissions.request. Both methods run when a request is partly granted. */
public interface OnPermissionCallback {
    /** permissions: those granted; all: whether every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: those denied; never: whether Android will no longer ask for some of them. */
    void onDenied(List<String> permissions, boolean never);
}
