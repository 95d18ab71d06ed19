// Stand-in for XXPermissions' permission type: names one Android permission.
package com.hjq.permissions.permission.base;

public interface IPermission {
    String getPermissionName();
}
