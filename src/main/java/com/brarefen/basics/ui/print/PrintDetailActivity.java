/*
 * Previews one file, sends it to the system print framework, and logs a print record.
 * startActivity passes "path" and "type", and type does double duty as the toolbar title and the
 * mode flag. Exactly "打印PDF" renders the file in pdfView and prints it through MyPrintPdfAdapter;
 * any other value decodes it as a bitmap into ivImg and prints it with PrintHelper. The bitmap
 * field is shared between initView and the print click. Each print tap inserts a RecordEntity of
 * type "2" for PDF or "1" for an image.
 */
package com.brarefen.basics.ui.print;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.print.PrintHelper;

import com.brarefen.basics.R;
import com.brarefen.basics.adapter.MyPrintPdfAdapter;
import com.brarefen.basics.bean.RecordEntity;
import com.brarefen.basics.databinding.ActivityPrintDetailBinding;
import com.brarefen.basics.db.DatabaseManager;
import com.brarefen.basics.utils.VTBTimeUtils;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;

import java.io.File;

public class PrintDetailActivity extends WrapperBaseActivity<ActivityPrintDetailBinding, BasePresenter> {
    private String path;
    private Bitmap bitmap;
    private String type;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_print_detail);
    }

    /**
     * Callers choose the mode through type, e.g. PdfSelectActivity passes "打印PDF".
     */
    public static void startActivity(Context context, String path, String type){
        Intent intent = new Intent(context,PrintDetailActivity.class);
        intent.putExtra("path",path);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        path = getIntent().getStringExtra("path");
        type = getIntent().getStringExtra("type");
        initToolBar(type);

         // An exact string comparison; any other title takes the image branch.
         if (type.equals("打印PDF")){
            binding.pdfView.setVisibility(View.VISIBLE);
            binding.ivImg.setVisibility(View.INVISIBLE);
            File file = new File(path);
            binding.pdfView.fromFile(file).load();
        }else {
            binding.pdfView.setVisibility(View.INVISIBLE);
            binding.ivImg.setVisibility(View.VISIBLE);

            // decodeFile returns null for a file it cannot decode; the image view then stays empty
            // and printing is skipped on click.
            bitmap = BitmapFactory.decodeFile(path);
            binding.ivImg.setImageBitmap(bitmap);
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
    // A record is inserted even when the bitmap is null or the user cancels the system print
    // dialog, since it is written right after the dialog is requested.
    if (view.getId() == R.id.tv_print) {
            RecordEntity entity = new RecordEntity();

            if (type.equals("打印PDF")){
                 onPrintPdf(path);
                entity.setType("2");
            }else {
                if (null != bitmap){
                    doPrintPictures();
                }
                entity.setType("1");
            }

            entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
            entity.setPath(path);
            try {
                // Insert failures are swallowed, so a failed write simply leaves no history entry.
                DatabaseManager.getInstance(mContext).getRecordDao().insert(entity);
            }catch (Exception e){
            }

    }
    }

    /**
     *打印PDF
     *
     * @param filePath file path
     */
    private void onPrintPdf(String filePath) {
        PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);
        // The job name is what the system print queue displays; color output is requested, and
        // MyPrintPdfAdapter supplies the pages from the file path.
        printManager.print("test pdf print", new MyPrintPdfAdapter(filePath), builder.build());
    }

    /**
     * 打印图片
     */
    private void doPrintPictures() {

        PrintHelper printHelper = new PrintHelper(this);
        // SCALE_MODE_FIT scales the whole image onto the page without cropping, which may leave
        // blank margins.
        printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        printHelper.printBitmap("droids.jpg - test print", bitmap);

    }

}
