// Stands in for XXPermissions' OnPermissionCallback (the answer to a permission request).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * Gets the granted ones; all tells whether every requested permission was granted.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * Gets the ones still not granted after the request.
     */
    default void onDenied(List<String> permissions) {
    }
}
