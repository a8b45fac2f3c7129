// Stand-in for the Wi-Fi P2P helper library's adapter.DeviceAdapter.
package github.leavesc.wifip2p.adapter;

import android.net.wifi.p2p.WifiP2pDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.R;

import java.util.List;

import github.leavesc.wifip2p.util.WifiP2pUtils;

/**
 * Rows of peers: name, address and status. A tap reports the row's position.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {

    private final List<WifiP2pDevice> wifiP2pDeviceList;

    private OnClickListener clickListener;

    public interface OnClickListener {
        void onItemClick(int position);
    }

    public DeviceAdapter(List<WifiP2pDevice> wifiP2pDeviceList) {
        this.wifiP2pDeviceList = wifiP2pDeviceList;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WifiP2pDevice device = wifiP2pDeviceList.get(position);
        holder.tvDeviceName.setText(device.deviceName);
        holder.tvDeviceAddress.setText(device.deviceAddress);
        holder.tvDeviceDetails.setText(WifiP2pUtils.getDeviceStatus(device.status));
    }

    @Override
    public int getItemCount() {
        return wifiP2pDeviceList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvDeviceName;

        private final TextView tvDeviceAddress;

        private final TextView tvDeviceDetails;

        ViewHolder(View itemView) {
            super(itemView);
            tvDeviceName = itemView.findViewById(R.id.tv_device_name);
            tvDeviceAddress = itemView.findViewById(R.id.tv_device_address);
            tvDeviceDetails = itemView.findViewById(R.id.tv_device_details);
        }
    }
}
