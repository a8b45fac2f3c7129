/*
 * Entry screen for file transfer: it lists stored transfer records and routes the user to sending
 * or receiving. The record list is reloaded from DatabaseManager in each onResume, and whether it
 * is empty decides if tvError shows. Receive first checks location services on Android 10 and
 * above, then asks for storage and location permissions before opening ReceiveActivity. Send asks
 * only for location permission before opening TransferFileSelectActivity. isOPen and openGPS
 * repeat the location check used in SendActivity.
 */
package com.brarefen.basics.ui.transfer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.adapter.RecordAdapter;
import com.brarefen.basics.bean.RecordEntity;
import com.brarefen.basics.databinding.ActivityTransferBinding;
import com.brarefen.basics.db.DatabaseManager;
import com.brarefen.basics.utils.VtbStringUtils;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.utils.XXPermissionManager;
import com.brarefen.common.widget.view.ItemDecorationPading;

import java.util.List;

public class TransferActivity extends WrapperBaseActivity<ActivityTransferBinding, BasePresenter> {

    private RecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_transfer);
    }

    @Override
    public void initView() {
        initToolBar("文件传输");
        getToolBar().setBackground(null);
        getImageViewLeft().setImageResource(R.mipmap.iv_back);
        // The adapter starts with null data; its rows are filled in onResume.
        adapter = new RecordAdapter(mContext, null, R.layout.item_record);
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext));
        binding.ry.addItemDecoration(new ItemDecorationPading(16));
        binding.ry.setAdapter(adapter);
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.send.setOnClickListener(this);
        binding.receive.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.receive:
                // On Android 10 and above, receive is blocked until a location provider is on;
                // openGPS sends the user to settings and the permission prompt is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    // 如果位置服务（GPS）没有开启就跳转至位置服务设置
                    if (!isOPen(mContext)) {
                        openGPS(mContext);
                        return;
                    }
                }

                // ReceiveActivity opens only when every requested permission is granted; a refusal
                // leaves the user on this screen.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(
                        this,
                        true,
                        true,
                        "",
                        "当前功能需要使用存储和定位权限,点击确定获取",
                        true,
                        VtbStringUtils.getPersmissionsPrompt(mContext),
                        new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean allPermission) {
                                if (allPermission) {
                                    skipAct(ReceiveActivity.class);
                                }
                            }
                        },
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case R.id.send:
                // Send needs only fine location here; the storage permissions are requested later
                // in TransferFileSelectActivity.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(
                        this,
                        true,
                        true,
                        "",
                        "当前功能需要使用定位权限,点击确定获取",
                        true,
                        VtbStringUtils.getPersmissionsPrompt(mContext),
                        new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean allPermission) {
                                if (allPermission) {
                                    skipAct(TransferFileSelectActivity.class);
                                }
                            }
                        },
                        Manifest.permission.ACCESS_FINE_LOCATION);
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
        // counts as open.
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
        // Opens the system location settings; the user has to tap receive again afterwards.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 3000);
    }

    @Override
    protected void onResume() {
        // Reloading here refreshes the list every time the user comes back to this screen from
        // sending or receiving.
        super.onResume();
        // Any exception while querying is swallowed, so the rows shown before stay as they were.
        try {
            List<RecordEntity> recordEntities = DatabaseManager.getInstance(mContext).getRecordDao().queryTRAll();
            // A null result changes nothing on screen; an empty list shows tvError and empties the
            // rows, and a non-empty one hides tvError.
            if (recordEntities != null) {
                if (recordEntities.size() > 0) {
                    binding.tvError.setVisibility(View.GONE);
                } else {
                    binding.tvError.setVisibility(View.VISIBLE);
                }
                adapter.addAllAndClear(recordEntities);
            }
        } catch (Exception ignored) {
        }
    }

}
