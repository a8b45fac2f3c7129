package com.brarefen.basics.utils;

import android.content.Context;

import com.brarefen.basics.R;

public class VtbStringUtils {

    /**
     * The text shown where a permission was refused: how to grant it in the system settings.
     */
    public static String getPersmissionsPrompt(Context context) {
        return "权限被拒绝，请到系统设置中为" + context.getString(R.string.app_name) + "开启所需权限";
    }
}
