/*
 * Keeps a static reference to the running Application for code without a Context, and sets up
 * utilcode in onCreate. A lock adds a themed view over all other windows as an overlay and drives
 * it with a CountDownTimer that shows the time left each second. The lock ends when the timer runs
 * out or when the saved supervision password is entered. endLock removes the view, updates the
 * saved lock count and total locked time, then runs an optional end callback, which startLoopLock
 * uses to chain cycles through the main-thread handler.
 */
package com.brarefen.basics.common;

import android.app.Application;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.brarefen.basics.R;
import com.brarefen.basics.ui.net.LockUpdateCountListener;
import com.brarefen.basics.utils.SharedPreferencesFactory;

/**
 * The application. It also owns the full-screen lock view, shown over other apps, and counts the
 * locks that end.
 */
public class App extends Application {

    /**
     * Set in onCreate, so it is null before the application has been created.
     */
    private static App instance;

    private LockUpdateCountListener lockUpdateCountListener;

    /**
     * Bound to the main looper, so rest delays and the next lock of a loop run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Library initialisers are not run here, so utilcode is set up by hand.
        Utils.init(this);
    }

    public void setLockUpdateCountListener(LockUpdateCountListener lockUpdateCountListener) {
        this.lockUpdateCountListener = lockUpdateCountListener;
    }

    /**
     * Locks for the minutes saved under KEY_LOCKTIME (1 when unset).
     */
    public void showLockView() {
        showLockView(SharedPreferencesFactory.getInteger(this, "KEY_LOCKTIME", 1), null);
    }

    /**
     * Runs loopCount cycles, each a lock of lockMinutes followed by a rest of restMinutes.
     */
    public void startLoopLock(int lockMinutes, int restMinutes, int loopCount) {
        // Each cycle starts the next with loopCount - 1 after the rest. startLoopLock(10, 5, 2)
        // locks for 10 minutes, waits 5, locks 10 more and waits 5, and then the call with 0 does
        // nothing. A count of 0 or less shows no lock.
        if (loopCount > 0) {
            showLockView(lockMinutes, () -> handler.postDelayed(
                    () -> startLoopLock(lockMinutes, restMinutes, loopCount - 1),
                    restMinutes * 60L * 1000L));
        }
    }

    private void showLockView(int minutes, Runnable onLockEnd) {
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        View lockView = LayoutInflater.from(new ContextThemeWrapper(this, R.style.AppTheme))
                .inflate(R.layout.view_lock, null);
        TextView tvTimeLeft = lockView.findViewById(R.id.tv_lock_time_left);
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so the time
        // added to the total is the real locked span, whether the timer finished or the password
        // ended the lock early.
        long lockStart = SystemClock.elapsedRealtime();
        // Minutes are widened to long before multiplying, so the millisecond total cannot overflow
        // an int.
        CountDownTimer countDownTimer = new CountDownTimer(minutes * 60L * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTimeLeft.setText(ConvertUtils.millis2FitTimeSpan(millisUntilFinished, 4));
            }

            @Override
            public void onFinish() {
                endLock(lockView, lockStart, onLockEnd);
            }
        };

        String language = SharedPreferencesFactory.getString(this, "KEY_LANGUAGE", null);
        if (ObjectUtils.isNotEmpty(language)) {
            TextView tvLanguage = lockView.findViewById(R.id.tv_lock_language);
            tvLanguage.setText(language);
            tvLanguage.setVisibility(View.VISIBLE);
        }
        // With a supervision password set, typing it ends the lock early.
        String password = SharedPreferencesFactory.getString(this, "KEY_LOCK_PASSWORD", null);
        if (ObjectUtils.isNotEmpty(password)) {
            TextView editPassword = lockView.findViewById(R.id.edit_lock_password);
            lockView.findViewById(R.id.layout_lock_password).setVisibility(View.VISIBLE);
            lockView.findViewById(R.id.btn_unlock).setOnClickListener(v -> {
                if (password.equals(editPassword.getText().toString())) {
                    // Cancelling first keeps onFinish from calling endLock a second time for the
                    // same view.
                    countDownTimer.cancel();
                    endLock(lockView, lockStart, onLockEnd);
                }
            });
        }

        // Overlay windows use TYPE_APPLICATION_OVERLAY from Android O onward and TYPE_PHONE before
        // it.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        windowManager.addView(lockView, new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, type,
                WindowManager.LayoutParams.FLAG_FULLSCREEN, PixelFormat.OPAQUE));
        countDownTimer.start();
    }

    /**
     * Removes the lock view, adds one lock and its locked milliseconds to the counters, then tells
     * the listener.
     */
    private void endLock(View lockView, long lockStart, Runnable onLockEnd) {
        ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(lockView);
        // Adds one to the saved count, which reads as 0 when unset: a count of 4 becomes 5.
        SharedPreferencesFactory.saveInteger(this, "KEY_LOCK_COUNT",
                SharedPreferencesFactory.getInteger(this, "KEY_LOCK_COUNT", 0) + 1);
        SharedPreferencesFactory.saveLong(this, "KEY_LOCK_TIME_COUNT",
                SharedPreferencesFactory.getLong(this, "KEY_LOCK_TIME_COUNT", 0L)
                        + SystemClock.elapsedRealtime() - lockStart);
        if (lockUpdateCountListener != null) {
            lockUpdateCountListener.updateLockCount();
        }
        if (onLockEnd != null) {
            onLockEnd.run();
        }
    }
}
