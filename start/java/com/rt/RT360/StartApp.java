/*
 * Launches the app once, in a fixed order. The content server comes up before anything else, and
 * the finally block stops it whatever fails, so the port is free for the next run. The edition is
 * applied before the activity is built, and the main looper is pumped before the screen is read.
 * collectTexts then walks the window's views, and the same decor view is drawn into a bitmap.
 */
package com.rt.RT360;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rt.RT360.view.MainActivity;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The app's start here (README: "Start the app"): starts the content server stand-in, launches
 * MainActivity under Robolectric with the edition given by -Dedition (none: no edition saved),
 * runs the main looper and the network calls until the screen settles, then prints the screen and
 * its visible texts and writes start-screen.png. It asserts nothing and is not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ContentServer server = new ContentServer();
        server.start(ContentServer.DEFAULT_PORT);
        try {
            String edition = System.getProperty("edition", "none");
            if (!edition.equals("none")) {
                ((App) RuntimeEnvironment.getApplication()).setLocale(edition);
            }
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The splash waits 2 s, then the network answers on other threads: run the looper
            // until nothing changes for a while.
            for (int i = 0; i < 40; i++) {
                shadowOf(getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            // The fragment in the R.id.content container; with none there the line prints "none".
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.content);
            System.out.println("Screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
            StringBuilder texts = new StringBuilder();
            collectTexts(activity.getWindow().getDecorView(), texts);
            System.out.println("Visible texts:" + texts);

            View root = activity.getWindow().getDecorView();
            // createBitmap rejects a width or height of 0, so this relies on setup and the looper
            // rounds having laid out the decor view.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("start-screen.png")) {
                // PNG is lossless, so Android ignores the quality value of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: start-screen.png");
        } finally {
            server.stop();
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews too, so their labels are collected; empty texts are not. The walk
        // is depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
