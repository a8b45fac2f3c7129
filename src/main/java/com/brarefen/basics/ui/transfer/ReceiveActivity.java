/*
 * Makes this device a Wi-Fi Direct group owner and keeps a file server running while the screen is
 * open. initView obtains the P2P manager and channel and registers a receiver that reports P2P
 * events back through the DirectActionListener methods, which only update the status texts. It
 * then creates the group and subscribes to incoming files. Each received file is stored as a
 * record and shown by its path.
 */
package com.brarefen.basics.ui.transfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;
import android.view.View;

import com.brarefen.basics.R;
import com.brarefen.basics.bean.RecordEntity;
import com.brarefen.basics.databinding.ActivityReceiveBinding;
import com.brarefen.basics.db.DatabaseManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

import java.io.File;
import java.util.Collection;

import github.leavesc.wifip2p.broadcast.DirectBroadcastReceiver;
import github.leavesc.wifip2p.callback.DirectActionListener;
import github.leavesc.wifip2p.task.WifiServerTask;
import github.leavesc.wifip2p.util.WifiP2pUtils;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 接收文件
 * Receiver side of a Wi-Fi Direct transfer: creates a group, so this device is the group owner that
 * SendActivity sends to, and stores each received file as a transfer record (type "4").
 **/
public class ReceiveActivity extends BaseActivity<ActivityReceiveBinding, BasePresenter> implements DirectActionListener {

    private WifiP2pManager wifiP2pManager;

    private WifiP2pManager.Channel channel;

    private BroadcastReceiver broadcastReceiver;

    private Disposable receiveDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_receive);
    }

    @Override
    public void initView() {
        wifiP2pManager = (WifiP2pManager) getSystemService(Context.WIFI_P2P_SERVICE);
        // Without the P2P service the screen closes at once and wifiP2pManager stays null, which
        // onDestroy checks before releasing anything.
        if (wifiP2pManager == null) {
            finish();
            return;
        }
        // Channel callbacks run on the main looper, and passing this as the channel listener
        // routes channel loss to onChannelDisconnected.
        channel = wifiP2pManager.initialize(this, getMainLooper(), this);
        broadcastReceiver = new DirectBroadcastReceiver(wifiP2pManager, channel, this);
        registerReceiver(broadcastReceiver, DirectBroadcastReceiver.getIntentFilter());
        wifiP2pManager.createGroup(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                binding.tvStatus.setText("群组已创建，等待连接");
            }

            @Override
            public void onFailure(int reason) {
                // Only the numeric reason is shown; the file subscription below starts either way.
                showToast("创建群组失败 " + reason);
            }
        });
        // Files land in the app's external files directory. The Disposable is kept for onDestroy.
        // An error terminates this subscription, so no later file is received through it.
        receiveDisposable = WifiServerTask.receive(getExternalFilesDir(null))
                .subscribe(this::onFileReceived, e -> showToast("接收失败：" + e.getMessage()));
    }

    private void onFileReceived(File file) {
        RecordEntity recordEntity = new RecordEntity();
        recordEntity.setPath(file.getAbsolutePath());
        recordEntity.setCreateTime(System.currentTimeMillis());
        recordEntity.setType("4");
        // Type "4" files the record under transfer history, which queryTRAll returns and queryAll
        // leaves out; createTime sets its place, newest first.
        DatabaseManager.getInstance(mContext).getRecordDao().insert(recordEntity);
        binding.tvStatus.setText("已接收：" + file.getAbsolutePath());
        showToast("文件已保存");
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the back button is handled; other ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * These P2P events leave the receiving screen unchanged.
     */
    @Override
    public void wifiP2pEnabled(boolean enabled) {
    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo wifiP2pInfo) {
        binding.tvStatus.setText("已连接，等待接收文件");
    }

    @Override
    public void onDisconnection() {
        binding.tvStatus.setText("等待连接");
    }

    @Override
    public void onSelfDeviceAvailable(WifiP2pDevice wifiP2pDevice) {
        binding.tvMyDevice.setText(wifiP2pDevice.deviceName + "\n" + wifiP2pDevice.deviceAddress
                + "\n" + WifiP2pUtils.getDeviceStatus(wifiP2pDevice.status));
    }

    @Override
    public void onPeersAvailable(Collection<WifiP2pDevice> wifiP2pDeviceList) {
    }

    @Override
    public void onChannelDisconnected() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops listening and leaves the group.
        if (wifiP2pManager != null) {
            receiveDisposable.dispose();
            wifiP2pManager.removeGroup(channel, null);
            unregisterReceiver(broadcastReceiver);
        }
    }
}
