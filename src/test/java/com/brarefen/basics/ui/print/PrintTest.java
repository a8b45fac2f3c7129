/*
 * Drives the print screens under Robolectric with native graphics, so bitmaps hold real pixels
 * that can be encoded, decoded and checked by color. A shadow PrintManager keeps the adapters
 * passed to print. An in-memory SQLite provider stands in for the media store, and writes to the
 * camera's output uri stand in for the camera. Tests step through the album, popups and editor by
 * building each launched activity from the intent its caller started. setUp clears FileProvider's
 * root cache and the captured jobs, and runs RxJava io work on the calling thread.
 */
package com.brarefen.basics.ui.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.R;
import com.brarefen.basics.adapter.MyPrintPdfAdapter;
import com.brarefen.basics.bean.RecordEntity;
import com.brarefen.basics.db.DatabaseManager;
import com.brarefen.basics.db.RecordDao;
import com.brarefen.basics.ui.print.bitmap.BitmapSeActivity;
import com.brarefen.basics.ui.print.bitmap.ImagePingJieActivity;
import com.brarefen.basics.ui.print.card.BankCardActivity;
import com.brarefen.basics.ui.print.card.IdCardActivity;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.lib.picture_editor.EditorActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Printing through the real screens. The test plays the media store's provider, the print
 * service (PrintManager.print captures the adapter) and the camera app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintTest.PrintService.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintTest {

    /**
     * A new Robolectric application for each test; the helpers resolve files, the package manager
     * and popups through it.
     */
    private Application app;
    /**
     * The provider registered in setUp; tests add files to it and switch its refuse flag.
     */
    private MediaStoreProvider media;
    private RecordDao dao;

    @Before
    public void setUp() throws ReflectiveOperationException {
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps each authority's roots in a static cache; every test has new dirs.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private, so reflection must make it accessible before the static map can be
        // read.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Registers the fake under MediaStore.AUTHORITY, so the app's and the album's media
        // queries and inserts reach it.
        media = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        dao = DatabaseManager.getInstance(app).getRecordDao();
        // jobs is static, so without this a test would see the adapters printed in earlier tests.
        PrintService.jobs.clear();
        // Io-scheduled Rx work then runs on the subscribing thread, so its results exist once the
        // looper idles; tearDown resets this so other tests are not affected.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * With no records the error view shows. Four records are then inserted, and the pause and
     * resume show three of them. The type-4 record, /received.jpg, is left out, and the rest are
     * ordered by createTime, newest first: b at 3000, c at 2000, a at 1000. Each hub entry must
     * then start its screen.
     */
    @Test
    public void hubListsHistoryNewestFirstAndOpensItsEntries() {
        org.robolectric.android.controller.ActivityController<PrintActivity> c =
                Robolectric.buildActivity(PrintActivity.class).setup();
        PrintActivity a = c.get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_error).getVisibility());

        dao.insert(record("/a.pdf", "2", 1000), record("/b.png", "1", 3000),
                record("/c.pdf", "3", 2000), record("/received.jpg", "4", 4000));
        // The list is read again on resume, so a pause and resume cycle picks up the rows inserted
        // after setup.
        c.pause().resume();
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.tv_error).getVisibility());
        assertEquals(Arrays.asList("/b.png", "/c.pdf", "/a.pdf"), names(a.findViewById(R.id.ry_history)));

        // The card menu's rows, in order: ID card, bank card, business licence, driving licence.
        String[] titles = {"打印身份证", "打印银行卡", "打印营业执照", "打印驾驶证"};
        // The business licence opens the bank card screen and the driving licence the ID card
        // screen; only the title tells which card each was opened for.
        Class<?>[] screens = {IdCardActivity.class, BankCardActivity.class, BankCardActivity.class, IdCardActivity.class};
        for (int i = 0; i < 4; i++) {
            a.findViewById(R.id.print_card).performClick();
            popupRow(i).performClick();
            // The started intent is built into the screen itself, so the title it sets from the
            // intent's extras can be read.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started(a, screens[i])).setup().get();
            assertEquals(titles[i], text(screen.getWindow().getDecorView(), com.brarefen.common.R.id.tv_title));
        }
        a.findViewById(R.id.print_photo).performClick();
        started(a, BitmapSeActivity.class);
        a.findViewById(R.id.print_word).performClick();
        started(a, PdfSelectActivity.class);
    }

    /**
     * Three files are added, but only the two PDFs are listed, one.pdf then two.PDF, in the order
     * they were added. Tapping the second row starts the detail with that file's path, and the
     * detail shows the PDF view and hides the image view.
     */
    @Test
    public void pdfChoiceListsTheMediaStorePdfsAndOpensThePdfDetail() throws IOException {
        File one = file("one.pdf", "%PDF-1.4 one".getBytes());
        File two = file("two.PDF", "%PDF-1.4 two".getBytes());
        media.add(one, "application/pdf");
        media.add(file("notes.txt", "x".getBytes()), "text/plain");
        media.add(two, "application/pdf");
        PdfSelectActivity a = Robolectric.buildActivity(PdfSelectActivity.class).setup().get();
        idle();
        RecyclerView list = a.findViewById(R.id.ry_flies);
        assertEquals(Arrays.asList("one.pdf", "two.PDF"), names(list));

        list.getChildAt(1).performClick();
        Intent next = started(a, PrintDetailActivity.class);
        assertEquals(two.getPath(), next.getStringExtra("path"));
        PrintDetailActivity d = Robolectric.buildActivity(PrintDetailActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, d.findViewById(R.id.pdf_view).getVisibility());
        // INVISIBLE, not GONE: the image view keeps its layout space while the PDF view is shown.
        assertEquals(View.INVISIBLE, d.findViewById(R.id.iv_img).getVisibility());
    }

    /**
     * Printing a PDF passes one adapter to the fake print service. The test then plays the service
     * by laying out and writing, and the spool must hold the file's bytes unchanged. An adapter
     * made for a missing file must report a failure. Printing a PNG adds a second job. Each print
     * adds a record, type 1 for the image and type 2 for the PDF.
     */
    @Test
    public void printInBothModesHandsAJobToThePrintServiceAndRecordsIt() throws IOException {
        byte[] bytes = "%PDF-1.4 doc".getBytes();
        File pdf = file("doc.pdf", bytes);
        detail(pdf.getPath(), "打印PDF").findViewById(R.id.tv_print).performClick();
        assertEquals(1, PrintService.jobs.size());
        // The print service's part: lays the document out, then has it written to its spool.
        PrintDocumentAdapter job = PrintService.jobs.get(0);
        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        // There are no old attributes and no extras, and the callback only keeps the document
        // info.
        job.onLayout(null, new PrintAttributes.Builder().build(), new CancellationSignal(),
                new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo i, boolean changed) {
                        info[0] = i;
                    }
                }, null);
        assertEquals("doc.pdf", info[0].getName());
        assertEquals(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT, info[0].getContentType());
        File spool = new File(app.getCacheDir(), "spool");
        PageRange[][] written = new PageRange[1][];
        // Asks for all pages and keeps the page ranges the adapter says it wrote.
        job.onWrite(new PageRange[]{PageRange.ALL_PAGES}, open(spool), new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
            @Override
            public void onWriteFinished(PageRange[] pages) {
                written[0] = pages;
            }
        });
        assertArrayEquals(new PageRange[]{PageRange.ALL_PAGES}, written[0]);
        assertArrayEquals(bytes, Files.readAllBytes(spool.toPath()));
        CharSequence[] failed = new CharSequence[1];
        // gone.pdf is never created, so this adapter must answer through onWriteFailed instead of
        // onWriteFinished.
        new MyPrintPdfAdapter(new File(app.getCacheDir(), "gone.pdf").getPath()).onWrite(new PageRange[]{PageRange.ALL_PAGES},
                open(new File(app.getCacheDir(), "spool2")), new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFailed(CharSequence error) {
                        failed[0] = error;
                    }
                });
        assertNotNull(failed[0]);

        File png = image("photo.png", Color.RED, 40, 30);
        PrintDetailActivity d = detail(png.getPath(), "打印图片");
        Bitmap shown = ((BitmapDrawable) ((ImageView) d.findViewById(R.id.iv_img)).getDrawable()).getBitmap();
        // The detail decodes the photo at its full 40 px width, not scaled down.
        assertEquals(40, shown.getWidth());
        d.findViewById(R.id.tv_print).performClick();
        assertEquals(2, PrintService.jobs.size());

        // Both records may carry the same millisecond: compared sorted by type.
        List<String> records = new ArrayList<>();
        for (RecordEntity r : dao.queryAll()) {
            records.add(r.getType() + " " + r.getPath());
        }
        Collections.sort(records);
        // Image prints record type 1 and PDF prints type 2, so after sorting the image record
        // comes first.
        assertEquals(Arrays.asList("1 " + png.getPath(), "2 " + pdf.getPath()), records);
    }

    /**
     * Tapping con_01 opens the album. Picking its only photo and pressing done starts the detail
     * with that photo's path and the image type.
     */
    @Test
    public void photoPickedInTheAlbumReachesTheDetail() throws IOException {
        File photo = image("album.png", Color.RED, 40, 30);
        media.add(photo, "image/png");
        BitmapSeActivity a = Robolectric.buildActivity(BitmapSeActivity.class).setup().get();
        a.findViewById(R.id.con_01).performClick();
        pick(a, 0);
        Intent next = started(a, PrintDetailActivity.class);
        assertEquals(photo.getPath(), next.getStringExtra("path"));
        assertEquals("打印图片", next.getStringExtra("type"));
    }

    /**
     * A tapped slot takes one picked photo and the others stay empty. Choosing another tab and
     * model replaces the template with an empty one. The free-sticker model places the big and
     * then the small picture in the editor, and the small one is dragged 80 px right. Saving is
     * refused once, and then succeeds into the detail.
     */
    @Test
    public void collageFillsTappedSlotsSwapsModelsAndSavesFreeStickersToTheDetail() throws IOException {
        // small.png is added second, so it gets the later date_modified and comes first in the
        // album.
        media.add(image("big.png", Color.RED, 200, 200), "image/png");
        media.add(image("small.png", Color.GREEN, 40, 40), "image/png");
        ImagePingJieActivity a = Robolectric.buildActivity(ImagePingJieActivity.class).setup().get();
        ImageView two = a.findViewById(R.id.item_pingjie_two);
        two.performClick();
        pick(a, 0); // the album is newest first: small, then big
        assertEquals(40, ((BitmapDrawable) two.getDrawable()).getBitmap().getWidth());
        assertNull(((ImageView) a.findViewById(R.id.item_pingjie_one)).getDrawable());
        assertNull(((ImageView) a.findViewById(R.id.item_pingjie_three)).getDrawable());

        // Poster tab, third model: a fresh, empty template replaces the filled one.
        a.findViewById(R.id.tv_two).performClick();
        a.findViewById(R.id.v_model_three).performClick();
        // Lets the template switch that the model click posted finish before the slots are
        // checked.
        idle();
        assertTrue(a.findViewById(R.id.tv_two).isSelected());
        assertTrue(a.findViewById(R.id.v_model_three).isSelected());
        assertNull(((ImageView) a.findViewById(R.id.item_pingjie_two)).getDrawable());

        a.findViewById(R.id.tv_three).performClick();
        a.findViewById(R.id.v_model_one).performClick();
        pick(a, 1, 0); // big, then small on top of it
        View editor = a.findViewById(R.id.imageEditor);
        // The editor is shown once pictures are picked for the free-sticker model.
        assertEquals(View.VISIBLE, editor.getVisibility());
        // Drags the small sticker 80px to the right.
        int cx = editor.getWidth() / 2, cy = editor.getHeight() / 2;
        // Down at the centre, where the small sticker sits on the big picture, then move and up 80
        // px to the right, at 0, 10 and 20 ms.
        editor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx, cy, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, cx + 80, cy, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, cx + 80, cy, 0));

        // An album that refuses the picture: the editor stays open.
        media.refuse = true;
        // The title's right control saves the composed picture through a media store insert; a
        // null uri produces the failure toast.
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("保存失败", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        media.refuse = false;
        a.findViewById(R.id.tv_title_right).performClick();
        // The saved picture has the editor's width. Its centre now shows the big red picture, and
        // 80 px to the right shows the green sticker that was dragged there.
        Bitmap saved = BitmapFactory.decodeFile(started(a, PrintDetailActivity.class).getStringExtra("path"));
        assertEquals(editor.getWidth(), saved.getWidth());
        assertColor(Color.RED, saved, cx, cy);
        assertColor(Color.GREEN, saved, cx + 80, cy);
        assertTrue(a.isFinishing());
    }

    /**
     * front.png is older, so it sits at album position 1 and goes to the first side; back.png at
     * position 0 goes to the second. With one side picked, print toasts. With both, the combined
     * picture passes through the editor, with the front in the top half and the back in the bottom
     * half, checked at one quarter and three quarters of its height.
     */
    @Test
    public void twoSidedCardToastsUntilBothSidesArePickedThenEditsTheCombinedPicture() throws IOException {
        media.add(image("front.png", Color.RED, 60, 40), "image/png");
        media.add(image("back.png", Color.GREEN, 60, 40), "image/png");
        IdCardActivity a = Robolectric.buildActivity(IdCardActivity.class,
                new Intent(app, IdCardActivity.class).putExtra("type", "id")).setup().get();
        a.findViewById(R.id.con_01).performClick();
        // Row 0 of the side's popup opens the album; row 1 is the camera, as the one-sided card
        // test checks.
        popupRow(0).performClick();
        pick(a, 1);
        View print = a.findViewById(R.id.tv_title_right);
        print.performClick();
        assertEquals("请先选择需要打印的图片", toast());

        a.findViewById(R.id.con_02).performClick();
        popupRow(0).performClick();
        pick(a, 0);
        // Both sides are picked, but the refused insert stops the save with a toast before the
        // editor opens.
        media.refuse = true;
        print.performClick();
        assertEquals("保存失败", toast());
        media.refuse = false;
        print.performClick();
        Bitmap out = BitmapFactory.decodeFile(throughEditor(a));
        assertColor(Color.RED, out, out.getWidth() / 2, out.getHeight() / 4);
        assertColor(Color.GREEN, out, out.getWidth() / 2, out.getHeight() * 3 / 4);
    }

    /**
     * The bank card screen has one side. Row 1 of its popup starts the camera through the album
     * screen, which launches the capture intent for a result. The test writes a 64 × 48 blue PNG
     * to the intent's output uri and answers OK. The photo then reaches the detail through the
     * editor at its full size.
     */
    @Test
    public void oneSidedCardTakesACameraPhotoThroughTheEditorToTheDetail() throws IOException {
        BankCardActivity a = Robolectric.buildActivity(BankCardActivity.class,
                new Intent(app, BankCardActivity.class).putExtra("type", "bank")).setup().get();
        a.findViewById(R.id.con_01).performClick();
        assertEquals("拍照", ((TextView) popupRow(1)).getText().toString());
        popupRow(1).performClick();

        // The camera app: writes its picture to the EXTRA_OUTPUT uri and answers OK.
        EasyPhotosActivity picker = Robolectric.buildActivity(EasyPhotosActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult capture = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Written through the content resolver, so the bytes reach whatever provider owns the
        // output uri.
        try (OutputStream os = app.getContentResolver().openOutputStream(output)) {
            bitmap(Color.BLUE, 64, 48).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // Runs the work the picker posted on receiving the result, such as handing the photo back
        // to the card screen.
        idle();

        Bitmap out = BitmapFactory.decodeFile(throughEditor(a));
        assertEquals(64, out.getWidth());
        assertColor(Color.BLUE, out, 32, 24);
    }

    /** Runs the editor the screen launched, returns its answer, and gives the detail's path. */
    private String throughEditor(Activity a) {
        // The card screen starts the editor for a result. Only create() runs here, so the result
        // handed back is whatever the editor set while being created.
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(EditorActivity.class.getName(), edit.intent.getComponent().getClassName());
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, edit.intent).create().get();
        // The editor's result code and intent are returned to the card screen's onActivityResult,
        // as the framework would when the editor finishes.
        shadowOf(a).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
        Intent next = started(a, PrintDetailActivity.class);
        assertEquals("打印图片", next.getStringExtra("type"));
        return next.getStringExtra("path");
    }

    /** The user's part in the album the screen opened: taps the photos at these places, then done. */
    private void pick(Activity from, int... positions) {
        // The album is built from the intent the screen launched. Within its content root, child 2
        // is the photo grid and child 0 the done control, going by their places in the layout.
        EasyPhotosActivity album = Robolectric.buildActivity(EasyPhotosActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(2);
        for (int p : positions) {
            // The position serves as both the position and the id; no child view is passed.
            grid.performItemClick(null, p, p);
        }
        root.getChildAt(0).performClick();
        idle();
    }

    private static Intent started(Activity from, Class<?> screen) {
        // Takes the next intent off the shadow's queue, so successive calls see successive
        // launches, and fails if the launched screen differs.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads tv_flie_name from laid-out children only, in screen order.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.tv_flie_name));
        }
        return names;
    }

    private View popupRow(int row) {
        // Menu rows are the direct children of the latest popup's content view, in menu order.
        return ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(row);
    }

    private PrintDetailActivity detail(String path, String type) {
        Intent intent = new Intent(app, PrintDetailActivity.class).putExtra("path", path).putExtra("type", type);
        return Robolectric.buildActivity(PrintDetailActivity.class, intent).setup().get();
    }

    private static RecordEntity record(String path, String type, long time) {
        RecordEntity r = new RecordEntity();
        r.setPath(path);
        r.setType(type);
        r.setCreateTime(time);
        return r;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** utilcode's toasts carry their text in a custom view. */
    private static String toast() {
        // Runs first so a toast posted to the main thread has been shown before it is read.
        idle();
        return text(ShadowToast.getLatestToast().getView(), android.R.id.message);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertColor(int expected, Bitmap b, int x, int y) {
        int c = b.getPixel(x, y);
        // Each of red, green and blue may differ by up to 47, and alpha is not compared. For
        // example, 0xFFE01010 passes for pure red: |224 − 255| = 31 and |16 − 0| = 16.
        assertTrue(Integer.toHexString(c), Math.abs(Color.red(c) - Color.red(expected)) < 48
                && Math.abs(Color.green(c) - Color.green(expected)) < 48
                && Math.abs(Color.blue(c) - Color.blue(expected)) < 48);
    }

    private static ParcelFileDescriptor open(File f) throws IOException {
        // Creates the file if it is missing and opens it read-write, so the adapter can write into
        // it.
        return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
    }

    private File file(String name, byte[] bytes) throws IOException {
        // Written under the app's external files directory; this path is what the fake media store
        // stores as _data and what the detail receives.
        File f = new File(app.getExternalFilesDir(null), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    private static Bitmap bitmap(int color, int w, int h) {
        // ARGB_8888 filled with one color, so a color check at any point sees that color.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    private File image(String name, int color, int w, int h) throws IOException {
        File f = new File(app.getExternalFilesDir(null), name);
        try (OutputStream os = new FileOutputStream(f)) {
            bitmap(color, w, h).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return f;
    }

    /** Plays the print service: print() keeps the document adapter it is handed. */
    @Implements(PrintManager.class)
    public static class PrintService {
        /**
         * Static because Robolectric creates the shadow instances itself; setUp clears the list
         * for each test.
         */
        static final List<PrintDocumentAdapter> jobs = new ArrayList<>();

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            // No PrintJob is returned, so the kept adapter is the test's only handle on the job.
            jobs.add(adapter);
            return null;
        }
    }

    /**
     * Plays the media store's provider: one SQLite table of files, images being media_type 1;
     * inserted pictures are stored under the cache.
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * create(null) opens an in-memory database, so each provider instance starts empty.
         */
        private SQLiteDatabase db;
        /**
         * Each add or insert takes the next value as date_modified, so files added later sort as
         * newer.
         */
        private int clock;
        /** A full or write-protected store: inserts give no uri. */
        boolean refuse;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The columns match the media store fields the app, the album and this provider read
            // or write.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT,"
                    + " relative_path TEXT, is_pending INTEGER, _size INTEGER, date_modified INTEGER, media_type INTEGER)");
            return true;
        }

        void add(File file, String mime) {
            ContentValues v = new ContentValues();
            v.put("_data", file.getPath());
            v.put("mime_type", mime);
            // media_type 1 marks images, which the images collection uri filters on.
            v.put("media_type", mime.startsWith("image/") ? 1 : 0);
            v.put("date_modified", ++clock);
            db.insert("files", null, v);
        }

        private static String where(Uri uri, String selection) {
            List<String> s = uri.getPathSegments();
            String w = s.size() > 3 ? "_id=" + ContentUris.parseId(uri) : s.contains("images") ? "media_type=1" : null;
            // The caller's selection is wrapped in parentheses, so an OR inside it cannot escape
            // the uri's filter.
            return selection == null ? w : w == null ? selection : w + " AND (" + selection + ")";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return db.query("files", projection, where(uri, selection), args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (refuse) {
                return null;
            }
            // An inserted picture gets a path under cache/album named by the caller's
            // _display_name; openFile later opens that path for the bytes to be written.
            File dir = new File(getContext().getCacheDir(), "album");
            dir.mkdirs();
            // The caller's values are copied and then overridden, so the path, media type and date
            // are set by this provider.
            ContentValues v = new ContentValues(values);
            v.put("_data", new File(dir, values.getAsString("_display_name")).getPath());
            v.put("media_type", 1);
            v.put("date_modified", ++clock);
            // The new row id is appended to the caller's uri, so later openFile and update calls
            // on it match that single row.
            return ContentUris.withAppendedId(uri, db.insert("files", null, v));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Rows are picked by the same uri and selection rule that query uses.
            return db.update("files", values, where(uri, selection), args);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
                c.moveToFirst();
                // The row's _data path is opened in the requested mode; parseMode turns strings
                // such as "r", "w" or "rw" into descriptor flags.
                return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
            }
        }
    }
}
