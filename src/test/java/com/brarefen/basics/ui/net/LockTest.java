/*
 * Drives the phone lock through its real activities under Robolectric, advancing time only by
 * idling the main looper. The lock overlay belongs to no activity, so tests find it among the
 * shadow window manager's views. Helpers type into views, click, and then drain the looper, so
 * toasts, dialogs and overlays can be checked at once. Each lock path is a timed dialog, an empty
 * dialog, a password, or the looping mode screen. Each test ends by reading the hub's lock count
 * and total locked time, which show that the finished lock was recorded.
 */
package com.brarefen.basics.ui.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.brarefen.basics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

/**
 * The phone lock through its real screens; time runs on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class LockTest {

    /** The lock view in the overlay window, or null when no lock runs. */
    private static View lockView() {
        // The overlay is found as the window that holds the time-left text view; null means no
        // lock overlay is attached, which tests use as the sign that a lock has ended.
        ShadowWindowManagerImpl windowManager = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        // Only views added through the window manager are seen here, so the hub's own window never
        // matches unless its layout contained that id.
        for (View view : windowManager.getViews()) {
            if (view.findViewById(R.id.tv_lock_time_left) != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * Runs every main-looper message due within the given span of shadow clock time; idleFor(0)
     * runs only what is already due, with no time passing.
     */
    private static void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(View root, int id) {
        // Fails with a ClassCastException if the id names a view that is not a TextView, and with
        // a NullPointerException if it is absent under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * setText fires any TextWatcher the screen attached, so derived fields such as the unlock-time
     * preview update straight away, without idling.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static void click(View root, int id) {
        // The click handler runs synchronously; the idle after it runs the work the handler
        // posted, such as showing a dialog or a toast.
        root.findViewById(id).performClick();
        idleFor(0);
    }

    /** ToastUtils puts its text in the toast's own view. */
    private static String latestToast() {
        // Fails with a NullPointerException if no toast has been shown since the test began.
        return text(ShadowToast.getLatestToast().getView(), android.R.id.message);
    }

    private static LockActivity startHub() {
        // setup() takes the hub through create, start, resume and visible; the idle lets the work
        // it posted, such as loading counters, finish before the first assert.
        LockActivity hub = Robolectric.buildActivity(LockActivity.class).setup().get();
        idleFor(0);
        return hub;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Starts a lock from the hub's time dialog. 99999999999 is above the int maximum of
     * 2147483647, so it is refused: a toast appears, the dialog stays open and no overlay is
     * added. "2" locks for 120 s. One second in, the overlay shows 119 s. At 119 s the same
     * overlay is still attached, and at 120 s it is gone and the hub shows one lock of two
     * minutes.
     */
    @Test
    public void timedLockCountsDownThenRaisesHubCounters() {
        // Frames then leave the clock alone, so the time left is exact.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        LockActivity hub = startHub();
        assertEquals("0", text(root(hub), R.id.tv_count_lock));
        click(root(hub), R.id.layout_lock);
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.getWindow().getDecorView(), R.id.edit_time, "99999999999");
        click(dialog.getWindow().getDecorView(), R.id.btn_start);
        assertEquals("输入的数字过大", latestToast());
        // A refused value must leave the dialog open for another try and start no overlay.
        assertTrue(dialog.isShowing());
        assertNull(lockView());
        type(dialog.getWindow().getDecorView(), R.id.edit_time, "2");
        click(dialog.getWindow().getDecorView(), R.id.btn_start);

        // Accepted input closes the dialog and adds the overlay within the click's idle.
        assertFalse(dialog.isShowing());
        View lockView = lockView();
        idleFor(1);
        // 120 − 1 = 119 s, shown as 1 minute 59 seconds.
        assertEquals("1分钟59秒", text(lockView, R.id.tv_lock_time_left));
        // 1 + 118 = 119 s have passed, one second short, so the very same overlay view must still
        // be attached.
        idleFor(118);
        assertSame(lockView, lockView());
        // At exactly 120 s the countdown ends and the overlay is removed; the hub, still resumed,
        // has updated both counters.
        idleFor(1);
        assertNull(lockView());
        assertEquals("1", text(root(hub), R.id.tv_count_lock));
        assertEquals("2分钟", text(root(hub), R.id.tv_longtime));
    }

    /**
     * With the time field left empty, starting locks for 60 s. The overlay is present at 59 s and
     * gone at 60 s, and the hub's total becomes one minute.
     */
    @Test
    public void emptyLockTimeLocksForOneMinute() {
        LockActivity hub = startHub();
        click(root(hub), R.id.layout_lock);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_start);

        assertNotNull(lockView());
        idleFor(59);
        assertNotNull(lockView());
        idleFor(1);
        assertNull(lockView());
        assertEquals("1分钟", text(root(hub), R.id.tv_longtime));
    }

    /**
     * A password set through the supervision hint starts a lock whose overlay shows a password
     * area. With three of the four digit fields filled, start only toasts. With 1, 2, 3 and 4 the
     * lock begins. After 10 s, 4321 leaves the overlay in place but 1234 removes it, and the hub
     * records one lock of 10 s, the time that actually passed.
     */
    @Test
    public void supervisionPasswordStartsLockAndOnlyItEndsItEarly() {
        LockActivity hub = startHub();
        click(root(hub), R.id.tv_jiandu_help_hint);
        Dialog supervision = ShadowDialog.getLatestDialog();
        click(supervision.getWindow().getDecorView(), R.id.btn_confirm);
        Dialog passwordDialog = ShadowDialog.getLatestDialog();
        // Confirming the hint opens a different dialog, the four-digit entry, and closes the hint.
        assertNotSame(supervision, passwordDialog);
        assertFalse(supervision.isShowing());

        View passwordRoot = passwordDialog.getWindow().getDecorView();
        type(passwordRoot, R.id.edit_password_one, "1");
        type(passwordRoot, R.id.edit_password_two, "2");
        type(passwordRoot, R.id.edit_password_three, "3");
        click(passwordRoot, R.id.btn_start);
        assertEquals("请输入完整四位数密码", latestToast());
        assertNull(lockView());
        assertTrue(passwordDialog.isShowing());

        type(passwordRoot, R.id.edit_password_four, "4");
        click(passwordRoot, R.id.btn_start);
        View lockView = lockView();
        // The password area shows only on a password-started lock; the timed tests never look for
        // it.
        assertEquals(View.VISIBLE, lockView.findViewById(R.id.layout_lock_password).getVisibility());
        idleFor(10);
        type(lockView, R.id.edit_lock_password, "4321");
        click(lockView, R.id.btn_unlock);
        assertSame(lockView, lockView());
        type(lockView, R.id.edit_lock_password, "1234");
        click(lockView, R.id.btn_unlock);
        assertNull(lockView());
        assertEquals("1", text(root(hub), R.id.tv_count_lock));
        assertEquals("10秒", text(root(hub), R.id.tv_longtime));
    }

    /**
     * The mode screen checks its four required fields in order and toasts about the first empty
     * one; each loop pass fills one more field and tries start again. It then runs two cycles of a
     * 1-minute lock and a 1-minute rest, and after the second lock ends nothing restarts.
     */
    @Test
    public void loopFormChecksFieldsInOrderThenLocksAndRestsInCycles() {
        // The hub is left for the mode screen, stopped while the cycles run.
        ActivityController<LockActivity> hub = Robolectric.buildActivity(LockActivity.class).setup();
        hub.pause().stop();
        ModelActivity model = Robolectric.buildActivity(ModelActivity.class).setup().get();
        View root = root(model);
        int[] fields = {R.id.edit_name, R.id.edit_lock_time, R.id.edit_xiuxi_time, R.id.edit_count};
        String[] values = {"晨读", "1", "1", "2"};
        String[] toasts = {"请输入任务名称", "请输入锁机时常", "请输入循环休息时间", "请输入循环次数"};
        for (int i = 0; i < fields.length; i++) {
            click(root, R.id.btn_start);
            assertEquals(toasts[i], latestToast());
            // before and the later currentTimeMillis call bracket the typing. The preview is
            // parsed back from formatted text that may drop milliseconds, so the lower bound is
            // before + 59 s rather than + 60 s.
            long before = System.currentTimeMillis();
            type(root, fields[i], values[i]);
            if (fields[i] == R.id.edit_lock_time) {
                long unlock = TimeUtils.string2Millis(text(root, R.id.edit_jiesuo_time));
                assertTrue(unlock >= before + 59_000 && unlock <= System.currentTimeMillis() + 60_000);
            }
        }
        // The loop clicked start only while some field was still empty, so no lock has started
        // yet.
        assertNull(lockView());
        // A lock time too large for an int keeps the preview and starts nothing.
        String preview = text(root, R.id.edit_jiesuo_time);
        type(root, R.id.edit_lock_time, "99999999999");
        // The out-of-range lock time must not replace the unlock-time preview worked out from the
        // earlier "1".
        assertEquals(preview, text(root, R.id.edit_jiesuo_time));
        click(root, R.id.btn_start);
        assertEquals("输入的数字过大", latestToast());
        assertNull(lockView());
        type(root, R.id.edit_lock_time, "1");
        type(root, R.id.edit_language, "专注当下");
        // The language text typed here must appear on the overlay.
        click(root, R.id.btn_start);

        View first = lockView();
        assertEquals("专注当下", text(first, R.id.tv_lock_language));
        // After the 60 s lock the overlay is gone; 59 s into the 60 s rest there is still none.
        idleFor(60);
        assertNull(lockView());
        idleFor(59);
        assertNull(lockView());
        // At 120 s the second cycle adds a new overlay view, not the first one reattached.
        idleFor(1);
        View second = lockView();
        assertNotNull(second);
        assertNotSame(first, second);
        // The second lock ends at 180 s; with a count of 2 reached, a further 600 s brings no
        // third lock.
        idleFor(60);
        assertNull(lockView());
        idleFor(600);
        assertNull(lockView());

        // Resuming the hub refreshes its counters: two one-minute locks give a count of 2 and a
        // total of two minutes.
        hub.restart().resume();
        idleFor(0);
        assertEquals("2", text(root(hub.get()), R.id.tv_count_lock));
        assertEquals("2分钟", text(root(hub.get()), R.id.tv_longtime));
    }

    /**
     * Each hub tile starts its screen. The target is read from the shadow's queue of started
     * intents, which each read consumes. The help screen is then built from its intent, and its
     * back arrow must finish it.
     */
    @Test
    public void hubOpensModePermissionAndHelpWhichGoesBack() {
        LockActivity hub = startHub();
        click(root(hub), R.id.layout_model);
        assertEquals(ModelActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        click(root(hub), R.id.layout_jiandu);
        assertEquals(PermissionActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        click(root(hub), R.id.layout_help);
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(NetKnowActivity.class.getName(), intent.getComponent().getClassName());
        NetKnowActivity help = Robolectric.buildActivity(NetKnowActivity.class, intent).setup().get();
        click(root(help), R.id.iv_left_back);
        assertTrue(help.isFinishing());
    }

    /**
     * With usage access denied in the app ops shadow, the row opens the usage-access settings. The
     * op is then allowed and a result is returned, and the screen toasts. The overlay row opens
     * the overlay-permission settings.
     */
    @Test
    public void permissionItemsAskForUsageAccessAndOverlay() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppOpsManager appOps = shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE));
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(),
                AppOpsManager.MODE_IGNORED);
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        click(root(permission), R.id.constraintLayout2);
        Intent usageAccess = shadowOf(permission).getNextStartedActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, usageAccess.getAction());
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        // receiveResult calls the activity's onActivityResult; the screen checks the op again
        // there and now finds it allowed.
        shadowOf(permission).receiveResult(usageAccess, Activity.RESULT_OK, null);
        idleFor(0);
        assertEquals("您已开启该权限", latestToast());

        click(root(permission), R.id.constraintLayout3);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadowOf(permission).getNextStartedActivity().getAction());
    }
}
