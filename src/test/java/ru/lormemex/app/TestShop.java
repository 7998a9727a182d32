package ru.lormemex.app;

import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;
import android.content.SyncResult;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.SharedPrefsHelper;
import ru.lormemex.app.sync.GardSyncAdapter;
import ru.lormemex.app.util.Utility;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests' shop: the server stand-in (stubs/server) on a free loopback port, one per test run, and the
 * app pointed at it with a fresh database and preferences.
 */
public class TestShop {
    public static String url;

    /** Starts the stand-in once, points a fresh app at it and returns the app. */
    public static Application open() throws Exception {
        if (url == null) {
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            Process server = new ProcessBuilder("python3", "stubs/server/server.py", String.valueOf(port))
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            url = "http://127.0.0.1:" + port;
        }
        // Each keeps a static from the previous test's application.
        for (java.lang.reflect.Field f : new java.lang.reflect.Field[]{DbFactory.class.getDeclaredField("appDatabase"),
                SharedPrefsHelper.class.getDeclaredField("sharedPreferences"),
                ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        Application app = RuntimeEnvironment.getApplication();
        Utility.getDefaultSharedPreferencesMultiProcess(app).edit().putString(GardSyncAdapter.SERVER_URL, url).commit();
        // Room refuses the main thread: each background task runs on a thread of its own, waited for.
        ShadowPausedAsyncTask.overrideExecutor(TestShop::inBackground);
        return app;
    }

    /** Runs work off the main thread, as the database asks, and waits for it. */
    public static void inBackground(Runnable work) {
        Thread thread = new Thread(work);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets the main looper and its clock run, the database's answers reaching the screen, until done. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lets the main looper and its clock run for the given time, in the small steps that waitFor takes. */
    public static void settle(Duration time) throws InterruptedException {
        for (long i = 0; i < time.toMillis(); i += 10) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The first view of the type under view, showing the text unless it is null. */
    public static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    /** Runs a sync as Android's sync manager would, off the main thread. */
    public static void sync(Application app) {
        inBackground(() -> new GardSyncAdapter(app, true).onPerformSync(
                GardSyncAdapter.getSyncAccount(app), new Bundle(), app.getString(R.string.content_authority), null, new SyncResult()));
    }

    /** Signs in as the stand-in's client (the sign-in screen's effect) and syncs. */
    public static void signIn(Application app) {
        SharedPrefsHelper prefs = new SharedPrefsHelper(app);
        prefs.setLoggedInMode(true);
        prefs.setUserName("client");
        prefs.setPassword("secret");
        sync(app);
    }
}
