/*
 * Exercises the traffic monitor, the bookmark manager and the route trace screens under
 * Robolectric. The network-stats binder service is replaced by Proxy fakes that report device
 * totals and per-uid histories. Fake packages are installed so the monitor can name the apps
 * behind uids. Background work is awaited with idleUntil, which alternates looper idling with real
 * sleeps until a condition holds. Bookmarks are checked both on screen and in the app's database
 * through DatabaseManager. The trace runs for real against loopback addresses.
 */
package com.brarefen.basics.ui.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.net.NetworkStatsHistory;
import android.net.NetworkTemplate;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.R;
import com.brarefen.basics.bean.NetInfo;
import com.brarefen.basics.databinding.ActivityFlowListenerBinding;
import com.brarefen.basics.databinding.ActivityNetManagerBinding;
import com.brarefen.basics.databinding.ActivityRouteBinding;
import com.brarefen.basics.databinding.ItemAppinfoFlowBinding;
import com.brarefen.basics.db.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class NetToolsTest {
    /**
     * 1024 × 1024 bytes; the monitor shows 6 * MB as "6.0MB", so it formats in 1024-based
     * megabytes.
     */
    private static final long MB = 1024 * 1024;
    private final Context app = RuntimeEnvironment.getApplication();

    // ---- helpers ----

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // the frames (idleFor) lay the lists out; the sleep lets io threads run
        int tries = 0;
        // Runs at most 400 passes of 20 ms of looper time plus 20 ms of real sleep, about 8 s of
        // wall time. The assert afterwards turns a condition that never holds into a "timed out"
        // failure instead of a hang.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        } while (!done.getAsBoolean() && ++tries < 400);
        assertTrue("timed out", done.getAsBoolean());
    }

    /** utilcode's ToastUtils puts its text in a view of its own. */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // null when no toast has been shown yet, so a wait condition can compare against it before
        // the first toast.
        return toast == null ? null : text(toast.getView().findViewById(android.R.id.message));
    }

    @SuppressWarnings("unchecked")
    private static <B extends ViewDataBinding> B bindingOf(Activity activity) {
        // The layout's root is the first child of android.R.id.content; the binding attached to it
        // is cast to whatever type the caller assigns it to.
        return (B) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A binder interface whose named methods answer from the map; the rest return null. */
    private static <T> T fake(Class<T> type, Map<String, Function<Object[], Object>> answers) {
        // Every interface call goes to this handler. A named answer gets the raw argument array.
        // hashCode returns the proxy's identity hash, so the proxy can be used as a key in hash
        // tables. Any other method, equals and toString included, returns null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (answers.containsKey(m.getName())) {
                return answers.get(m.getName()).apply(args);
            }
            return m.getName().equals("hashCode") ? System.identityHashCode(proxy) : null;
        }));
    }

    /**
     * Plays the network-stats service: device totals and per-uid histories for today. Yesterday's
     * 60MB lie before today's 00:00 in UTC+8, so a device window that starts earlier counts them.
     */
    public static void playNetStats(long mobileTotal, long wifiTotal, Map<Integer, long[]> uidBytes) {
        // Midnight today at UTC+8, in epoch milliseconds; the device summary compares the
        // requested start time with it.
        long today = LocalDate.now(ZoneOffset.ofHours(8)).atStartOfDay(ZoneOffset.ofHours(8)).toInstant().toEpochMilli();
        Map<String, Function<Object[], Object>> session = new HashMap<>();
        session.put("getDeviceSummaryForNetwork", a -> {
            boolean wifi = ((NetworkTemplate) a[0]).getMatchRule() == NetworkTemplate.MATCH_WIFI;
            // A window starting before today's midnight also counts yesterday's 60 MB. For
            // example, a mobile query from yesterday with mobileTotal 6 MB returns 66 MB, while
            // one from midnight returns 6 MB; so the monitor showing 6.0MB proves it asks from
            // today's start.
            long yesterday = (long) a[1] < today ? 60 * MB : 0;
            // One row on a made-up interface, with the whole total as received bytes and every
            // other counter zero.
            return new NetworkStats(0, 1).insertEntry("if0", (wifi ? wifiTotal : mobileTotal) + yesterday, 0, 0, 0);
        });
        session.put("getHistoryIntervalForUid", a -> {
            boolean wifi = ((NetworkTemplate) a[0]).getMatchRule() == NetworkTemplate.MATCH_WIFI;
            // a[1] is the uid; a uid missing from the map gets an empty history.
            long[] bytes = uidBytes.get((Integer) a[1]);
            // One-hour buckets, with room for a single entry.
            NetworkStatsHistory.Builder history = new NetworkStatsHistory.Builder(3600_000L, 1);
            if (bytes != null) {
                // received and sent add up to the app's figure
                long b = wifi ? bytes[1] : bytes[0];
                // The entry starts at a[5], with b − 1000 bytes received and 1000 sent. For 3 MB,
                // 3145728 bytes, that is 3144728 received and 1000 sent.
                history.addEntry(new NetworkStatsHistory.Entry((long) a[5], 0, b - 1000, 1, 1000, 1, 0));
            }
            return history.build();
        });
        // The session is built once and returned by each openSessionForUsageStats call.
        INetworkStatsSession s = fake(INetworkStatsSession.class, session);
        Map<String, Function<Object[], Object>> service = new HashMap<>();
        service.put("openSessionForUsageStats", a -> s);
        // Registered under the network-stats service name, so a lookup of that service returns the
        // fake instead of a real binder.
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
                fake(INetworkStatsService.class, service));
    }

    private void installApp(String packageName, String label, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel is the label the package manager reports, so the monitor lists it as
        // the app name.
        info.applicationInfo.nonLocalizedLabel = label;
        // The uid links the package to its entry in the byte map passed to playNetStats.
        info.applicationInfo.uid = uid;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static ItemAppinfoFlowBinding row(RecyclerView list, int position) {
        // Works only for positions that already have a laid-out view holder; the waits make sure
        // rows exist before they are read.
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    // ---- traffic monitor ----

    @Test
    public void trafficMonitorSortsAppsByTheChosenNetwork() throws Exception {
        // Video uses 3 MB mobile and 1 MB wifi, and Cloud uses 1 MB mobile and 5 MB wifi, against
        // device totals of 6 MB mobile and 8 MB wifi; the row order then depends on which network
        // is chosen.
        installApp("com.example.video", "Video", 10101);
        installApp("com.example.cloud", "Cloud", 10102);
        Map<Integer, long[]> uidBytes = new HashMap<>();
        uidBytes.put(10101, new long[]{3 * MB, MB});      // mobile, wifi
        uidBytes.put(10102, new long[]{MB, 5 * MB});
        playNetStats(6 * MB, 8 * MB, uidBytes);

        FlowListenerActivity activity = Robolectric.buildActivity(FlowListenerActivity.class).setup().get();
        ActivityFlowListenerBinding binding = bindingOf(activity);
        // Stats are loaded off the main thread, so the test waits for at least three laid-out
        // children before reading the first two rows.
        idleUntil(() -> binding.recyclerview.getChildCount() >= 3);

        assertEquals("6.0MB", text(binding.layoutFlowMobile.getChildAt(1)));
        assertEquals("8.0MB", text(binding.layoutFlowWifi.getChildAt(1)));
        assertEquals("Video", text(row(binding.recyclerview, 0).tvName));
        assertEquals("3.0MB", text(row(binding.recyclerview, 0).tvFlow));
        // 3 MB out of the 6 MB mobile total: 3 / 6 = 50%.
        assertEquals(50, row(binding.recyclerview, 0).seekBar.getProgress());
        assertEquals("Cloud", text(row(binding.recyclerview, 1).tvName));

        // Choosing wifi reloads and re-sorts the rows; the wait ends once Cloud leads.
        binding.layoutFlowWifi.performClick();
        idleUntil(() -> "Cloud".equals(text(row(binding.recyclerview, 0).tvName)));
        assertEquals("5.0MB", text(row(binding.recyclerview, 0).tvFlow));
        // 5 MB of the 8 MB wifi total is 62.5%, shown as 62, so the percentage is truncated.
        assertEquals(62, row(binding.recyclerview, 0).seekBar.getProgress());
        assertEquals("Video", text(row(binding.recyclerview, 1).tvName));
        assertEquals("1.0MB", text(row(binding.recyclerview, 1).tvFlow));

        binding.layoutFlowMobile.performClick();
        // Switching back to mobile must restore the first order.
        idleUntil(() -> "Video".equals(text(row(binding.recyclerview, 0).tvName)));
        assertEquals("3.0MB", text(row(binding.recyclerview, 0).tvFlow));
    }

    // ---- bookmarks ----

    private List<NetInfo> storedBookmarks() {
        // Reads the database directly, so saving and deleting are checked beyond what the adapter
        // shows.
        return DatabaseManager.getInstance(app).getNetInfoDao().queryAll();
    }

    /**
     * Saving a name and address stores one row and shows one cell with the name first and the
     * address second. A long press on the cell removes the bookmark from both the list and the
     * database.
     */
    @Test
    public void bookmarkIsSavedListedAndDeletedByLongPress() {
        NetManagerActivity activity = Robolectric.buildActivity(NetManagerActivity.class).setup().get();
        ActivityNetManagerBinding binding = bindingOf(activity);
        binding.editName.setText("Example");
        binding.editHttp.setText("https://www.example.com");
        binding.btnSave.performClick();
        // Runs the main-thread work the save posted before the database and the list are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, storedBookmarks().size());
        assertEquals("https://www.example.com", storedBookmarks().get(0).getHttp());
        ViewGroup cell = (ViewGroup) binding.recyclerview.getChildAt(0);
        assertEquals("Example", text(cell.getChildAt(0)));
        assertEquals("https://www.example.com", text(cell.getChildAt(1)));

        cell.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, binding.recyclerview.getAdapter().getItemCount());
        assertEquals(0, storedBookmarks().size());
    }

    /**
     * With the address left empty, saving shows the net_save_not_null message and stores nothing.
     */
    @Test
    public void bookmarkWithAnEmptyFieldIsRefused() {
        NetManagerActivity activity = Robolectric.buildActivity(NetManagerActivity.class).setup().get();
        ActivityNetManagerBinding binding = bindingOf(activity);
        binding.editName.setText("Example");
        binding.btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.net_save_not_null), latestToast());
        assertEquals(0, storedBookmarks().size());
        assertEquals(0, binding.recyclerview.getAdapter().getItemCount());
    }

    @Test
    public void tappingABookmarkOpensItsAddressOrToasts() {
        // Two bookmarks are stored before the screen opens: one with a web address and one whose
        // text is not an address.
        NetInfo web = new NetInfo();
        web.setName("Web");
        web.setHttp("https://www.example.com");
        NetInfo odd = new NetInfo();
        odd.setName("Odd");
        odd.setHttp("no address");
        DatabaseManager.getInstance(app).getNetInfoDao().insert(web);
        DatabaseManager.getInstance(app).getNetInfoDao().insert(odd);
        // plays a browser that opens web addresses
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Makes a VIEW intent for that address resolve to a browser activity in the shadow package
        // manager.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(browse, browser);

        NetManagerActivity activity = Robolectric.buildActivity(NetManagerActivity.class).setup().get();
        ActivityNetManagerBinding binding = bindingOf(activity);
        // Row 0 holds the first inserted bookmark; tapping it starts ACTION_VIEW with its address
        // as the data.
        binding.recyclerview.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://www.example.com"), started.getData());

        binding.recyclerview.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The text that is not an address starts nothing and toasts instead.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals("网址格式异常", latestToast());
    }

    // ---- route trace ----

    @Test
    public void traceToLoopbackListsTheAnsweringHopAndCompletes() throws Exception {
        // A controller is kept so the screen can be taken through pause, stop, restart and resume
        // while a trace runs.
        ActivityController<RouteActivity> controller = Robolectric.buildActivity(RouteActivity.class).setup();
        ActivityRouteBinding binding = bindingOf(controller.get());
        binding.editHttp.setText("127.0.0.1");
        binding.btnStart.performClick();
        // Leaving mid-trace stops it: back on the screen no dialog is left and a trace starts.
        Thread.sleep(200);
        controller.pause().stop().restart().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Both the IPv4 and the IPv6 loopback answer at the first hop. Toasts are reset so the
        // wait sees this run's completion toast, not the one from the last run.
        for (String host : new String[]{"127.0.0.1", "::1"}) {
            ShadowToast.reset();
            binding.editHttp.setText(host);
            binding.btnStart.performClick();
            // Waits for the completion toast and a first row naming this host, since the row from
            // the previous host can still be on screen.
            idleUntil(() -> "执行完成".equals(latestToast()) && binding.recyclerview.getChildCount() > 0
                    && text(binding.recyclerview.getChildAt(0)).contains(host));

            assertEquals(View.GONE, binding.tvNodata.getVisibility());
            assertEquals(1, binding.recyclerview.getAdapter().getItemCount());
            String hop = text(binding.recyclerview.getChildAt(0));
            // A hop line is the number 1, spaces, the host, spaces, and a time such as "0.123ms".
            assertTrue(hop, hop.matches("1 +" + Pattern.quote(host) + " +[\\d.]+ms"));
        }
    }

    /**
     * Starting with no host toasts and leaves the no-data view visible.
     */
    @Test
    public void traceWithoutAHostToasts() {
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class).setup().get();
        ActivityRouteBinding binding = bindingOf(activity);
        binding.btnStart.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("网址不能为空", latestToast());
        assertEquals(View.VISIBLE, binding.tvNodata.getVisibility());
    }
}
