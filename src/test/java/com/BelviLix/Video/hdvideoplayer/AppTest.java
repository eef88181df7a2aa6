/*
 * Base for Robolectric tests that run the real activities against a fake media store. Before each
 * test it writes three small video files under a temporary storage root, points external storage
 * there, registers VideoStoreProvider under the media authority and sets durations through the
 * resolver. Subclasses drive screens with start, next, click and tapRow, each followed by idle so
 * that posted work and loaders can run. Helpers read back list rows, loader counts, favourites
 * rows and dialog buttons.
 */
package com.BelviLix.Video.hdvideoplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.TextView;

import com.BelviLix.Video.hdvideoplayer.db.MyProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mediastore.VideoStoreProvider;
import unnamed.Track;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher does, over three video files: Movies/Alpha.mp4,
 * Movies/Beta.mkv and Clips/Gamma.mp4, with dates, durations and sizes that sort each way apart.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * TemporaryFolder makes a fresh root for each test and removes it afterwards, so files do not
     * carry over between tests.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    protected Application app;
    protected File alpha, beta, gamma;

    @Before
    public void setUpStorage() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // Each sort key orders the files differently: by size ascending Beta, Gamma, Alpha (100,
        // 200, 300); by time Gamma, Alpha, Beta; by duration Alpha, Gamma, Beta.
        alpha = video("Movies/Alpha.mp4", 300, 2000);
        beta = video("Movies/Beta.mkv", 100, 3000);
        gamma = video("Clips/Gamma.mp4", 200, 1000);
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        Robolectric.setupContentProvider(VideoStoreProvider.class, "media");
        // Durations are updated through the content resolver, so these calls come only after the
        // provider is registered.
        duration("Alpha", 10000);
        duration("Beta", 30000);
        duration("Gamma", 20000);
    }

    private File video(String path, int size, long seconds) throws IOException {
        File file = new File(storage.getRoot(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        // setLastModified takes milliseconds, so 2000 seconds becomes 2000000.
        file.setLastModified(seconds * 1000);
        return file;
    }

    private void duration(String title, long millis) {
        ContentValues values = new ContentValues();
        // Duration is in milliseconds, so 10000 is ten seconds.
        values.put(MediaStore.Video.Media.DURATION, millis);
        app.getContentResolver().update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values,
                "title = ?", new String[]{title});
    }

    /** Picks the video of that title from the media store, as a list row does. */
    protected Track track(String title) {
        // The title must match a row, because the cursor is read right after moveToFirst.
        Cursor c = app.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "title = ?", new String[]{title}, null);
        c.moveToFirst();
        Track t = new Track();
        t.setId(c.getString(c.getColumnIndex("_id")));
        t.setTitle(title);
        t.setStream(c.getString(c.getColumnIndex("_data")));
        t.setChannelTitle(c.getString(c.getColumnIndex("bucket_display_name")));
        t.setType("media");
        c.close();
        return t;
    }

    /** Runs the main looper, with the clock, until the condition holds. */
    protected void waitFor(BooleanSupplier condition) {
        // Runs at most 300 rounds, each advancing the main looper's clock by 50 ms and sleeping 5
        // ms of real time for other threads, so the wait covers 15 s of looper time before failing
        // with "timed out".
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected void idle() {
        // 1500 ms of looper time lets the messages and delayed callbacks queued by a click or
        // start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, resume and visible before it is
        // returned.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The home screen, as the launcher opens it. */
    protected MainActivitymain home() {
        return start(MainActivitymain.class);
    }

    /** Opens the activity that was started last, and checks that it is of that type. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Class<T> type) {
        Intent intent = nextIntent();
        assertTrue(intent + " opens " + type, intent.getComponent().getClassName().equals(type.getName()));
        return start(type, intent);
    }

    /** The intent started last; the earlier ones are dropped. */
    protected Intent nextIntent() {
        // Keeps the first intent returned and discards every other one still queued, so a later
        // call sees only starts made after this one.
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        return intent;
    }

    protected void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    /** The titles that a list shows. */
    protected List<String> rows(AbsListView list) {
        List<String> titles = new ArrayList<String>();
        Adapter adapter = list.getAdapter();
        // A null adapter yields an empty list rather than failing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each row is built fresh with a null convertView and its title view is read, so the
            // list reflects what the adapter binds, including rows off screen.
            View row = adapter.getView(i, null, list);
            titles.add(((TextView) row.findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    protected List<String> waitForRows(AbsListView list, int count) {
        waitFor(() -> rows(list).size() == count);
        return rows(list);
    }

    protected void tapRow(AbsListView list, int position) {
        // The position is passed as the item id as well.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** The number of loaders that the activity's loader manager holds. */
    protected int loaders(Activity activity) {
        StringWriter dump = new StringWriter();
        activity.getLoaderManager().dump("", null, new PrintWriter(dump), null);
        // Counts the matches of ": LoaderInfo{" in the manager's dump; split with limit -1 keeps
        // trailing empty pieces, so n matches give n+1 parts.
        return dump.toString().split(": LoaderInfo\\{", -1).length - 1;
    }

    /** The number of favourites rows that match. */
    protected int favourites(String selection, String... args) {
        Cursor c = app.getContentResolver().query(MyProvider.favoriteUri, null, selection, args, null);
        int count = c.getCount();
        c.close();
        return count;
    }

    /** Presses a button of the dialog shown last. */
    protected void press(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        idle();
    }
}
