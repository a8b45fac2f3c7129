/*
 * Shows a bottom-anchored confirmation dialog whose only wired button, Confirm, closes it and then
 * calls the caller's openSupervision callback. Nothing is read or stored here, and tapping outside
 * dismisses the dialog without the callback.
 */
package com.brarefen.basics.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.DialogSupervisionBinding;

public class DialogSupervision extends Dialog {

    private DialogSupervisionBinding dialogSupervisionBinding;

    private DialogSupervisionListener dialogSupervisionListener;

    public DialogSupervision(Context context, DialogSupervisionListener dialogSupervisionListener) {
        super(context, R.style.NormalDialogStyle);
        this.dialogSupervisionListener = dialogSupervisionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogSupervisionBinding = DialogSupervisionBinding.inflate(getLayoutInflater());
        setContentView(dialogSupervisionBinding.getRoot());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.88);
        // This dialog is taller than the other two, at 40% of screen height; a 2400 px tall screen
        // gives 960 px.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.40);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.dimAmount = 0.18f;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        dialogSupervisionBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other dialogs, dismiss runs before the callback, so the dialog is
                // already closing when openSupervision runs.
                dismiss();
                dialogSupervisionListener.openSupervision();
            }
        });

    }

    /**
     * The host implements this; it is called once per Confirm tap, so the constructor's listener
     * must not be null.
     */
    public interface DialogSupervisionListener {
        void openSupervision();
    }

}
