/*
 * Lets the user pick a nearby Wi-Fi Direct peer, connect to it and send one file to it. initView
 * reads the path extra and builds the peer list. It then calls initEvent, which gets the
 * WifiP2pManager channel and registers a DirectBroadcastReceiver with this activity as its
 * listener; the DirectActionListener callbacks below refill the peer list and fill the status
 * views. The buttons drive search (discoverPeers) and disconnect (removeGroup), a tap on a peer
 * starts connect, and connectState decides whether disconnect does anything. Sending works only
 * after onConnectionInfoAvailable has stored group info in which this device is not the group
 * owner; WifiClientTask then gets the owner's address and the path.
 */
package com.brarefen.basics.ui.transfer;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarefen.basics.R;
import com.brarefen.basics.databinding.ActivitySendBinding;
import com.brarefen.basics.utils.RxTimeUtils;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

import github.leavesc.wifip2p.adapter.DeviceAdapter;
import github.leavesc.wifip2p.broadcast.DirectBroadcastReceiver;
import github.leavesc.wifip2p.callback.DirectActionListener;
import github.leavesc.wifip2p.task.WifiClientTask;
import github.leavesc.wifip2p.util.WifiP2pUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 发送文件
 **/
public class SendActivity extends BaseActivity<ActivitySendBinding, BasePresenter> implements DirectActionListener {

    private static final String TAG = "SendActivity";

    /**
     * Channel returned by initialize in initEvent; every discoverPeers, connect and removeGroup
     * call goes through it, so it is never set when the P2P service is missing and the activity
     * finishes.
     */
    private WifiP2pManager.Channel channel;

    /**
     * Set only by the wifiP2pEnabled callback; until that reports true, search sends the user to
     * Wi-Fi settings instead of discovering peers.
     */
    private boolean wifiP2pEnabled = false;

    private BroadcastReceiver broadcastReceiver;

    private WifiP2pManager wifiP2pManager;
    /**
     * Backing list handed to deviceAdapter; peer clicks index into it by position, so it is
     * refilled in place and never reassigned after initView.
     */
    private List<WifiP2pDevice> wifiP2pDeviceList;
    private DeviceAdapter deviceAdapter;
    /**
     * Peer chosen by the last list tap; connect reads its address, and the connection status text
     * shows its name and address.
     */
    private WifiP2pDevice mWifiP2pDevice;
    /**
     * Non-null only while a group is formed with this device as client; the send button does
     * nothing while it is null.
     */
    private WifiP2pInfo wifiP2pInfo;
    /**
     * Becomes connect_ing when connect starts, then connect_success or connect_failed from the
     * connect callbacks, and connect_default again on disconnect; only connect_success lets
     * disconnect call removeGroup.
     */
    private ConnectState connectState = ConnectState.connect_default;
    private SearchState searchState = SearchState.search_default;
    /**
     * One timer helper shared by search and connect for their timeouts; their success and failure
     * callbacks call cancel on it.
     */
    private RxTimeUtils timeUtils = new RxTimeUtils();

    private Uri path;

    public enum ConnectState {
        connect_default,
        connect_ing,
        connect_failed,
        connect_success
    }

    public enum SearchState {
        search_default,
        search_ing,
        search_end
    }

    @Override
    public void wifiP2pEnabled(boolean enabled) {
        wifiP2pEnabled = enabled;
    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo wifiP2pInfo) {
        hideLoadingDialog();
        Log.e(TAG, "onConnectionInfoAvailable");
        Log.e(TAG, "onConnectionInfoAvailable groupFormed: " + wifiP2pInfo.groupFormed);
        Log.e(TAG, "onConnectionInfoAvailable isGroupOwner: " + wifiP2pInfo.isGroupOwner);
        Log.e(TAG, "onConnectionInfoAvailable getHostAddress: " + wifiP2pInfo.groupOwnerAddress.getHostAddress());
        StringBuilder stringBuilder = new StringBuilder();
        // The device lines appear only when a peer was tapped in the list; the group-owner lines
        // are always written.
        if (mWifiP2pDevice != null) {
            stringBuilder.append("连接的设备名：").append(mWifiP2pDevice.deviceName).append("\n");
            stringBuilder.append("连接的设备的地址：").append(mWifiP2pDevice.deviceAddress);
        }
        stringBuilder.append("\n");
        stringBuilder.append("是否群主：").append(wifiP2pInfo.isGroupOwner ? "是群主" : "非群主").append("\n");
        stringBuilder.append("群主IP地址：").append(wifiP2pInfo.groupOwnerAddress.getHostAddress());
        binding.tvStatus.setText(stringBuilder);
        // Info is kept only when this device joined as client, so the send button always targets
        // the group owner's address; when this device is owner the field keeps whatever it held
        // before.
        if (wifiP2pInfo.groupFormed && !wifiP2pInfo.isGroupOwner) {
            this.wifiP2pInfo = wifiP2pInfo;
        }
    }

    @Override
    public void onDisconnection() {
        Log.e(TAG, "onDisconnection");
        showToast("处于非连接状态");
        binding.tvStatus.setText(null);
        // Clearing the info turns the send button into a no-op until a new client-side group is
        // formed.
        wifiP2pInfo = null;
    }

    @Override
    public void onSelfDeviceAvailable(WifiP2pDevice wifiP2pDevice) {
        Log.e(TAG, "onSelfDeviceAvailable");
        Log.e(TAG, "DeviceName: " + wifiP2pDevice.deviceName);
        Log.e(TAG, "DeviceAddress: " + wifiP2pDevice.deviceAddress);
        Log.e(TAG, "Status: " + wifiP2pDevice.status);
        binding.tvMyDeviceName.setText(wifiP2pDevice.deviceName);
        binding.tvMyDeviceAddress.setText(wifiP2pDevice.deviceAddress);
        binding.tvMyDeviceStatus.setText(WifiP2pUtils.getDeviceStatus(wifiP2pDevice.status));
    }

    @Override
    public void onPeersAvailable(Collection<WifiP2pDevice> wifiP2pDeviceList) {
        Log.e(TAG, "onPeersAvailable :" + wifiP2pDeviceList.size());
        // Refilled in place so the list object given to DeviceAdapter and read by the click
        // listener stays the same one.
        this.wifiP2pDeviceList.clear();
        this.wifiP2pDeviceList.addAll(wifiP2pDeviceList);
        deviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChannelDisconnected() {
        Log.e(TAG, "onChannelDisconnected");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_send);
    }

    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, SendActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The path comes from the string extra written by startActivity; it is kept as a Uri and
        // passed to WifiClientTask on send.
        path = Uri.parse(getIntent().getStringExtra("path"));

        wifiP2pDeviceList = new ArrayList<>();
        deviceAdapter = new DeviceAdapter(wifiP2pDeviceList);
        // The position indexes wifiP2pDeviceList, so a tap records that peer and starts connecting
        // right away.
        deviceAdapter.setClickListener(position -> {
            mWifiP2pDevice = wifiP2pDeviceList.get(position);
            connect();
        });
        binding.rvDeviceList.setAdapter(deviceAdapter);
        binding.rvDeviceList.setLayoutManager(new LinearLayoutManager(this));

        // Runs after the list and adapter exist, so callbacks arriving once the receiver is
        // registered find both set.
        initEvent();
    }

    private void initEvent() {
        wifiP2pManager = (WifiP2pManager) getSystemService(Context.WIFI_P2P_SERVICE);
        // Without the P2P service the activity finishes before any channel or receiver exists.
        if (wifiP2pManager == null) {
            finish();
            return;
        }
        // The activity is also passed as the ChannelListener, so loss of the channel reaches
        // onChannelDisconnected.
        channel = wifiP2pManager.initialize(this, getMainLooper(), this);
        broadcastReceiver = new DirectBroadcastReceiver(wifiP2pManager, channel, this);
        registerReceiver(broadcastReceiver, DirectBroadcastReceiver.getIntentFilter());
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_disconnect:
                // Disconnect only works after connect reported success; in every other state the
                // user gets a hint to search first.
                if (connectState == ConnectState.connect_success) {
                    disconnect();
                } else {
                    showToast("请先搜索可用设备");
                }
                break;
            case R.id.btn_search:   // 搜索附近设备
                // On Android 10 and above, search needs a location provider to be on; otherwise
                // the user is sent to location settings and must tap search again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // 如果位置服务（GPS）没有开启就跳转至位置服务设置
                    if (!isOPen(mContext)) {
                        openGPS(mContext);
                        return;
                    }
                }
                search();
                break;
            case R.id.btn_send:     // 发送文件
                // Sends only when client-side group info was stored and a path exists, passing the
                // group owner's host address and the file Uri.
                if (wifiP2pInfo != null && path != null) {
                    new WifiClientTask(SendActivity.this).execute(wifiP2pInfo.groupOwnerAddress.getHostAddress(), path);
                }
                break;
        }
    }

    /**
     * 检测定位服务GPS是否开启
     * @param context
     * @return true 表示开启
     */
    public static final boolean isOPen(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络确定的位置
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // True if either provider is on; for example, GPS off with network location on still
        // returns true.
        if (gps || network) {
            return true;
        }
        return false;
    }

    /**
     * 跳转至位置服务（GPS）设置
     *
     * @param context
     */
    public void openGPS(Context context) {
        Toast.makeText(context, "当前应用缺少必要权限。请点击设置-权限-打开所需权限", Toast.LENGTH_SHORT).show();
        // Opens the system location settings so the user can turn a provider on.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 3000);
    }

    /**
     * 发现设备
     */
    private void search() {
        // 如果定位权限未打开，不能搜索设备
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showToast("请先授予位置权限");
            return;
        }
        // 如果Wifi模块未打开，不能搜索设备
        if (!wifiP2pEnabled) {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            showToast("需要先打开Wifi");
            return;
        }

        // Old peers are cleared and the view refreshed before discovery, so stale devices cannot
        // be tapped during the search.
        showLoadingDialog("正在搜索附近设备");
        wifiP2pDeviceList.clear();
        deviceAdapter.notifyDataSetChanged();

        // 搜索设备超时任务
        timeUtils.timer(10 * 1000, new RxTimeUtils.IRxNext() {
            @Override
            public void doNext(long number) {
                if (searchState != SearchState.search_end) {
                    hideLoadingDialog();
                    showToast("暂未搜索到可用设备");
                }
            }
        });

        // Both outcomes close the dialog and cancel the timer; a success only means discovery
        // started, and the list itself is filled separately by onPeersAvailable.
        wifiP2pManager.discoverPeers(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                showToast("Success");
                hideLoadingDialog();
                timeUtils.cancel();
            }

            @Override
            public void onFailure(int reason) {
                showToast("Failure");
                Log.d("basecore", reason + "");
                hideLoadingDialog();
                timeUtils.cancel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disconnect calls removeGroup only in the connect_success state and otherwise just shows
        // a toast. The receiver, registered only where the Wi-Fi P2P service exists, is
        // unregistered after it.
        disconnect();
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * 链接设备
     */
    private void connect() {
        // 如果定位权限未打开，不能连接设备
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showToast("请先授予位置权限");
            return;
        }
        // The config targets the tapped peer and uses push-button WPS setup.
        WifiP2pConfig config = new WifiP2pConfig();
        // 连接设备
        if (config.deviceAddress != null && mWifiP2pDevice != null) {
            config.deviceAddress = mWifiP2pDevice.deviceAddress;
            config.wps.setup = WpsInfo.PBC;
            showLoadingDialog("正在连接 " + mWifiP2pDevice.deviceName);
            // If this fires while connectState is not connect_success, it shows the failure toast
            // and calls disconnect, which in that state only shows the not-connected toast; the
            // dialog is closed in either case.
            timeUtils.timer(10 * 1000, new RxTimeUtils.IRxNext() {
                @Override
                public void doNext(long number) {
                    if (connectState != ConnectState.connect_success) {
                        showToast("连接失败");
                        disconnect();
                    }
                    hideLoadingDialog();
                }
            });
            // Marks the pending attempt; the connect callbacks replace it with connect_success or
            // connect_failed.
            connectState = ConnectState.connect_ing;
            wifiP2pManager.connect(channel, config, new WifiP2pManager.ActionListener() {

                @Override
                public void onSuccess() {
                    Log.e(TAG, "connect onSuccess");
                    hideLoadingDialog();
                    // The disconnect button label changes only after a successful connect.
                    binding.btnDisconnect.setText("断开连接");
                    connectState = ConnectState.connect_success;
                    timeUtils.cancel();
                }

                @Override
                public void onFailure(int reason) {
                    showToast("连接失败 " + reason);
                    hideLoadingDialog();
                    connectState = ConnectState.connect_failed;
                    timeUtils.cancel();
                }
            });
        }
    }

    /**
     * 断开连接
     */
    private void disconnect() {
        // This branch also runs from onDestroy and from the connect timeout, where any state other
        // than connect_success just shows this toast.
        if (connectState != ConnectState.connect_success) {
            showToast("当前未连接");
            return;
        }
        // The state is reset before removeGroup answers, so a removeGroup failure is only logged
        // while connectState stays connect_default.
        connectState = ConnectState.connect_default;
        wifiP2pManager.removeGroup(channel, new WifiP2pManager.ActionListener() {

            @Override
            public void onFailure(int reasonCode) {
                Log.e(TAG, "disconnect onFailure:" + reasonCode);
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "disconnect onSuccess");
                // The status text is cleared only when the group removal succeeded.
                binding.tvStatus.setText(null);
            }
        });
    }

}
