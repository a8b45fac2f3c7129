// Stands in for the base library's XXPermissionManager (a confirm popup before XXPermissions).
package com.brarefen.common.utils;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class XXPermissionManager {

    /**
     * Answers true at once where all are granted; else shows the message (when isConfirm) and
     * then requests them. A refusal answers false, after the denied prompt when showDeniedPrompt.
     */
    public static void requestPersmissionsOnConfirmPopupPrompt(ComponentActivity activity, boolean isConfirm, boolean isCancelable,
                                                               String title, String message, boolean showDeniedPrompt, String deniedPrompt,
                                                               PermissionListener listener, String... permissions) {
        if (XXPermissions.isGranted(activity, permissions)) {
            listener.requestResult(true);
            return;
        }
        if (!isConfirm) {
            request(activity, showDeniedPrompt, deniedPrompt, listener, permissions);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(isCancelable)
                .setPositiveButton("确定", (dialog, which) -> request(activity, showDeniedPrompt, deniedPrompt, listener, permissions))
                .setNegativeButton("取消", (dialog, which) -> listener.requestResult(false))
                .setOnCancelListener(dialog -> listener.requestResult(false))
                .show();
    }

    private static void request(ComponentActivity activity, boolean showDeniedPrompt, String deniedPrompt,
                                PermissionListener listener, String... permissions) {
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                if (all) {
                    listener.requestResult(true);
                }
            }

            @Override
            public void onDenied(List<String> denied) {
                if (showDeniedPrompt && !TextUtils.isEmpty(deniedPrompt)) {
                    Toast.makeText(activity, deniedPrompt, Toast.LENGTH_LONG).show();
                }
                listener.requestResult(false);
            }
        });
    }

    public interface PermissionListener {
        void requestResult(boolean hasPermission);
    }
}
