package com.pelronix.qiqijww;

/**
 * A permission that the app checks, with the name shown to the user.
 */
public class PermissionItem {
    public String Permission;
    public String PermissionName;

    public PermissionItem(String permission, String name) {
        Permission = permission;
        PermissionName = name;
    }
}
