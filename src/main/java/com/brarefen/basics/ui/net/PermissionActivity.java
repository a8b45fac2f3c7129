/*
 * Offers two rows that ask for special permissions through XXPermissions: usage-stats access and
 * drawing over other apps. Each request's callback shows a toast only when every requested
 * permission was granted. Only onGranted is overridden, so a refusal shows no message. On setup,
 * the container5 view is passed to VTBEventMgr's statEventExpress.
 */
package com.brarefen.basics.ui.net;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.ActivityPermissionBinding;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

import java.util.List;

public class PermissionActivity extends BaseActivity<ActivityPermissionBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_permission);
    }

    @Override
    public void initView() {
        // container5 is the view handed to statEventExpress; this is its only use here.
        VTBEventMgr.getInstance().statEventExpress(this,binding.container5);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {

            // The permission is given as a string literal rather than a constant. The callback
            // shows a toast only when allGranted is true.
            case R.id.constraintLayout2:
                // 申请使用情况访问权限
                XXPermissions.with(this)
                    .permission("android.permission.PACKAGE_USAGE_STATS")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            if(allGranted){
                                ToastUtils.showLong("您已开启该权限");
                            }
                        }
                    });
                break;
            // Uses the same pattern as the usage-stats row. Only the permission string differs,
            // and the toast text is the same.
            case R.id.constraintLayout3:
                //申请悬浮窗权限
                XXPermissions.with(this)
                    .permission("android.permission.SYSTEM_ALERT_WINDOW")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            if(allGranted){
                                ToastUtils.showLong("您已开启该权限");
                            }
                        }
                    });
                break;
            case R.id.iv_left_back:
                onBackPressed();
                break;
        }
    }
}
