// Stand-in for the runtime-permissions library com.nabinbhandari.android.permissions, which no
// registry serves: only the members that Stock Counter calls, written from its callers.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {

    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
