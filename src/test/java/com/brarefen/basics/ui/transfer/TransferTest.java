/*
 * Runs the hub, picker, send and receive screens under Robolectric and checks what a file transfer
 * leaves behind: the bytes on disk, the database record, the status texts and the history list.
 * Every screen is built through open(), which records its controller so tearDown can destroy it,
 * and every broadcast goes through broadcast(), which idles the main looper so receivers have run
 * before the next assertion. The real socket transfer runs off the main thread, so waitFor polls
 * the record table instead of idling once. setUp grants permissions and enables GPS before any
 * screen is created.
 */
package com.brarefen.basics.ui.transfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.R;
import com.brarefen.basics.bean.RecordEntity;
import com.brarefen.basics.db.DatabaseManager;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

/**
 * File transfer through the real screens. The test plays the Wi-Fi Direct system and the peer:
 * it sends the P2P broadcasts, and its connection info points the group owner at 127.0.0.1,
 * where ReceiveActivity listens.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds controllers in the order open() built them; the test that builds its own controller
     * without open() also destroys it itself.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Granted before any activity is built, so a runtime permission check in onCreate already
        // sees them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // Location must read as enabled for Wi-Fi Direct scanning; only the GPS provider is
        // switched on.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        // Closing ReceiveActivity frees the port for the next test.
        for (ActivityController<?> controller : opened) {
            // setup() left each activity resumed, so the lifecycle is walked down in order rather
            // than jumping to destroy.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void fileSentFromSendArrivesWholeAtReceiveAndShowsInHistory() throws Exception {
        // The controller is kept so the hub can be paused and resumed later to reload its history.
        ActivityController<TransferActivity> hubController = open(TransferActivity.class, null);
        TransferActivity hub = hubController.get();
        hub.findViewById(R.id.receive).performClick();
        // Robolectric only queues started intents and does not launch them, so the test opens
        // ReceiveActivity itself from the captured intent.
        Intent receiveIntent = shadowOf(hub).getNextStartedActivity();
        assertEquals(ReceiveActivity.class.getName(), receiveIntent.getComponent().getClassName());
        ReceiveActivity receive = open(ReceiveActivity.class, receiveIntent).get();
        // Runs the main-thread work posted while the group is created, so the status text is final
        // before it is read.
        idle();
        assertEquals("群组已创建，等待连接", text(receive, R.id.tv_status));

        WifiP2pDevice self = device("Receiver", "02:00:00:00:00:01");
        broadcast(new Intent(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE, self));
        // startsWith because more text may follow the name and address lines.
        assertTrue(text(receive, R.id.tv_my_device).startsWith("Receiver\n02:00:00:00:00:01"));

        byte[] content = new byte[300_000];
        // A fixed seed gives the same 300,000 bytes on every run, so a failure can be reproduced.
        new Random(7).nextBytes(content);
        File picked = new File(app.getCacheDir(), "party #2.jpg");
        Files.write(picked.toPath(), content);
        SendActivity send = open(SendActivity.class, new Intent(app, SendActivity.class).putExtra("path", picked.getPath())).get();
        broadcast(connection(false));
        assertTrue(text(send, R.id.tv_status).endsWith("群主IP地址：127.0.0.1"));
        send.findViewById(R.id.btn_send).performClick();

        // The record appears only after the receiver has saved the whole file on its worker
        // thread, so its presence marks the end of the transfer.
        waitFor(() -> !records().isEmpty());
        RecordEntity record = records().get(0);
        assertEquals("4", record.getType());
        File received = new File(record.getPath());
        assertEquals(new File(app.getExternalFilesDir(null), "party #2.jpg"), received);
        assertArrayEquals(content, Files.readAllBytes(received.toPath()));
        assertEquals("已接收：" + received.getAbsolutePath(), text(receive, R.id.tv_status));

        // Back on the hub, the history lists the received file.
        hubController.pause().resume();
        // A RecyclerView creates child views only when laid out; without this, getChildAt(0) would
        // be null.
        RecyclerView ry = laidOut(hub.findViewById(R.id.ry));
        assertEquals(1, ry.getAdapter().getItemCount());
        assertEquals(received.getAbsolutePath(), text(ry.getChildAt(0), R.id.tv_flie_name));
        assertEquals(View.GONE, hub.findViewById(R.id.tv_error).getVisibility());
    }

    @Test
    public void emptyHistoryShowsHint() {
        TransferActivity hub = open(TransferActivity.class, null).get();
        // The history is expected to be empty because no transfer has run in this test.
        assertEquals(0, ((RecyclerView) hub.findViewById(R.id.ry)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.tv_error).getVisibility());
    }

    @Test
    public void pictureFromAlbumOpensSendWithItsPath() {
        TransferFileSelectActivity select = open(TransferFileSelectActivity.class, null).get();
        select.findViewById(R.id.ll_picture).performClick();
        ShadowActivity shadow = shadowOf(select);
        // The album is expected to be started for a result with request code 0.
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertEquals(0, album.requestCode);
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(null, "/sdcard/DCIM/a.jpg"));
        // Delivers the picker's result to the activity as if the album had returned one photo.
        shadow.receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        Intent sendIntent = shadow.getNextStartedActivity();
        assertEquals(SendActivity.class.getName(), sendIntent.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/a.jpg", sendIntent.getStringExtra("path"));
    }

    @Test
    public void discoveredPeersFillTheListAndATapConnects() {
        SendActivity send = open(SendActivity.class, new Intent(app, SendActivity.class).putExtra("path", "/sdcard/a.jpg")).get();
        broadcast(new Intent(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE, device("Sender", "02:00:00:00:00:02")));
        assertEquals("Sender", text(send, R.id.tv_my_device_name));
        assertEquals("可用的", text(send, R.id.tv_my_device_status));

        broadcast(new Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_P2P_DEVICE_LIST,
                new WifiP2pDeviceList(new ArrayList<>(Arrays.asList(device("PeerA", "02:00:00:00:00:0a"),
                        device("PeerB", "02:00:00:00:00:0b"))))));
        RecyclerView list = laidOut(send.findViewById(R.id.rv_device_list));
        assertEquals(2, list.getAdapter().getItemCount());
        // Compared as sets because the row order is not part of what is checked.
        assertEquals(new HashSet<>(Arrays.asList("PeerA", "PeerB")), new HashSet<>(Arrays.asList(
                text(list.getChildAt(0), com.brarefen.common.R.id.tv_device_name),
                text(list.getChildAt(1), com.brarefen.common.R.id.tv_device_name))));

        // Tapping the second row (PeerB) starts a connection; idle lets its callback update the
        // button text.
        list.getChildAt(1).performClick();
        idle();
        assertEquals("断开连接", text(send, R.id.btn_disconnect));

        // Disconnect leaves the group and clears the status.
        broadcast(connection(false));
        send.findViewById(R.id.btn_disconnect).performClick();
        idle();
        assertEquals("", text(send, R.id.tv_status));
    }

    @Test
    public void sendWithoutAClientConnectionSendsNothing() throws Exception {
        // A receiver is listening, so if any click did send, a record or file would appear and the
        // final checks would fail.
        open(ReceiveActivity.class, null);
        File picked = new File(app.getCacheDir(), "b.jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        SendActivity send = open(SendActivity.class, new Intent(app, SendActivity.class).putExtra("path", picked.getPath())).get();
        View sendButton = send.findViewById(R.id.btn_send);
        // First click: no connection broadcast has arrived yet.
        sendButton.performClick();
        // This device owning the group is no client connection either.
        broadcast(connection(true));
        sendButton.performClick();
        // A client connection that then drops.
        broadcast(connection(false));
        // A connection change with no info extra is expected to show the not-connected toast.
        broadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION));
        assertEquals("处于非连接状态", ShadowToast.getTextOfLatestToast());
        sendButton.performClick();

        // Gives any stray transfer thread half a second to write before the absence of a record
        // and file is checked.
        Thread.sleep(500);
        idle();
        assertTrue(records().isEmpty());
        assertFalse(new File(app.getExternalFilesDir(null), "b.jpg").exists());
    }

    @Test
    public void sendScreenOnADeviceWithoutWifiDirectClosesCleanly() {
        // Built without setup so the service can be removed before onCreate runs.
        ActivityController<SendActivity> controller = Robolectric.buildActivity(SendActivity.class,
                new Intent(app, SendActivity.class).putExtra("path", "/sdcard/a.jpg"));
        ShadowContextImpl context = Shadow.extract(controller.get().getBaseContext());
        // With the service removed, getSystemService returns null for it, as on a device without
        // Wi-Fi Direct.
        context.removeSystemService(Context.WIFI_P2P_SERVICE);
        // setup() runs create through resume; the screen is expected to finish itself rather than
        // crash.
        assertTrue(controller.setup().get().isFinishing());
        // Not in opened, so it is destroyed here.
        controller.pause().stop().destroy();
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup() drives create, start and resume; each controller is recorded for tearDown.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // Receivers run on the main looper, so idling here makes their effects visible to the
        // caller's next assertion.
        idle();
    }

    private static WifiP2pDevice device(String name, String address) {
        WifiP2pDevice device = new WifiP2pDevice();
        device.deviceName = name;
        device.deviceAddress = address;
        device.status = WifiP2pDevice.AVAILABLE;
        return device;
    }

    private static Intent connection(boolean isGroupOwner) {
        WifiP2pInfo info = new WifiP2pInfo();
        // groupFormed true with a loopback owner address; isGroupOwner decides whether this device
        // acts as client (false) or owner (true).
        info.groupFormed = true;
        info.isGroupOwner = isGroupOwner;
        info.groupOwnerAddress = InetAddress.getLoopbackAddress();
        return new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO, info);
    }

    private List<RecordEntity> records() {
        return DatabaseManager.getInstance(app).getRecordDao().queryTRAll();
    }

    private static String text(Activity activity, int id) {
        // Searching from the decor view finds views anywhere in the window.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Exact 1080x1920 specs give enough room for the rows checked here to be created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static void idle() {
        // Runs every task already due on the main looper; tasks posted later by worker threads
        // need another idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 20 ms and idles each time so results the worker posts to the main thread are
     * applied; after 10 s it fails with "timed out". For example, a condition that turns true on
     * the third poll returns after about 60 ms.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }
}
