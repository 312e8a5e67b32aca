package com.solrovia.news;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.solrovia.server.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start here: the server replacement, then the launcher activity as a device starts it, followed to the
 * main screen, whose visible text is printed and whose picture is saved to target/start.png.
 * Run by README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        NewsServer server = TestApp.server();
        try {
            Activity main = TestApp.start();
            // Three seconds of main-looper time pass, so the main screen's delayed messages run
            // before its text is read.
            TestApp.settle(3000);
            View root = main.getWindow().getDecorView();
            System.out.println("== " + main.getClass().getSimpleName() + " ==");
            System.out.println(TestApp.text(root));
            // The view is measured and laid out at exactly 1080 by 1920 so that it fills the
            // bitmap below. Drawing uses this layout.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File("target/start.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/start.png");
        } finally {
            // This is in finally so the screens close and the server stops even when the
            // screenshot fails.
            TestApp.finish(server);
        }
    }
}
