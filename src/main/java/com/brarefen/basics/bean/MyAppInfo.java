/*
 * Wraps an AppUtils.AppInfo with mobile and Wi-Fi traffic totals and their maxima, so a list row
 * can show usage as a percentage. It reports view type 333, which RecyclerModelAdapter maps to its
 * app-info holder.
 */
package com.brarefen.basics.bean;

import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.AppUtils;
import com.brarefen.basics.adapter.BaseRecyclerModel;

/**
 * 扩展AppInfo, 附带流量数据, 供列表适配器使用
 */

public class MyAppInfo extends AppUtils.AppInfo implements BaseRecyclerModel {

    /** 移动网络流量数据 */
    public long flowSizeByMobile;
    /** wifi网络流量数据 */
    public long flowSizeByWifi;
    /** 移动网络最大流量 */
    public long summaryMobile;
    /** 最大wifi网络流量 */
    public long summaryWifi;

    /**
     * Copies each AppInfo field through the full constructor; the four traffic fields start at 0
     * and must be set afterwards.
     */
    public MyAppInfo(AppUtils.AppInfo appInfo) {
        this(appInfo.getPackageName(), appInfo.getName(), appInfo.getIcon(), appInfo.getPackagePath(),
                appInfo.getVersionName(), appInfo.getVersionCode(), appInfo.getMinSdkVersion(),
                appInfo.getTargetSdkVersion(), appInfo.isSystem());
    }

    public MyAppInfo(String packageName,
                     String name,
                     Drawable icon,
                     String packagePath,
                     String versionName,
                     int versionCode,
                     int minSdkVersion,
                     int targetSdkVersion,
                     boolean isSystem) {
        super(packageName, name, icon, packagePath, versionName, versionCode, minSdkVersion, targetSdkVersion,  isSystem);
    }

    // getset
    public long getFlowSizeByMobile() {
        return flowSizeByMobile;
    }

    public void setFlowSizeByMobile(long flowSizeByMobile) {
        this.flowSizeByMobile = flowSizeByMobile;
    }

    public long getFlowSizeByWifi() {
        return flowSizeByWifi;
    }

    public void setFlowSizeByWifi(long flowSizeByWifi) {
        this.flowSizeByWifi = flowSizeByWifi;
    }

    public long getSummaryMobile() {
        return summaryMobile;
    }

    public void setSummaryMobile(long summaryMobile) {
        this.summaryMobile = summaryMobile;
    }

    public long getSummaryWifi() {
        return summaryWifi;
    }

    public void setSummaryWifi(long summaryWifi) {
        this.summaryWifi = summaryWifi;
    }

    // others
    public int getProgressByMobile() {
        // A zero maximum returns 0 instead of dividing by zero, which in double arithmetic would
        // give NaN or Infinity.
        if(summaryMobile == 0){
            return 0;
        }
        // Computed in double, then truncated toward zero: 300 used of 1200 gives 0.25 * 100 = 25,
        // and 299 of 1200 gives 24.9, returned as 24.
        return (int) (flowSizeByMobile * 1.0 / summaryMobile * 100);
    }

    public int getProgressByWifi() {
        // Same zero guard and truncating percentage as the mobile version, using the Wi-Fi fields.
        if(summaryWifi == 0){
            return 0;
        }
        return (int) (flowSizeByWifi * 1.0 / summaryWifi * 100);
    }

    @Override
    public int getItemType() {
        return 333;
    }
}
