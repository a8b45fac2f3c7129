/*
 * Builds the named activity through its whole start-up, runs the main looper until idle, then
 * draws the decor view into a bitmap of its laid-out size. The class is looked up among the
 * manifest's activities, and the text dump walks the view tree depth first, skipping hidden
 * subtrees.
 */
package com.brarefen.basics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarefen.basics.ui.net.NetToolsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * The app's start command (README), not a test of the suite: launches the activity named by
 * -Dscreen (default LockActivity) under Robolectric, the Android host here, writes what the screen
 * shows to the PNG named by -Dpng (default target/screen.png) and prints its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "LockActivity");
        // The host has no network-stats service: it is played with no traffic yet.
        NetToolsTest.playNetStats(0, 0, Collections.emptyMap());
        Activity activity = Robolectric.buildActivity(activityClass(screen)).setup().get();
        // Runs every task already queued on the main looper, so work posted during start-up shows
        // in the drawing.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Under NATIVE graphics the draw gives real pixels. The qualifiers make the display 360 x
        // 640 dp, which is 720 x 1280 pixels at xhdpi.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getSimpleName() + " -> " + png);
        printTexts(root);
    }

    private static Class<? extends Activity> activityClass(String screen) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        for (ActivityInfo info : pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // Matches either the full class name or a name ending in a dot and the given simple
            // name: "LockActivity" matches ".LockActivity" but not ".AppLockActivity". The first
            // match in manifest order wins.
            if (info.name.equals(screen) || info.name.endsWith("." + screen)) {
                return Class.forName(info.name).asSubclass(Activity.class);
            }
        }
        throw new IllegalArgumentException("No activity " + screen + " in the manifest");
    }

    private static void printTexts(View view) {
        // isShown is false if this view or any ancestor is not visible, so a hidden subtree prints
        // nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
