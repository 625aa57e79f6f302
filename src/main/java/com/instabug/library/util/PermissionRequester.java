package com.instabug.library.util;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * Runs onGranted at once when the permission is held; else asks for it with the request code, and
 * the fragment's onRequestPermissionsResult goes on. onDenied runs when the permission can't be
 * asked for (no activity).
 */
public final class PermissionRequester {

    public static void requestPermission(Fragment fragment, String permission, int requestCode,
                                         Runnable onDenied, Runnable onGranted) {
        if (fragment.getActivity() == null) {
            onDenied.run();
        } else if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
        } else {
            fragment.requestPermissions(new String[]{permission}, requestCode);
        }
    }
}
