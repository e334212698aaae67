/*
 * Holds the PermissionUtils that MyPermissionExecutor's task calls nextPermission on. With the
 * no-argument constructor it stays null until set, and run() then ends in its catch and resumes.
 */
package com.md.yuhetong.common.utils.permission.queue;

import com.md.yuhetong.common.utils.permission.PermissionUtils;

public class MyPermissionQueueDataBean {

    private PermissionUtils permissionUtils;

    public MyPermissionQueueDataBean() {
    }

    public MyPermissionQueueDataBean(PermissionUtils permissionUtils) {
        this.permissionUtils = permissionUtils;
    }

    public PermissionUtils getPermissionUtils() {
        return permissionUtils;
    }

    public void setPermissionUtils(PermissionUtils permissionUtils) {
        this.permissionUtils = permissionUtils;
    }
}
