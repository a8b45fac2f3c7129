// Stands in for the base library's LogUtil (logcat wrapper).
package com.brarefen.common.utils;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
