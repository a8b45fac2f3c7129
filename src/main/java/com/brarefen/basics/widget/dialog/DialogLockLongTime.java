/*
 * Shows a bottom-anchored dialog where the user types a number, stores it as an int under
 * "KEY_LOCKTIME" in shared preferences, and then tells the caller through a listener to show the
 * lock view. The listener is passed in at construction and is called only after a save succeeds.
 * Cancel and taps outside the dialog just dismiss it, without saving or calling the listener.
 */
package com.brarefen.basics.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.DialogLockLongtimeBinding;
import com.brarefen.basics.utils.SharedPreferencesFactory;

public class DialogLockLongTime extends Dialog {

    private DialogLockLongtimeBinding dialogLockLongtimeBinding;

    private ShowLockViewListener showLockViewListener;

    /**
     * The listener must not be null, because Start calls it without a check.
     */
    public DialogLockLongTime(Context context, ShowLockViewListener showLockViewListener) {
        super(context, R.style.NormalDialogStyle);
        this.showLockViewListener = showLockViewListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogLockLongtimeBinding = DialogLockLongtimeBinding.inflate(getLayoutInflater());
        setContentView(dialogLockLongtimeBinding.getRoot());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The size is a fraction of the screen: on a 1080 x 2400 screen the width is 1080 * 0.88 =
        // 950.4, truncated by the cast to 950 px, and the height is 2400 * 0.30 = 720 px.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.88);
        layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.30);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.dimAmount = 0.18f;
        getWindow().setAttributes(layoutParams);
        // Dismissing by an outside touch behaves like Cancel: nothing is stored and showLockView
        // is not called.
        setCanceledOnTouchOutside(true);
        // initView must run after the binding is inflated above, or its listeners would be set on
        // a null binding.
        initView();
    }

    private void initView() {
        dialogLockLongtimeBinding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable timeStr = dialogLockLongtimeBinding.editTime.getText();
                // An empty field saves 1 instead of keeping the old value, so Start always writes
                // a number. A number too large for an int saves nothing and keeps the dialog open.
                if (ObjectUtils.isEmpty(timeStr)) {
                    SharedPreferencesFactory.saveInteger(getContext(),
                            "KEY_LOCKTIME", 1);
                } else {
                    int time;
                    try {
                        time = Integer.parseInt(timeStr.toString());
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort("输入的数字过大");
                        return;
                    }
                    SharedPreferencesFactory.saveInteger(getContext(),
                            "KEY_LOCKTIME", time);
                }
                // The value is already stored when the listener runs, and the dialog is still
                // showing until dismiss on the next line.
                showLockViewListener.showLockView();
                dismiss();
            }
        });
        dialogLockLongtimeBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * The host implements this; showLockView runs once for each Start press that stores a value.
     */
    public interface ShowLockViewListener {
        void showLockView();
    }

}
