package com.melsalix.qudaoge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melsalix.qudaoge.composition.main.MainActivity;
import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.entities.UserBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import xiaofei.library.datastorage.DataStorageFactory;

/**
 * Runs the app under Robolectric against the stub server: starts the server once per JVM (before
 * CommonParameter reads qudaoge.host), launches activities as the system would, follows the
 * activities the app starts, and waits for answers from the server's threads.
 */
public final class AppHarness {

    public static StubServer server;
    private static final List<ActivityController<?>> controllers = new ArrayList<>();

    private AppHarness() {
    }

    /** Starts the stub server on a free port and points the app at it. */
    public static synchronized StubServer startServer() {
        if (server == null) {
            try {
                server = new StubServer(0).start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("qudaoge.host", server.host);
        }
        return server;
    }

    /** Forgets what a previous test left in the app's statics, as a new process would. */
    public static void reset() {
        MainActivity.instance = null;
        try {
            // DataStorage keeps the previous test's preferences; each test's application has its own.
            java.lang.reflect.Field storages = DataStorageFactory.class.getDeclaredField("INSTANCES");
            storages.setAccessible(true);
            ((java.util.Map<?, ?>) storages.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        try {
            // ButterKnife switches clicks off after one until the main looper runs again; a test
            // that ended right after a click would leave them off for the next.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        controllers.clear();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Logs in through the server's password login and stores the answer's user as the app does. */
    public static UserBean logIn(String mobile, String password) {
        String url = server.host + "/member/login/dologin?type=1&username=" + mobile + "&password=" + password;
        try (InputStream in = new URL(url).openStream()) {
            CheckResultBean result = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), CheckResultBean.class);
            result.user.isLogin = "1";
            DataStorageFactory.getInstance(RuntimeEnvironment.getApplication(), 0).storeOrUpdate(result.user, "1");
            return result.user;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        controllers.add(controller);
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        idle();
        return controller.get();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Brings a launched activity to the front again, as the system does when the one above it finishes. */
    public static void resume(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
        idle();
    }

    /** The next activity the app started, waiting for it up to timeoutMs; null if none. */
    public static Intent nextStarted(long timeoutMs) {
        Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs);
        return found[0];
    }

    /** Launches the next activity the app started, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(long timeoutMs) {
        Intent intent = nextStarted(timeoutMs);
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs what is due on the main looper. Activities that finished are destroyed first, as the
     * system would do at once, so that nothing they posted runs after their onDestroy.
     */
    public static void idle() {
        destroyFinished();
        shadowOf(Looper.getMainLooper()).idle();
        destroyFinished();
    }

    private static void destroyFinished() {
        for (ActivityController<?> controller : new ArrayList<>(controllers)) {
            if (controller.get().isFinishing()) {
                controllers.remove(controller);
                controller.pause().stop().destroy();
            }
        }
    }

    /** Runs the main looper until the condition holds; false when timeoutMs passes first. */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * Scrolls the list to its last row while the server is down, until the load-more's failure is
     * logged (false if it isn't), then brings the server back and scrolls away and to the end again.
     */
    public static boolean scrollToTheEndWhileTheServerIsDownThenAgain(RecyclerView list, int last) throws IOException {
        int port = server.port();
        server.stop();
        boolean failed;
        try {
            ShadowLog.clear();
            list.scrollToPosition(last);
            idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            failed = waitUntil(() -> !ShadowLog.getLogsForTag("ErrorDisposableObserver").isEmpty(), 5000);
        } finally {
            server = new StubServer(port).start();
        }
        list.scrollToPosition(0);
        idle();
        list.scrollToPosition(last);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return failed;
    }

    /** The texts of the visible TextViews (buttons included) under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
