package com.melsalix.qudaoge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.melsalix.qudaoge.composition.main.GuideActivity;
import com.melsalix.qudaoge.composition.main.MainActivity;
import com.melsalix.qudaoge.composition.main.splashfragment.SplashFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README), not a test: starts the stub server, starts the app from its launcher
 * intent under Robolectric and lets its flow go (splash, the guide on a first run, the main
 * screen), then prints what the screen shows and saves it as target/start.png.
 * -Dstart.tab=N selects a bottom tab (0 to 4) before the screen is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @BeforeClass
    public static void startServer() {
        System.out.println("stub server at " + AppHarness.startServer().host);
    }

    @Test
    public void start() throws IOException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        launcher.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.getComponentName());
        Activity screen = AppHarness.launch(SplashFragment.class, launcher);
        show(screen);
        screen = AppHarness.follow(5000);
        show(screen);
        if (screen instanceof GuideActivity) {
            screen.findViewById(R.id.guide_start).performClick();
            screen = AppHarness.follow(5000);
        }
        AppHarness.waitUntil(() -> false, 3000);
        String tab = System.getProperty("start.tab");
        if (tab != null && screen instanceof MainActivity) {
            MainActivity.posion = Integer.parseInt(tab);
            ((MainActivity) screen).selectSavedTab();
            AppHarness.waitUntil(() -> false, 3000);
        }
        show(screen);
        save(screen, new File("target/start.png"));
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : AppHarness.texts(screen.getWindow().getDecorView())) {
            System.out.println("   " + text.replace('\n', ' '));
        }
    }

    private static void save(Activity screen, File file) throws IOException {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Images fade in from their first drawing by the looper's clock, which runs only when told to.
        root.draw(new Canvas(bitmap));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
