/*
 * Lists the PDF files known to the device's external media store and opens the chosen one for
 * printing. initView attaches an empty adapter and then starts initData, which runs
 * getDocumentData on an IO thread to fill the shared list field. When the single emission reaches
 * the main thread, the adapter is refilled from that list, and the loading dialog is hidden on
 * completion or on error. doOnNext comes before observeOn, so the query always finishes before
 * onNext reads the list. Tapping a row hands the file path to PrintDetailActivity in PDF mode.
 */
package com.brarefen.basics.ui.print;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarefen.basics.R;
import com.brarefen.basics.adapter.PdfFileAdapter;
import com.brarefen.basics.bean.PdfEntity;
import com.brarefen.basics.databinding.ActivityPdfSelectBinding;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PdfSelectActivity extends WrapperBaseActivity<ActivityPdfSelectBinding, BasePresenter> {

    /**
     * Created with no data in initView and refilled once the background query finishes.
     */
    private PdfFileAdapter adapter;
    //遍历出的所有文件
    private List<PdfEntity> list;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_pdf_select);
    }

    @Override
    public void initView() {
        initToolBar("选择文件");
        getToolBar().setBackground(null);

        // Rows come later from initData, so the adapter starts with a null data set.
        adapter = new PdfFileAdapter(mContext,null, R.layout.item_flie);

        binding.ryFlies.setLayoutManager(new LinearLayoutManager(mContext));
        binding.ryFlies.setAdapter(adapter);
        binding.ryFlies.addItemDecoration(new ItemDecorationPading(16));
        // Called only after the adapter is attached, because onNext writes straight into it.
        initData();
    }

    private void initData() {
        showLoadingDialog("正在查询...");


        // The emitted 1 is only a trigger. The real work is the side effect in doOnNext, which
        // subscribeOn moves to an IO thread, while observeOn brings onNext and onComplete back to
        // the UI thread so the adapter is touched there.
        Observable.just(1)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(@NonNull Integer s) throws Exception {
                        getDocumentData();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//下面在主线程中运行
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Integer s) {
                        if(list != null ){
                            // Replaces any earlier rows instead of appending, and an empty query
                            // result leaves the list empty.
                            adapter.addAllAndClear(list);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Reached when getDocumentData throws, for example from
                        // getColumnIndexOrThrow; the dialog closes and no rows are shown.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<PdfEntity>() {
            @Override
            public void onItemClick(View view, int position, PdfEntity o) {
                // The title "打印PDF" is also the mode flag that PrintDetailActivity compares
                // against, so it must match that string exactly.
                PrintDetailActivity.startActivity(mContext,o.getPath(),"打印PDF");
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }

    /**
     * Runs on the IO thread and swaps in a fresh list on each call. The selection keeps rows whose
     * DATA path ends in ".pdf"; of the five projected columns, only DATA is read.
     */
    public void getDocumentData(){
        this.list = new ArrayList<PdfEntity>();
        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns._ID,
                        MediaStore.Files.FileColumns.MIME_TYPE,
                        MediaStore.Files.FileColumns.SIZE,
                        MediaStore.Files.FileColumns.DATE_MODIFIED,
                        MediaStore.Files.FileColumns.DATA},
                "(" + MediaStore.Files.FileColumns.DATA + " LIKE '%.pdf')", null, null);

        int pathColumn = 0;
        if (cursor != null) {
            // MediaStore.Images.Media.DATA names the same "_data" column as
            // Files.FileColumns.DATA, because both come from MediaColumns.
            pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(pathColumn);

                // The path is only wrapped and never checked, so a row for a file deleted since it
                // was indexed still appears.
                File file = new File(path);
                //get file info
                PdfEntity pdfEntity = getFileInfoFromFile(file);
                list.add(pdfEntity);

            }
        }
        cursor.close();
    }

    /**
     * Gets the list entry for a file.
     *
     * @param file the file
     * @return its name and path
     */
    public static PdfEntity getFileInfoFromFile(File file) {
        // The name is the last path segment, e.g. "/sdcard/Download/a.pdf" gives "a.pdf", and the
        // path is kept unchanged.
        return new PdfEntity(file.getName(),file.getPath());
    }



}
