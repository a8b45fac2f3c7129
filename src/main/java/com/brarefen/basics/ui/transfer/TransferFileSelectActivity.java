/*
 * Lets the user pick one video or picture and hands it to SendActivity. Each option first asks for
 * the storage permissions and, only when all are granted, opens an EasyPhotos album with request
 * code 0; the video option limits that album to videos. onActivityResult takes the first selected
 * item's path and, if it is not empty, starts SendActivity with it.
 */
package com.brarefen.basics.ui.transfer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.ActivityTransferSelectBinding;
import com.brarefen.basics.utils.GlideEngine;
import com.brarefen.basics.utils.VtbStringUtils;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.utils.XXPermissionManager;

import java.util.ArrayList;

public class TransferFileSelectActivity extends WrapperBaseActivity<ActivityTransferSelectBinding, BasePresenter>{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_transfer_select);
    }

    @Override
    public void initView() {
        initToolBar("传输类型");
        getToolBar().setBackground(null);
        getImageViewLeft().setImageResource(R.mipmap.iv_back);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ll_video:     // 传输视频

                // The album opens only when both storage permissions are granted; onlyVideo
                // restricts the choice to videos.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(
                        this,
                        true,
                        true,
                        "",
                        "当前功能需要使用存储权限,点击确定获取",
                        true,
                        VtbStringUtils.getPersmissionsPrompt(mContext),
                        new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean allPermission) {
                                if (allPermission) {
                                    // Request code 0 must match the check in onActivityResult, or
                                    // the pick is never handed on.
                                    EasyPhotos.createAlbum(mContext, false, true, new GlideEngine())
                                            .onlyVideo()
                                            .start(0);
                                }
                            }
                        },
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;
            case R.id.ll_picture:   // 传输照片
                // Same permission flow as the video option, but without the video-only filter, and
                // with request code 0 again so the result follows the same path.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(
                        this,
                        true,
                        true,
                        "",
                        "当前功能需要使用存储权限,点击确定获取",
                        true,
                        VtbStringUtils.getPersmissionsPrompt(mContext),
                        new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean allPermission) {
                                if (allPermission) {
                                    EasyPhotos.createAlbum(mContext, false, true, new GlideEngine())
                                            .start(0);
                                }
                            }
                        },
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 0 with RESULT_OK are handled; a cancelled pick does
        // nothing.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                // Only the first selected item is used, so one file is sent per pick.
                String path = resultPhotos.get(0).path;
                // An empty path does not open SendActivity.
                if (!StringUtils.isEmpty(path)) {
                    SendActivity.startActivity(mContext, path);
                }
            }
        }
    }

}
