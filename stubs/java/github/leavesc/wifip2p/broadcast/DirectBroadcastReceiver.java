// Stand-in for the Wi-Fi P2P helper library's broadcast.DirectBroadcastReceiver.
package github.leavesc.wifip2p.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;

import github.leavesc.wifip2p.callback.DirectActionListener;

/**
 * Turns the system's Wi-Fi P2P broadcasts into DirectActionListener calls, reading what each
 * broadcast carries.
 */
public class DirectBroadcastReceiver extends BroadcastReceiver {

    private final DirectActionListener mDirectActionListener;

    /**
     * Every broadcast carries what it reports, so the manager and channel are not asked again.
     */
    public DirectBroadcastReceiver(WifiP2pManager wifiP2pManager, WifiP2pManager.Channel channel, DirectActionListener directActionListener) {
        // Only the listener is kept here, while the library's receiver also keeps the manager and
        // channel and calls requestPeers and requestConnectionInfo on them.
        mDirectActionListener = directActionListener;
    }

    public static IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION:
                int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1);
                mDirectActionListener.wifiP2pEnabled(state == WifiP2pManager.WIFI_P2P_STATE_ENABLED);
                break;
            case WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION:
                WifiP2pDeviceList peers = intent.getParcelableExtra(WifiP2pManager.EXTRA_P2P_DEVICE_LIST);
                if (peers != null) {
                    mDirectActionListener.onPeersAvailable(peers.getDeviceList());
                }
                break;
            case WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION:
                // The group owner's address comes with the connection info.
                WifiP2pInfo info = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO);
                // This stub decides by info.groupFormed. The library's receiver checks the
                // broadcast's NetworkInfo for a connection instead, and only then requests the
                // connection info.
                if (info != null && info.groupFormed) {
                    mDirectActionListener.onConnectionInfoAvailable(info);
                } else {
                    mDirectActionListener.onDisconnection();
                }
                break;
            case WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION:
                WifiP2pDevice device = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE);
                if (device != null) {
                    mDirectActionListener.onSelfDeviceAvailable(device);
                }
                break;
        }
    }
}
