/*
 * Robolectric tests of the home screen. The first test writes two news rows and a banner to the
 * database, then checks that the list shows both rows, that the slider is visible and that
 * clicking a row starts an ACTION_VIEW intent carrying that row's link. The second test clicks
 * through the guided tour's dialogs on a first start and checks that the tour is skipped on a
 * second start. Before each test, TestShop.open points a fresh app at the local test server.
 */
package ru.lormemex.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.SharedPrefsHelper;
import ru.lormemex.app.data.model.Banner;
import ru.lormemex.app.data.model.News;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void freshApp() throws Exception {
        // This clears the statics that hold the previous test's database and preferences. Without
        // it, rows and the tour flag would carry over between tests.
        TestShop.open();
    }

    /**
     * Builds a News with only its name and link set. Every other field keeps its default.
     */
    private static News news(String name, String link) {
        News news = new News();
        news.name = name;
        news.link = link;
        return news;
    }

    @Test
    public void homeShowsNewsAndBannersAndRowOpensItsLink() throws Exception {
        News sale = news("Распродажа", "https://shop.test/sale");
        News opening = news("Открытие склада", "https://shop.test/opening");
        Banner banner = new Banner();
        banner.img = "/banner.png";
        banner.link = "https://shop.test/banner";
        AppDatabase db = DbFactory.getAppDatabase(RuntimeEnvironment.getApplication());
        // Room refuses main-thread queries, so the inserts run on a joined thread. The rows
        // therefore exist before the activity is created.
        TestShop.inBackground(() -> {
            db.newsDao().insert(sale, opening);
            db.bannersDao().insert(banner);
        });

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = activity.findViewById(R.id.news_list);
        // The list is filled through the database and the main looper. waitFor pumps the looper in
        // 10 ms steps, up to 500 times, until two rows are laid out.
        TestShop.waitFor(() -> list.getChildCount() >= 2);
        assertEquals(2, list.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.slider).getVisibility());

        View row = list.getChildAt(0);
        String name = ((TextView) row.findViewById(R.id.name)).getText().toString();
        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(name.equals(sale.name) ? sale.link : opening.link, intent.getDataString());
    }

    @Test
    public void homeTourShowsOnFirstStartOnly() {
        Robolectric.setupActivity(MainActivity.class);
        shadowOf(getMainLooper()).idle();
        int steps = 0;
        AlertDialog step = (AlertDialog) ShadowDialog.getLatestDialog();
        // Each pass clicks the positive button of the latest dialog and idles the looper so the
        // next step can show. The cap of 20 ends the loop if dialogs keep appearing, and steps
        // counts the clicks made.
        while (step != null && step.isShowing() && steps < 20) {
            step.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
            step = (AlertDialog) ShadowDialog.getLatestDialog();
            steps++;
        }
        // Intro, home, catalog, favourites, search, sign-in and contacts.
        assertEquals(7, steps);
        // Finishing the tour must set the preference that the next start reads.
        assertTrue(new SharedPrefsHelper(RuntimeEnvironment.getApplication()).firstNewsGuideWasShown());

        // Without the reset, getLatestDialog would still return the first start's last dialog.
        ShadowDialog.reset();
        Robolectric.setupActivity(MainActivity.class);
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
