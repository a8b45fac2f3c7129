/*
 * Collage editor with three tabs: two families of fixed slot layouts and a free mode that places
 * stickers over a background. funcationIndex selects the tab and modelIndex selects one of four
 * templates in it. addImageToIndex records where the next picked photo goes, and setImage consumes
 * that value and resets it. Tapping a thumbnail either inflates a slot layout into layoutImg or
 * switches to the editor and opens the picker right away. Tapping a slot sets its index and then
 * opens the picker. Saving renders whichever container is visible into a JPEG in the album, opens
 * PrintDetailActivity with that file and closes this screen.
 */
package com.brarefen.basics.ui.print.bitmap;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.ActivityImagePingJieBinding;
import com.brarefen.basics.ui.print.PrintDetailActivity;
import com.brarefen.basics.utils.BitmapUtil;
import com.brarefen.basics.utils.GlideEngine;
import com.brarefen.basics.utils.VtbStringUtils;
import com.brarefen.basics.widget.view.ImgPingJieItemView;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.LogUtil;
import com.brarefen.common.utils.XXPermissionManager;

import java.io.File;
import java.util.ArrayList;

public class ImagePingJieActivity extends BaseActivity<ActivityImagePingJieBinding, BasePresenter> {

    /**
     * Thumbnails for each family, four per family. A thumbnail's position (0–3) is the template
     * index that onClickModel uses.
     */
    private int[] mobanRes = {R.mipmap.aa_pingjie_model_one, R.mipmap.aa_pingjie_model_two, R.mipmap.aa_pingjie_model_three, R.mipmap.aa_pingjie_model_four};
    private int[] haibaoRes = {R.mipmap.aa_haibao_one, R.mipmap.aa_haibao_two, R.mipmap.aa_haibao_three, R.mipmap.aa_haibao_four};
    private int[] freeRes = {R.mipmap.aa_free_one, R.mipmap.aa_free_two, R.mipmap.aa_free_three, R.mipmap.aa_free_four};

    /**
     * Indexed by funcationIndex: 0 is the first slot family, 1 the second and 2 free mode. Each
     * row feeds the thumbnail strip through setModelRes.
     */
    private int[][] modelRes = {mobanRes, haibaoRes, freeRes};


    /**
     * Slot layouts that sit at the same index as their thumbnails. Each layout must contain
     * item_pingjie_one, item_pingjie_two and item_pingjie_three, because addImagePingJieView looks
     * up all three and sets listeners on them.
     */
    private int[] mobanLayoutRes = {R.layout.layout_img_pingjie_moban_1, R.layout.layout_img_pingjie_moban_2, R.layout.layout_img_pingjie_moban_3, R.layout.layout_img_pingjie_moban_4};
    private int[] haibaoLayoutRes = {R.layout.layout_img_pingjie_haibao_1, R.layout.layout_img_pingjie_haibao_2, R.layout.layout_img_pingjie_haibao_3, R.layout.layout_img_pingjie_haibao_4};

    /**
     * Free-mode backgrounds. They use the same resources as freeRes, so the background shown
     * matches the thumbnail that was tapped.
     */
    private int[] ziyouImgRes = {R.mipmap.aa_free_one, R.mipmap.aa_free_two, R.mipmap.aa_free_three, R.mipmap.aa_free_four};

    /**
     * Slot views of the layout currently inflated. They are replaced on every addImagePingJieView
     * call, so a bitmap set on an older layout is gone once another template is chosen.
     */
    private ImgPingJieItemView imgPingJieItemView_one, imgPingJieItemView_two, imgPingJieItemView_three;

    /**
     * Target for the next picked photo. -1 means none, 0 to 2 means that slot, and
     * Integer.MAX_VALUE means free mode, where every picked photo goes into the editor.
     */
    private int addImageToIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_image_ping_jie);
    }

    @Override
    public void initView() {
        // The screen starts on the first tab and first template, with that layout already
        // inflated, so the slot views exist before any click.
        binding.setFuncationIndex(0);
        binding.setModelRes(modelRes[0]);
        binding.setModelIndex(0);
        addImagePingJieView(mobanLayoutRes[0]);

        binding.setOnClickListener(this::onClickCallback);
        binding.setOnClickModel(this::onClickModel);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_left_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_one) {
            // Changing tabs only swaps the thumbnail strip. The layout or editor on screen stays
            // as it is until a thumbnail is tapped.
            binding.setFuncationIndex(0);
            binding.setModelRes(modelRes[0]);
        } else if (v.getId() == R.id.tv_two) {
            binding.setFuncationIndex(1);
            binding.setModelRes(modelRes[1]);
        } else if (v.getId() == R.id.tv_three) {
            binding.setFuncationIndex(2);
            binding.setModelRes(modelRes[2]);
        } else if (v.getId() == R.id.tv_title_right) {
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
                                //保存图片
                                Bitmap bitmap;
                                // The capture follows visibility. Free mode shows imageEditor and
                                // the slot tabs show layoutImg. The selection state is cleared
                                // first so that it is not part of the rendered bitmap.
                                if (binding.imageEditor.getVisibility() == View.VISIBLE) {
                                    binding.imageEditor.clearSelectState();
                                    bitmap = BitmapUtil.loadBitmapFromView(binding.imageEditor);
                                } else {
                                    bitmap = BitmapUtil.loadBitmapFromView(binding.layoutImg);
                                }
                                // Compresses to JPEG and writes the result into the device album.
                                File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                                // No file when the album refuses the picture: the editor stays.
                                if (file == null) {
                                    ToastUtils.showShort("保存失败");
                                    return;
                                }
                                LogUtil.e("------------------", file.getPath());
                                ToastUtils.showShort("作品已保存到相册");
                                // The print screen opens with the saved file's path, and finish()
                                // removes this editor from the back stack.
                                PrintDetailActivity.startActivity(mContext, file.getPath(), "打印图片");
                                finish();
                            }
                        }
                    },
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    public void onClickModel(View view) {
        // If the view is none of the four thumbnails, index stays -1 and the whole method does
        // nothing.
        int index = -1;
        if (view.getId() == R.id.v_model_one) {
            index = 0;
        } else if (view.getId() == R.id.v_model_two) {
            index = 1;
        } else if (view.getId() == R.id.v_model_three) {
            index = 2;
        } else if (view.getId() == R.id.v_model_four) {
            index = 3;
        }

        if (index != -1) {
            // modelIndex is set before the branch, so the highlighted thumbnail changes in all
            // three tabs.
            binding.setModelIndex(index);
            //这里需要判断默认还是海报还是自由模板
            if (binding.getFuncationIndex() == 0) {
                binding.imageEditor.setVisibility(View.GONE);
                binding.layoutImg.setVisibility(View.VISIBLE);
                // Tabs 0 and 1 inflate a fresh layout, so photos already placed in the old slots
                // are dropped.
                addImagePingJieView(mobanLayoutRes[index]);
            } else if (binding.getFuncationIndex() == 1) {
                binding.imageEditor.setVisibility(View.GONE);
                binding.layoutImg.setVisibility(View.VISIBLE);
                addImagePingJieView(haibaoLayoutRes[index]);
            } else if (binding.getFuncationIndex() == 2) {
                binding.imageEditor.setVisibility(View.VISIBLE);
                // INVISIBLE hides layoutImg but keeps it in the layout, while the editor takes
                // over the display.
                binding.layoutImg.setVisibility(View.INVISIBLE);
                binding.imageEditor.setBackgroundResource(ziyouImgRes[index]);
                // MAX_VALUE tells setImage to add every photo to the editor. Clearing the sticker
                // list means a new free template starts empty.
                addImageToIndex = Integer.MAX_VALUE;
                binding.imageEditor.clearStickerList();
                //去选择照片添加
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
                                    EasyPhotos.createAlbum(mContext,false,false,new GlideEngine())
                                            .setCount(4)
                                            .setFileProviderAuthority("androidx.multidex.fileProvider")
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                    setImage(photos);
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });

                                }
                            }
                        },
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }
    }

    /**
     * 设置图片
     */
    private void setImage(ArrayList<Photo> data) {
        // This early return happens before the try, so the finally block does not run and
        // addImageToIndex keeps its current value.
        if (data == null || data.size() == 0) return;
        try {
            if (addImageToIndex == Integer.MAX_VALUE) {
                // Free mode: every returned photo is decoded and added to the editor in the order
                // the picker returned them.
                for (int i = 0; i < data.size(); i++) {
                    Bitmap bitmap = ImageUtils.getBitmap(data.get(i).path);
                    binding.imageEditor.addImage(bitmap);
                }
            } else {
                // Slot mode uses only the first photo. For example, with addImageToIndex set to 1
                // it lands in the second slot. If the value matches no slot, the bitmap is decoded
                // but not used.
                Bitmap bitmap = ImageUtils.getBitmap(data.get(0).path);
                if (addImageToIndex == 0) {
                    imgPingJieItemView_one.setBitmap(bitmap);
                } else if (addImageToIndex == 1) {
                    imgPingJieItemView_two.setBitmap(bitmap);
                } else if (addImageToIndex == 2) {
                    imgPingJieItemView_three.setBitmap(bitmap);
                }
            }
        } catch (NullPointerException e) {
            // A NullPointerException from a slot or the editor is printed and swallowed, so the
            // screen stays as it was.
            e.printStackTrace();
        } finally {
            // The reset runs on both the normal path and the caught path, so each slot tap targets
            // exactly one picker result.
            addImageToIndex = -1;
        }
    }

    public void onClickMoBanView(View view) {
        // An id outside the three slots leaves addImageToIndex unchanged, but the picker still
        // opens.
        switch (view.getId()) {
            case R.id.item_pingjie_one:
                addImageToIndex = 0;
                break;
            case R.id.item_pingjie_two:
                addImageToIndex = 1;
                break;
            case R.id.item_pingjie_three:
                addImageToIndex = 2;
                break;
        }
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
                            // Picks one photo for the tapped slot. setImage puts it there using
                            // the index set just above.
                            EasyPhotos.createAlbum(mContext,false,false,new GlideEngine())
                                    .setCount(1)
                                    .setFileProviderAuthority("androidx.multidex.fileProvider")
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                            setImage(photos);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        }
                    }

                },
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");

    }


    private void addImagePingJieView(int layout) {
        // The layout is inflated with attachToRoot set to false, so it can be added only after the
        // old content is removed. The three slot fields are reassigned before that swap.
        View mobanView = getLayoutInflater().inflate(layout, binding.layoutImg, false);
        imgPingJieItemView_one = mobanView.findViewById(R.id.item_pingjie_one);
        imgPingJieItemView_two = mobanView.findViewById(R.id.item_pingjie_two);
        imgPingJieItemView_three = mobanView.findViewById(R.id.item_pingjie_three);
        imgPingJieItemView_one.setOnClickListener(this::onClickMoBanView);
        imgPingJieItemView_two.setOnClickListener(this::onClickMoBanView);
        imgPingJieItemView_three.setOnClickListener(this::onClickMoBanView);
        // layoutImg only ever holds one slot layout, because the old one is cleared before the new
        // one is added.
        binding.layoutImg.removeAllViews();
        binding.layoutImg.addView(mobanView);
    }

}
