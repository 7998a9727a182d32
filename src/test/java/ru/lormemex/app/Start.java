package ru.lormemex.app;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import ru.lormemex.app.sync.GardSyncAdapter;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the app as Android does, under Robolectric, and saves a
 * picture of its screen. Left out of `mvn test`; run with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // The shop's server stand-in (stubs/server) on a free local port, with the app pointed at it.
        Context context = TestShop.open();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric runs no sync adapter: the sync the app asked for runs here, as Android's sync
        // manager would run it, and Room hands the new rows to the screen.
        Account account = GardSyncAdapter.getSyncAccount(context);
        if (ShadowContentResolver.getStatus(account, context.getString(R.string.content_authority)).syncRequests > 0) {
            TestShop.sync((Application) context);
        }
        // The clock runs too, for the photos' loader hands its pictures over after a delay.
        TestShop.settle(Duration.ofSeconds(2));

        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file.getAbsolutePath());
    }
}
