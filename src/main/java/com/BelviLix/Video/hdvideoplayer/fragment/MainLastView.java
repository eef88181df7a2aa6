/*
 * Lists recently watched local videos by turning the track_id values stored under the last-view
 * URI into an _ID filter on MediaStore's external video table. onCreate sets up the layout and
 * calls initList, which attaches an empty LastViewCursorAdapter and restarts the loader whose
 * CursorLoader createLoader builds. Tapping a row hands the adapter's cursor to the static
 * playVideo, which turns MediaStore columns into Track objects and either starts
 * VideoPlayerActivity with every row or opens the tapped file's path. currentActivity and
 * appContext are shared static state, set in onCreate and cleared in onDestroy.
 */
package com.BelviLix.Video.hdvideoplayer.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.BelviLix.Video.hdvideoplayer.BaseActivity;
import com.BelviLix.Video.hdvideoplayer.R;
import com.BelviLix.Video.hdvideoplayer.db.MyProvider;
import com.BelviLix.Video.hdvideoplayer.player_video.VideoPlayerActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.LastViewCursorAdapter;
import unnamed.Track;

public class MainLastView extends DBFragment {

    protected AbsListView listView;
    private ImageView backButton;
    /**
     * These are static and point at the newest instance until it is destroyed.
     */
    public static Activity currentActivity;
    private static Context appContext;

    /**
     * requestWindowFeature must precede setContentView. The static references are set before the
     * layout so they point at this instance from the start, and initList runs last because it
     * needs listView.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        currentActivity = this;
        appContext = this;
        setContentView(R.layout.activity_last_view);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        listView = findViewById(R.id.touchlist);
        backButton = findViewById(R.id.back);
        // The back button only closes this screen.
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initList();
    }

    @Override
    protected void onDestroy() {
        // Each static is cleared only while it still points at this instance, so a newer instance
        // created before an older one is destroyed keeps its reference.
        if (currentActivity == this) currentActivity = null;
        if (appContext == this) appContext = null;
        super.onDestroy();
    }

    /**
     * The adapter is attached with no cursor before the loader is restarted. restartLoader drops
     * any loader already under loaderId and starts a new query, so each call lists the current
     * history.
     */
    protected void initList() {
        final String cols[] = new String[]{"title"};
        final int to[] = new int[]{R.id.title};
        adapter = new LastViewCursorAdapter(MainLastView.this,
                R.layout.track_row_item, null, cols, to);
        listView.setAdapter(adapter);
        getLoaderManager().restartLoader(loaderId, null, this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                // Passing false keeps playback started from this list out of the last-viewed
                // history write.
                Cursor cur = (Cursor) adapterView.getItemAtPosition(position);
                playVideo(MainLastView.this, cur, position, false);
            }
        });
    }

    /**
     * Builds the MediaStore query from the app's history. Every track_id in the last-view table,
     * newest date_added first, is joined with commas; for example, ids 12 and 7 give "_id IN
     * (12,7)". The loader then asks MediaStore for those videos with no sort order, so the id
     * order does not set the row order.
     */
    @Override
    protected Loader<Cursor> createLoader(int loaderId, Bundle args) {
        StringBuilder queryBuilder = new StringBuilder();
        Cursor cursor = getContentResolver().query(MyProvider.lastViewUri, null, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor != null && cursor.moveToFirst()) {
            do {
                queryBuilder.append(cursor.getString(cursor.getColumnIndex("track_id")));
                // isLast stops a trailing comma after the final id.
                if (!cursor.isLast())
                    queryBuilder.append(",");
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        String selectionClause = MediaStore.Video.Media._ID + " IN (" + queryBuilder.toString() + ")";
        return new CursorLoader(MainLastView.this,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, selectionClause, null, null);
    }

    /**
     * Static so any context can start playback from a MediaStore video cursor. The tapped row's
     * DATA path is captured before any cursor movement. Fullscreen mode then walks every row into
     * Tracks and starts VideoPlayerActivity at position; the other mode builds a Track for the
     * current row only and opens the captured path.
     */
    public static void playVideo(final Context context, Cursor cursor, int position, boolean isFavorite) {
        String source = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));

        if (BaseActivity.fullscreenEnabled) {
            ArrayList<Track> tracks = new ArrayList<Track>();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String url = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    String id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                    String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
                    String folderId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
                    String folderName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                    long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                    long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));

                    Track t = new Track();
                    // The WIDTH and HEIGHT columns exist from API 16 (Jelly Bean), so older
                    // devices get no resolution. The value has the form width_height, for example
                    // 1920_1080.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        t.setResolution(
                                cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.WIDTH)) + "_"
                                        + cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT)));
                    }
                    // MediaStore DURATION is in milliseconds, so 95000 becomes 95 seconds before
                    // formatting.
                    t.setDuration(AppUtils.formatDuration(duration / 1000));
                    t.setPublishedAt(AppUtils.formatDate(dateAdded));
                    t.setId(id);
                    t.setTitle(title);
                    // The containing folder fills the track's channel fields.
                    t.setChannelTitle(folderName);
                    t.setChannelId(folderId);
                    t.setStream(url);
                    t.setType("media");
                    tracks.add(t);
                } while (cursor.moveToNext());
            }
            Intent intent = new Intent(context, VideoPlayerActivity.class).putParcelableArrayListExtra("EXTRA_VIDEOS", tracks).putExtra("EXTRA_POSITION", position);
            context.startActivity(intent);
            // With isFavorite false, as when called from this list, nothing is recorded. A missing
            // index or a history failure is only logged, after the player has started.
            try {
                Track track = tracks.get(position);
                if (isFavorite) {
                    AppUtils.addToLastViewed(context, track);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            String folderId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
            String folderName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
            String url = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
            String id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
            long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
            Track t = new Track();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                t.setResolution(
                        cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.WIDTH)) + "_"
                                + cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT)));
            }
            t.setDuration(AppUtils.formatDuration(duration / 1000));
            t.setPublishedAt(AppUtils.formatDate(dateAdded));
            t.setId(id);
            t.setTitle(title);
            t.setChannelTitle(folderName);
            t.setChannelId(folderId);
            t.setStream(url);
            t.setType("media");

            try {
                if (isFavorite) {
                    AppUtils.addToLastViewed(context, t);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // source is the path read before the branch, taken from the same row as url here.
            AppUtils.openVideo(context, source);
        }
    }
}
