// Stand-in for the Wi-Fi P2P helper library's util.WifiP2pUtils.
package github.leavesc.wifip2p.util;

import android.net.wifi.p2p.WifiP2pDevice;

public class WifiP2pUtils {

    /**
     * A WifiP2pDevice status as text.
     */
    public static String getDeviceStatus(int deviceStatus) {
        switch (deviceStatus) {
            case WifiP2pDevice.AVAILABLE:
                return "可用的";
            case WifiP2pDevice.INVITED:
                return "邀请中";
            case WifiP2pDevice.CONNECTED:
                return "已连接";
            case WifiP2pDevice.FAILED:
                return "失败的";
            case WifiP2pDevice.UNAVAILABLE:
                return "不可用的";
            default:
                return "未知";
        }
    }
}
