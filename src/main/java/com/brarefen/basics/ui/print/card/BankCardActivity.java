/*
 * Lets the user take or pick one image of a bank card or business licence, run it through the
 * picture editor, and open the print detail screen with the edited result. The "type" intent extra
 * read in initView sets the toolbar title, placeholder image and hint. A click on con_01 opens a
 * single-choice pop, whose album or camera key leads to showAlbum or showCamera. Both ask for
 * storage and camera permission, take one photo and pass its content URI to EditorActivity through
 * launcher. The launcher callback reads the "imagePath" extra that the editor returns and starts
 * PrintDetailActivity with it.
 */
package com.brarefen.basics.ui.print.card;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.picture_editor.EditorActivity;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.common.DataProvider;
import com.brarefen.basics.databinding.ActivityCardBankBinding;
import com.brarefen.basics.ui.print.PrintDetailActivity;
import com.brarefen.basics.utils.GlideEngine;
import com.brarefen.basics.utils.VtbStringUtils;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.brarefen.common.entitys.SingleSelectedEntity;
import com.brarefen.common.utils.XXPermissionManager;
import com.brarefen.common.widget.pop.SingleSelectedPop;

import java.util.ArrayList;

public class BankCardActivity extends WrapperBaseActivity<ActivityCardBankBinding, BasePresenter> {

    /**
     * Chooser pop, built once in initView and reused on every click of con_01, so initView has to
     * run before any click is handled.
     */
    private SingleSelectedPop pop;
    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires. Both photo sources launch the editor through this one
     * launcher.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Only an OK result that carries an Intent goes on to printing; a cancelled editor
            // leaves the user on this screen.
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() == null) {
                    return;
                }
                // The editor's output path, passed on unchanged; it is null if the extra is
                // absent.
                String path = result.getData().getStringExtra("imagePath");
                PrintDetailActivity.startActivity(mContext, path, "打印图片");
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up binding, which initView and bindEvent both use.
        setDataBindingLayout(R.layout.activity_card_bank);
    }

    @Override
    public void initView() {
        // Any value other than "bank" or "license", null included, gets an empty title and keeps
        // the layout's default image and hint.
        String str = getIntent().getStringExtra("type");
        if ("bank".equals(str)) {
            initToolBar("打印银行卡");
            binding.imageView2.setImageResource(R.mipmap.ic_03);
            binding.textView23.setText("点击上传银行卡图片");
        } else if ("license".equals(str)) {
            initToolBar("打印营业执照");
            binding.imageView2.setImageResource(R.mipmap.ic_09);
            binding.textView23.setText("点击上传营业执照");
        } else {
            initToolBar("");
        }
        getToolBar().setBackground(null);

        pop = new SingleSelectedPop(mContext);
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        // The layout sends its clicks here; of these, onClickCallback only acts on con_01.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.con_01) {
            // The tapped entity's key, not its position, picks the source, so an item with any
            // other key does nothing.
            pop.showPop(v, DataProvider.getListCamera(), null, new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View view, int position, Object object) {
                    SingleSelectedEntity entity = (SingleSelectedEntity) object;
                    if ("album".equals(entity.getKey())) {
                        showAlbum();
                    } else if ("camera".equals(entity.getKey())) {
                        showCamera();
                    }
                }
            });
        }
    }

    private void showAlbum() {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储和相机权限,点击确定获取", true, VtbStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean isOk) {
                if (isOk) {
                    // setCount(1) allows at most one photo, which is why the callback reads only
                    // index 0.
                    EasyPhotos.createAlbum(mContext, true, false, new GlideEngine())
                            .setCount(1)//参数说明：最大可选择数
                            .setFileProviderAuthority("com.miaodugoju.ljhfo.fileProvider")
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                    // Only the content URI is used here; a null URI skips the
                                    // editor and nothing else happens.
                                    Uri uri = photos.get(0).uri;
                                    if (uri != null) {
                                        Intent editorIntent = new Intent(mContext, EditorActivity.class);
                                        // Input uri of picture that you want to edit.
                                        editorIntent.putExtra("com.lib.picture_editor.InputUri", uri);
                                        // The edited image comes back in launcher's callback,
                                        // which opens the print screen.
                                        launcher.launch(editorIntent);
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
     * Same flow as showAlbum, but the photo is taken with the camera instead of picked from the
     * album.
     */
    private void showCamera() {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储和相机权限,点击确定获取", true, VtbStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean isOk) {
                if (isOk) {
                    // Builds a camera capture instead of an album picker; the permission set,
                    // one-photo limit and editor hand-off stay the same.
                    EasyPhotos.createCamera(mContext, false)
                            .setCount(1)//参数说明：最大可选择数
                            .setFileProviderAuthority("com.miaodugoju.ljhfo.fileProvider")
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                    // As in showAlbum, a null URI ends the flow without opening
                                    // the editor.
                                    Uri uri = photos.get(0).uri;
                                    if (uri != null) {
                                        Intent editorIntent = new Intent(mContext, EditorActivity.class);
                                        // Input uri of picture that you want to edit.
                                        editorIntent.putExtra("com.lib.picture_editor.InputUri", uri);
                                        launcher.launch(editorIntent);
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
}
