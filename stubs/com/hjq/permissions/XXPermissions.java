// Stand-in for XXPermissions (com.hjq.permissions): checks and requests runtime permissions through
// Android (the request runs in a headless fragment of the calling FragmentActivity) and reports the
// real outcome. Below Android 13 the READ_MEDIA_* permissions are checked as READ_EXTERNAL_STORAGE.
package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private String[] permissions = new String[0];

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, platform(permission)) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The context must be a FragmentActivity, or the cast fails, whereas the library works from
     * any Activity. Permissions that are already granted still go through a system request here
     * instead of being reported to onGranted at once, as the library does.
     */
    public void request(OnPermissionCallback callback) {
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    /** Opens this app's page in the system settings, where permissions can be switched on. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String platform(String permission) {
        if (Build.VERSION.SDK_INT < 33 && (Manifest.permission.READ_MEDIA_IMAGES.equals(permission)
                || Manifest.permission.READ_MEDIA_VIDEO.equals(permission)
                || Manifest.permission.READ_MEDIA_AUDIO.equals(permission))) {
            return Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        return permission;
    }

    /** Asks once when attached, reports the answer and removes itself. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        OnPermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system without a caller: nothing to report to.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            String[] asked = new String[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                asked[i] = platform(permissions[i]);
            }
            requestPermissions(asked, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < permissions.length; i++) {
                if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    never |= !shouldShowRequestPermissionRationale(platform(permissions[i]));
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
        }
    }
}
