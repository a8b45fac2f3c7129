/*
 * Builds a two-sided print page for an ID card or driving licence. The user fills each side from
 * the album or the camera, and the layout composes both sides inside layoutImg. The right-title
 * action saves that composed view as a JPEG in the album, then sends it through the picture editor
 * to the print detail screen. path1 and path2 are shared state: the photo callbacks set them for
 * sides 1 and 2, and printing will not start until both are non-empty. The launcher receives the
 * editor's "imagePath" extra and opens PrintDetailActivity with it.
 */
package com.brarefen.basics.ui.print.card;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.picture_editor.EditorActivity;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.common.DataProvider;
import com.brarefen.basics.databinding.ActivityCardIdBinding;
import com.brarefen.basics.ui.print.PrintDetailActivity;
import com.brarefen.basics.utils.BitmapUtil;
import com.brarefen.basics.utils.GlideEngine;
import com.brarefen.basics.utils.VtbStringUtils;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.brarefen.common.entitys.SingleSelectedEntity;
import com.brarefen.common.utils.LogUtil;
import com.brarefen.common.utils.XXPermissionManager;
import com.brarefen.common.widget.pop.SingleSelectedPop;

import java.io.File;
import java.util.ArrayList;

public class IdCardActivity extends WrapperBaseActivity<ActivityCardIdBinding, BasePresenter> {

    /**
     * One chooser, reused for both sides; it is created in initView before any click can arrive.
     */
    private SingleSelectedPop pop;
    /**
     * File path of the side-1 photo; it stays null until a photo is chosen, which keeps the print
     * action blocked.
     */
    private String path1;
    /**
     * File path of the side-2 photo, with the same rule as path1.
     */
    private String path2;
    /**
     * Registered at construction, as the Activity Result API requires. In this screen only the
     * print action launches it.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled editor, or one that returns no Intent, leaves the user on this screen.
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() == null) {
                    return;
                }
                // Edited image path from the editor; it is null if the extra is absent and is
                // passed on unchanged.
                String path = result.getData().getStringExtra("imagePath");
                PrintDetailActivity.startActivity(mContext, path, "打印图片");
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_card_id);
    }

    @Override
    public void initView() {


        pop = new SingleSelectedPop(mContext);

        // "id" and "car" each set a title, two placeholder images and two hints; any other value,
        // null included, leaves an empty title and the layout defaults.
        String str = getIntent().getStringExtra("type");
        if ("id".equals(str)) {
            initToolBar("打印身份证");
            binding.iv01.setImageResource(R.mipmap.ic_07);
            binding.iv02.setImageResource(R.mipmap.ic_08);
            binding.tv01.setText("点击上传身份证人像面");
            binding.tv02.setText("点击上传身份证反面");
        } else if ("car".equals(str)) {
            initToolBar("打印驾驶证");
            binding.iv01.setImageResource(R.mipmap.ic_05);
            binding.iv02.setImageResource(R.mipmap.ic_06);
            binding.tv01.setText("点击上传驾驶证第一页");
            binding.tv02.setText("点击上传驾驶证副页");
        } else {
            initToolBar("");
        }
        getToolBar().setBackground(null);
        // Shows the right-title print action. Its clicks reach the tv_title_right case only after
        // bindEvent calls setRightTitleOnClickListener.
        showRightTitle();
        getRightTitle().setText("开始打印");
        getRightTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorBlue007));
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Without this call, the right-title print action never reaches onClickCallback.
        setRightTitleOnClickListener();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // con_01 and con_02 open the same chooser; the 1 or 2 passed to showAlbum or showCamera
            // decides which side is filled.
            case R.id.con_01:
                pop.showPop(v, DataProvider.getListCamera(), null, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View view, int position, Object object) {
                        SingleSelectedEntity entity = (SingleSelectedEntity) object;
                        if ("album".equals(entity.getKey())) {
                            // 相册
                            showAlbum(1);
                        } else if ("camera".equals(entity.getKey())) {
                            // 相机
                            showCamera(1);
                        }
                    }
                });
                break;
            case R.id.con_02:
                pop.showPop(v, DataProvider.getListCamera(), null, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View view, int position, Object object) {
                        SingleSelectedEntity entity = (SingleSelectedEntity) object;
                        if ("album".equals(entity.getKey())) {
                            showAlbum(2);
                        } else if ("camera".equals(entity.getKey())) {
                            showCamera(2);
                        }
                    }
                });
                break;
            case R.id.tv_title_right:
                // Both sides need a stored path; if either is null or empty, only a toast appears.
                // For example, with path1 set and path2 null, nothing is saved.
                if (!StringUtils.isEmpty(path1) && !StringUtils.isEmpty(path2)) {
                    XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VtbStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                        @Override
                        public void requestResult(boolean isOk) {
                            if (isOk) {
                                // Renders the current layoutImg view, which holds both composed
                                // sides, to a bitmap. What gets printed is therefore the on-screen
                                // composition, not the original photos.
                                Bitmap bitmap = BitmapUtil.loadBitmapFromView(binding.layoutImg);
                                // Writes the bitmap into the album as JPEG and returns the saved
                                // file.
                                File saved = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                                // No file when the album refuses the picture: nothing is edited.
                                if (saved == null) {
                                    ToastUtils.showShort("保存失败");
                                    return;
                                }
                                String path = saved.getPath();
                                LogUtil.e("------------------", path);
                                ToastUtils.showShort("作品已保存到相册");
                                Intent editorIntent = new Intent(mContext, EditorActivity.class);
                                // Wraps the saved file path as a content URI through the file
                                // provider so the editor can read it. The authority matches the
                                // one given to the photo picker.
                                Uri imageUri = FileProvider.getUriForFile(mContext, "com.miaodugoju.ljhfo.fileProvider", new File(path));
                                editorIntent.putExtra("com.lib.picture_editor.InputUri", imageUri);
                                // The editor's result returns through launcher, which opens the
                                // print screen.
                                launcher.launch(editorIntent);
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    ToastUtils.showShort("请先选择需要打印的图片");
                }
                break;
        }
    }

    /**
     * Picks one album photo for side after storage and camera permission is granted. A denied
     * permission, a cancel, or a side other than 1 or 2 changes nothing.
     */
    private void showAlbum(int side) {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储和相机权限,点击确定获取", true, VtbStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean isOk) {
                if (isOk) {
                    EasyPhotos.createAlbum(mContext, true, false, new GlideEngine())
                            .setCount(1)//参数说明：最大可选择数
                            .setFileProviderAuthority("com.miaodugoju.ljhfo.fileProvider")
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                    // Uses the file path rather than the URI, because both Glide
                                    // and ImageUtils.getBitmap load from it. An empty path leaves
                                    // both sides as they were.
                                    String path = photos.get(0).path;
                                    if (!StringUtils.isEmpty(path)) {
                                        // 1 fills the first side (iv01, itemPingjieOne) and 2
                                        // the second (iv02, itemPingjieThree). Storing the path is
                                        // what later enables printing.
                                        if (side == 1) {
                                            // Choosing again for the same side replaces its
                                            // preview, its path and its composed bitmap.
                                            setImage(binding.iv01, photos.get(0).path);
                                            path1 = path;
                                            // The decoded bitmap feeds the composed layout item
                                            // that layoutImg captures at print time.
                                            Bitmap bitmap = ImageUtils.getBitmap(path1);
                                            binding.itemPingjieOne.setBitmap(bitmap);
                                        } else if (side == 2) {
                                            setImage(binding.iv02, photos.get(0).path);
                                            path2 = path;
                                            Bitmap bitmap = ImageUtils.getBitmap(path2);
                                            binding.itemPingjieThree.setBitmap(bitmap);
                                        }
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }


    /**
     * Same as showAlbum, but the photo comes from the camera.
     */
    private void showCamera(int side) {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储和相机权限,点击确定获取", true, VtbStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean isOk) {
                if (isOk) {
                    // Builds a camera capture instead of an album picker; the side handling below
                    // is the same as in showAlbum.
                    EasyPhotos.createCamera(mContext, false)
                            .setCount(1)//参数说明：最大可选择数
                            .setFileProviderAuthority("com.miaodugoju.ljhfo.fileProvider")
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                    // An empty path from the camera leaves the chosen side
                                    // unchanged.
                                    String path = photos.get(0).path;
                                    if (!StringUtils.isEmpty(path)) {
                                        if (side == 1) {
                                            setImage(binding.iv01, photos.get(0).path);
                                            path1 = path;
                                            Bitmap bitmap = ImageUtils.getBitmap(path1);
                                            // The composed item is updated along with the preview,
                                            // so the next print captures this photo.
                                            binding.itemPingjieOne.setBitmap(bitmap);
                                        } else if (side == 2) {
                                            setImage(binding.iv02, photos.get(0).path);
                                            path2 = path;
                                            Bitmap bitmap = ImageUtils.getBitmap(path2);
                                            binding.itemPingjieThree.setBitmap(bitmap);
                                        }
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private void setImage(ImageView iv, String path) {
        // Loads the file at path into iv asynchronously, with the request tied to this activity's
        // context.
        Glide.with(mContext).load(path).into(iv);
    }

}
