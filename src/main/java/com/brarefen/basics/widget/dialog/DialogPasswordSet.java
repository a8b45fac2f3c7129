/*
 * Collects a password from four input fields, joins them in order into one string stored under
 * "KEY_LOCK_PASSWORD", and then asks the caller through a listener to show the lock view. Saving
 * and the callback happen only when all four fields have text; otherwise a toast appears and the
 * dialog stays open. Cancel and taps outside dismiss the dialog without changing the stored value.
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
import com.brarefen.basics.databinding.DialogPassSetBinding;
import com.brarefen.basics.utils.SharedPreferencesFactory;

public class DialogPasswordSet extends Dialog {

    private DialogPassSetBinding dialogPassSetBinding;

    private DialogPasswordListener dialogPasswordListener;

    public DialogPasswordSet(Context context, DialogPasswordListener dialogPasswordListener) {
        super(context, R.style.NormalDialogStyle);
        this.dialogPasswordListener = dialogPasswordListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogPassSetBinding = DialogPassSetBinding.inflate(getLayoutInflater());
        setContentView(dialogPassSetBinding.getRoot());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.88);
        // The window is 88% of screen width by 30% of screen height, so a 1080 x 2400 screen gives
        // 950 x 720 px after the int casts.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.30);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.dimAmount = 0.18f;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        dialogPassSetBinding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable passOne = dialogPassSetBinding.editPasswordOne.getText();
                Editable passTwo = dialogPassSetBinding.editPasswordTwo.getText();
                Editable passThree = dialogPassSetBinding.editPasswordThree.getText();
                Editable passFour = dialogPassSetBinding.editPasswordFour.getText();

                // One empty field is enough to block the save, so a partly filled entry never
                // overwrites a stored password.
                if (ObjectUtils.isEmpty(passOne) || ObjectUtils.isEmpty(passTwo)
                        || ObjectUtils.isEmpty(passThree) || ObjectUtils.isEmpty(passFour)) {
                    ToastUtils.showShort("请输入完整四位数密码");
                    return;
                }

                // Fields are joined from one to four with no separator: entries 1, 2, 3, 4 are
                // stored as "1234". No length is checked here, so multi-character fields give a
                // longer string.
                SharedPreferencesFactory.saveString(getContext(), "KEY_LOCK_PASSWORD",
                        passOne.toString() + passTwo.toString() + passThree.toString() + passFour.toString());

                // The password is saved before this call, so the listener can read the new value
                // from preferences.
                dialogPasswordListener.showLockView();
                dismiss();
            }
        });

        dialogPassSetBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * The host implements this; it is called once per accepted Start press, and the constructor's
     * argument must not be null.
     */
    public interface DialogPasswordListener {
        void showLockView();
    }

}
