/*
 * Collects a looping lock task from text fields and starts it through App. While the lock minutes
 * are typed, the unlock time field shows a preview of now plus that many minutes. The start button
 * first goes through VTBEventMgr.statEventCommon, and only its eventFinish callback runs
 * startTimeTask. startTimeTask checks the fields, parses the three numbers and calls
 * App.startLoopLock.
 */
package com.brarefen.basics.ui.net;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.common.App;
import com.brarefen.basics.databinding.ActivityModelBinding;
import com.brarefen.basics.utils.SharedPreferencesFactory;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

public class ModelActivity extends BaseActivity<ActivityModelBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_model);
    }

    @Override
    public void initView() {
        //开启banner 广告
        VTBEventMgr.getInstance().statEventBanner(this, binding.container);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);

        binding.editLockTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cleared input, or a number too large for an int, leaves the previous preview in
                // place.
                if (ObjectUtils.isNotEmpty(s)) {
                    int chiXuTime;
                    try {
                        chiXuTime = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // 60L makes the product a long, so large minute counts do not overflow int.
                    // Example: 90 minutes adds 5,400,000 ms to the current time.
                    long jiesuoTime = System.currentTimeMillis() + (chiXuTime * 60L * 1000L);
                    // The preview uses the default TimeUtils pattern and is recomputed from the
                    // current time on every change.
                    binding.editJiesuoTime.setText(TimeUtils.millis2String(jiesuoTime));
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_left_back) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_start) {
            //开启计时器
            VTBEventMgr.getInstance().statEventCommon(this, new VTBEventMgr.EventCallback() {
                @Override
                public void eventFinish() {
                    startTimeTask();
                }
            });
        }
    }

    private void startTimeTask() {
        //任务名称
        Editable taskNameText = binding.editName.getText();
        //锁机时常
        Editable lockTimeText = binding.editLockTime.getText();
        //休息时长
        Editable restTimeText = binding.editXiuxiTime.getText();
        //循环次数
        Editable loopCountText = binding.editCount.getText();
        //辅助语言
        Editable languageText = binding.editLanguage.getText();

        // The checks run in this order, and the first empty field shows its toast and stops the
        // task; the language field is optional.
        if (ObjectUtils.isEmpty(taskNameText)) {
            ToastUtils.showShort("请输入任务名称");
            return;
        }
        if (ObjectUtils.isEmpty(lockTimeText)) {
            ToastUtils.showShort("请输入锁机时常");
            return;
        }
        if (ObjectUtils.isEmpty(restTimeText)) {
            ToastUtils.showShort("请输入循环休息时间");
            return;
        }
        if (ObjectUtils.isEmpty(loopCountText)) {
            ToastUtils.showShort("请输入循环次数");
            return;
        }
        int lockTimeCount;
        int restTimeCount;
        int loopCount;
        // A value that Integer.parseInt rejects in any of the three fields gives the same toast
        // and starts nothing.
        try {
            lockTimeCount = Integer.parseInt(lockTimeText.toString());
            restTimeCount = Integer.parseInt(restTimeText.toString());
            loopCount = Integer.parseInt(loopCountText.toString());
        } catch (NumberFormatException e) {
            ToastUtils.showShort("输入的数字过大");
            return;
        }
        // An empty language field leaves the previously saved KEY_LANGUAGE value in place.
        if (ObjectUtils.isNotEmpty(languageText)) {
            SharedPreferencesFactory.saveString(mContext, "KEY_LANGUAGE", languageText.toString());
        }
        //开始计时任务
        App.getInstance().startLoopLock(lockTimeCount, restTimeCount, loopCount);
    }
}
