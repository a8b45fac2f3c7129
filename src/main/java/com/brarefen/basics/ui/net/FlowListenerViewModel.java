/*
 * Measures today's network use, for the whole device and for each installed app, through
 * NetworkStatsManager. initAppFlows first queries the device's mobile and wifi totals on the
 * calling thread and publishes them as text fields for data binding. It then builds an Observable
 * that walks the installed apps on an io thread and sums each app's mobile and wifi bytes by uid.
 * The Observable delivers one list, followed by completion, to the given observer on the main
 * thread. The totals are stored in fields before that stream starts, so every emitted item carries
 * the same totals.
 */
package com.brarefen.basics.ui.net;

import android.app.Application;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.brarefen.basics.bean.MyAppInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FlowListenerViewModel extends AndroidViewModel {

    /**
     * The bound text stays "0.0B" until a totals query succeeds.
     */
    public ObservableField<String> networkBytesMobile = new ObservableField<>("0.0B");
    public ObservableField<String> networkBytesWifi = new ObservableField<>("0.0B");
    private NetworkStatsManager networkStatsManager;
    /**
     * Device totals in bytes, received plus sent, which are copied into each MyAppInfo on the io
     * thread.
     */
    private long summaryMobile = 0;
    private long summaryWifi = 0;

    public FlowListenerViewModel(@NonNull Application application) {
        super(application);
        networkStatsManager = (NetworkStatsManager) getApplication().getSystemService(Context.NETWORK_STATS_SERVICE);
    }

    //统计当日移动网络与wifi的总流量，并在子线程统计各应用的流量
    public void initAppFlows(Observer<List<MyAppInfo>> myAppInfoObserver) {
        // If the first query throws, nothing in this block changes. If the second throws,
        // summaryMobile is already updated but neither text field is. The per-app count below runs
        // in both cases.
        try {
            NetworkStats.Bucket networkStatsByMobile = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, "", getZeroClockTimestamp(), System.currentTimeMillis());
            // Example: 3,000,000 bytes received and 500,000 sent give 3,500,000.
            summaryMobile = networkStatsByMobile.getRxBytes() + networkStatsByMobile.getTxBytes();
            LogUtils.d("summaryMobile Total: " + summaryMobile);
            NetworkStats.Bucket networkStatsByWifi = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_WIFI, "", getZeroClockTimestamp(), System.currentTimeMillis());
            summaryWifi = networkStatsByWifi.getRxBytes() + networkStatsByWifi.getTxBytes();
            LogUtils.d("summaryWifi Total: " + summaryWifi);
            // Precision 1 keeps one decimal in whichever unit fits the byte count.
            networkBytesMobile.set(ConvertUtils.byte2FitMemorySize(summaryMobile, 1));
            networkBytesWifi.set(ConvertUtils.byte2FitMemorySize(summaryWifi, 1));
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        //子线程按uid统计各应用的流量
        Observable.create(new ObservableOnSubscribe<List<MyAppInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MyAppInfo>> emitter) throws Throwable {
                // One list is filled for all apps and emitted once, empty if there are no apps. An
                // exception thrown here reaches the observer's onError through Observable.create.
                // subscribeOn runs this loop on an io thread and observeOn moves the list and
                // completion to the main thread.
                List<MyAppInfo> myAppInfos = new ArrayList<>();

                List<AppUtils.AppInfo> appsInfo = AppUtils.getAppsInfo();
                for (int i = 0; i < appsInfo.size(); i++) {
                    MyAppInfo myAppInfo = new MyAppInfo(appsInfo.get(i));
                    // Each app costs two queries over today's window, one per network type; apps
                    // that share a uid each get that uid's full totals.
                    int appUid = AppUtils.getAppUid(myAppInfo.getPackageName());
                    //获取移动端流量统计
                    long flowByMobile = getFlowByUid(appUid, ConnectivityManager.TYPE_MOBILE);
                    //获取wifi端流量统计
                    long flowByWifi = getFlowByUid(appUid, ConnectivityManager.TYPE_WIFI);
                    myAppInfo.setFlowSizeByMobile(flowByMobile);
                    myAppInfo.setFlowSizeByWifi(flowByWifi);
                    myAppInfo.setSummaryMobile(summaryMobile);
                    myAppInfo.setSummaryWifi(summaryWifi);
                    myAppInfos.add(myAppInfo);
                }

                emitter.onNext(myAppInfos);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(myAppInfoObserver);
    }

    /**
     * Sums received and sent bytes over the buckets the query returns for one uid and network
     * type. Any exception is printed and the sum reached so far is returned, so a failed query
     * yields 0 instead of an error. Example: buckets of 100+50 and 30+20 bytes give 200.
     */
    private long getFlowByUid(int appUid, int type) {
        long flowSize = 0;
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        //获取指定uid应用的流量
        NetworkStats networkStats = null;
        try {
            networkStats = networkStatsManager.queryDetailsForUid(
                    type,
                    "",
                    getZeroClockTimestamp(), System.currentTimeMillis(),
                    appUid);

            // 计算其应用的使用流量情况
            do {
                networkStats.getNextBucket(bucket);
                long rxBytes = bucket.getRxBytes();
                long txBytes = bucket.getTxBytes();
                flowSize = flowSize + rxBytes + txBytes;
            } while (networkStats.hasNextBucket());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // networkStats is still null if the query itself threw, and close is skipped then.
            if (networkStats != null) {
                networkStats.close();
            }
        }
        return flowSize;
    }

    /**
     * @return 获取当日零时 此处为东八区的零, 格林尼治时间应该减去8小时
     */
    public static long getZeroClockTimestamp() {
        Date date = new Date();
        // The remainder is the time since 00:00 in UTC+8 (the time shifted by 8 hours), so today's
        // 00:00 in UTC+8 at every hour. Example: at 19:00 UTC it returns 16:00 UTC of that day.
        return date.getTime() - (date.getTime() + 8 * 60 * 60 * 1000) % (24 * 60 * 60 * 1000);
    }
}
