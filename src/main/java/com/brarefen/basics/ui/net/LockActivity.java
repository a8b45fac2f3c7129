/*
 * Hub for locking that shows the lock count and total lock time kept in preferences, and opens
 * dialogs and screens for locking, modes, supervision and help. The activity passes itself as
 * listener to each dialog it creates. Its showLockView forwards to App and its openSupervision
 * opens the password dialog. It registers with App as LockUpdateCountListener in onStart and
 * clears that registration in onStop.
 */
package com.brarefen.basics.ui.net;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.common.App;
import com.brarefen.basics.databinding.ActivityLockBinding;
import com.brarefen.basics.utils.SharedPreferencesFactory;
import com.brarefen.basics.widget.dialog.DialogLockLongTime;
import com.brarefen.basics.widget.dialog.DialogPasswordSet;
import com.brarefen.basics.widget.dialog.DialogSupervision;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

public class LockActivity extends BaseActivity<ActivityLockBinding, BasePresenter> implements DialogLockLongTime.ShowLockViewListener, DialogSupervision.DialogSupervisionListener, DialogPasswordSet.DialogPasswordListener, LockUpdateCountListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_lock);
    }

    @Override
    public void initView() {
        // Fills the counters from preferences at creation. They are read again at every start, and
        // App refreshes them while the screen is started.
        updateLockCount();
        VTBEventMgr.getInstance().statEventBanner(this, binding.container);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The registration lasts from onStart to onStop; the read right after it picks up any
        // change made while the screen was stopped.
        App.getInstance().setLockUpdateCountListener(this);
        updateLockCount();
    }

    @Override
    protected void onStop() {
        super.onStop();
        App.getInstance().setLockUpdateCountListener(null);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_left_back) {
            onBackPressed();
        } else if (v.getId() == R.id.layout_lock) {
            // 开启App的锁屏
            if (ObjectUtils.isEmpty(dialogLockLongTime)) {
                dialogLockLongTime = new DialogLockLongTime(mContext, this);
            }
            dialogLockLongTime.show();
        } else if (v.getId() == R.id.layout_model) {
            //模式设定
            skipAct(ModelActivity.class);
        } else if (v.getId() == R.id.tv_jiandu_help_hint) {
            // A new supervision dialog is made on each tap, unlike the lock and password dialogs.
            new DialogSupervision(mContext, this).show();
        } else if (v.getId() == R.id.layout_jiandu) {
            //监督模式
            skipAct(PermissionActivity.class);
        } else if (v.getId() == R.id.layout_help) {
            //帮助
            skipAct(NetKnowActivity.class);
        }
    }

    @Override
    public void showLockView() {
        App.getInstance().showLockView();
    }

    /**
     * Both dialogs are created lazily and kept for reuse while the activity lives.
     */
    private DialogLockLongTime dialogLockLongTime;
    private DialogPasswordSet dialogPasswordSet;

    @Override
    public void openSupervision() {
        if (ObjectUtils.isEmpty(dialogPasswordSet)) {
            dialogPasswordSet = new DialogPasswordSet(mContext, this);
        }
        dialogPasswordSet.show();
    }

    @Override
    public void updateLockCount() {
        // Absent keys read as 0, so before any lock both counters show zero.
        int lockCount = SharedPreferencesFactory.getInteger(mContext, "KEY_LOCK_COUNT", 0);
        long lockTimeCount = SharedPreferencesFactory.getLong(mContext, "KEY_LOCK_TIME_COUNT", 0L);

        binding.setLockCount(lockCount);
        // 将毫秒显示成时分秒
        binding.setTimeCount(ConvertUtils.millis2FitTimeSpan(lockTimeCount, 4));
    }
}
