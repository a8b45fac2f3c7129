// Stands in for the XXPermissions library (dangerous and special permission requests).
package com.hjq.permissions;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Dangerous permissions go through the platform's request. Usage access (checked through
 * AppOpsManager) and drawing over other apps open their settings page; the answer comes when the
 * user is back.
 */
public class XXPermissions {

    private static int sNextKey;
    private final ComponentActivity activity;
    private final List<String> permissions = new ArrayList<>();
    private ActivityResultLauncher<?> launcher;

    private XXPermissions(ComponentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(ComponentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only usage access and overlay get their own checks; other special permissions fall to
     * checkSelfPermission, unlike XXPermissions, which checks each its own way.
     */
    private static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.PACKAGE_USAGE_STATS.equals(permission)) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                    context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        }
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Settings.canDrawOverlays(context);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = denied();
        if (denied.isEmpty()) {
            callback.onGranted(permissions, true);
            return;
        }
        ActivityResultRegistry registry = activity.getActivityResultRegistry();
        String key = "XXPermissions#" + sNextKey++;
        Intent settings = null;
        for (String permission : denied) {
            if (Manifest.permission.PACKAGE_USAGE_STATS.equals(permission)) {
                settings = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            } else if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
                settings = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName()));
            }
        }
        // When a denied permission is special, only the last such settings page opens and denied
        // dangerous ones go unrequested here, unlike XXPermissions, which also requests those.
        if (settings != null) {
            ActivityResultLauncher<Intent> settingsLauncher = registry.register(key,
                    new ActivityResultContracts.StartActivityForResult(), result -> answer(callback));
            launcher = settingsLauncher;
            settingsLauncher.launch(settings);
        } else {
            ActivityResultLauncher<String[]> requestLauncher = registry.register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> answer(callback));
            launcher = requestLauncher;
            requestLauncher.launch(denied.toArray(new String[0]));
        }
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void answer(OnPermissionCallback callback) {
        launcher.unregister();
        List<String> denied = denied();
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied);
        }
    }
}
