/*
 * Feeds a stored PDF to the Android print framework without rendering it. onLayout describes the
 * document by the file's name, and onWrite streams the file's bytes unchanged into the descriptor
 * the print service supplies. Neither callback reads the print attributes or the requested page
 * ranges.
 */
package com.brarefen.basics.adapter;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands the print service a PDF file as it is: one document, all of its pages.
 */
public class MyPrintPdfAdapter extends PrintDocumentAdapter {
    private final String path;

    public MyPrintPdfAdapter(String path) {
        this.path = path;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(new File(path).getName())
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build();
        // Passing true reports the layout as changed on every call, so the print service asks for
        // a fresh write; no page count is set on the info.
        callback.onLayoutFinished(info, true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
        // The destination belongs to the print service, so only the input is closed here.
        try (InputStream in = new FileInputStream(path)) {
            OutputStream out = new FileOutputStream(destination.getFileDescriptor());
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.flush();
            // The whole file is reported as written, whatever range the pages argument asked for.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            // A failure to open the file, read it or write the copy reaches the print service as
            // the exception's message.
            callback.onWriteFailed(e.getMessage());
        }
    }
}
