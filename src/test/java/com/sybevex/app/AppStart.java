package com.sybevex.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way its host does (README: mvn -Pstart test): the stand-in server on a free loopback port, then
 * SybeVexApp and MainActivity under Robolectric, with the launch extras -Dla_path=... / -Dla_alerts=true. Prints the
 * screen and, where the graphics mode allows, saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** Points the server-address setting at the stand-in before the app is created. */
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    private MainActivity start() {
        Intent intent = new Intent();
        if (System.getProperty("la_path") != null) {
            intent.putExtra("la_path", System.getProperty("la_path"));
        }
        if (Boolean.getBoolean("la_alerts")) {
            intent.putExtra("la_alerts", true);
        }
        MainActivity activity = AppHarness.launch(intent).get();
        // Lets the config fetch and the first screens settle.
        AppHarness.until(() -> false, Long.getLong("start.wait", 3000));
        System.out.println("=== SybeVex screen ===");
        for (String line : AppHarness.texts(activity)) {
            System.out.println(line);
        }
        return activity;
    }

    @Test
    public void texts() {
        start();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenshot() throws Exception {
        View root = start().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
