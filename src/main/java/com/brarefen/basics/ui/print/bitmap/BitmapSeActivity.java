/*
 * Entry screen for printing a picture. It offers three ways to start: pick one photo from the
 * album, take one photo with the camera, or open ImagePingJieActivity to build a collage. The
 * album and camera options first ask for permission through a confirm popup, and open EasyPhotos
 * only when the listener reports that permission was granted. The path of the chosen photo is
 * handed to PrintDetailActivity, along with the same title this screen shows in its toolbar.
 */
package com.brarefen.basics.ui.print.bitmap;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.ActivityBitmapSeBinding;
import com.brarefen.basics.ui.print.PrintDetailActivity;
import com.brarefen.basics.utils.GlideEngine;
import com.brarefen.basics.utils.VtbStringUtils;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.utils.XXPermissionManager;

import java.util.ArrayList;

public class BitmapSeActivity extends WrapperBaseActivity<ActivityBitmapSeBinding, BasePresenter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_bitmap_se);
    }

    @Override
    public void initView() {
        initToolBar("打印图片");
        // Setting the background to null removes the toolbar's drawable, so the toolbar is
        // transparent over the layout behind it.
        getToolBar().setBackground(null);
    }

    @Override
    public void bindEvent() {
        // The layout gets a single listener, and onClickCallback tells the views apart by id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.con_01:
                // Only storage permissions are requested here, because the album only reads
                // existing images. If permission is denied, requestResult gets false and nothing
                // else happens.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this,
                        true,
                        true,
                        "",
                        "当前功能需要使用存储权限,点击确定获取",
                        true,
                        VtbStringUtils.getPersmissionsPrompt(mContext),
                        new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean hasPermission) {
                                if (hasPermission) {
                                    // setCount(1) caps the selection at one photo, which is why
                                    // onResult only reads index 0.
                                    EasyPhotos.createAlbum(mContext,false,false,new GlideEngine())
                                            .setCount(1)
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                    String path = photos.get(0).path;
                                                    // An empty path skips navigation, so the user stays
                                                    // on this screen.
                                                    if(!StringUtils.isEmpty(path)){
                                                        PrintDetailActivity.startActivity(mContext,path,"打印图片");
                                                    }
                                                }
                                                // Cancelling the picker leaves the screen unchanged.
                                                @Override public void onCancel() { }
                                            });
                                }
                            }},
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case R.id.con_02:
                // No permission is asked here; the collage screen requests storage access itself
                // when a photo or template needs it.
                skipAct(ImagePingJieActivity.class);
                break;
            case R.id.iv_camera:
                // The camera branch adds CAMERA to the two storage permissions, so all three must
                // be granted before the camera opens.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this,
                        true,
                        true,
                        "",
                        "当前功能需要使用存储和相机权限,点击确定获取",
                        true,
                        VtbStringUtils.getPersmissionsPrompt(mContext),
                        new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean hasPermission) {
                                if (hasPermission) {
                                    EasyPhotos.createCamera(mContext, false)
                                            .setCount(1)
                                            .setFileProviderAuthority("com.miaodugoju.ljhfo.fileProvider")
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                    // The camera returns at most one photo because of
                                                    // setCount(1), and its path then follows the same
                                                    // route as an album pick.
                                                    String path = photos.get(0).path;
                                                    if(!StringUtils.isEmpty(path)){
                                                        PrintDetailActivity.startActivity(mContext,path,"打印图片");
                                                    }
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                }
                            }},
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA");
                break;
        }
    }
}
