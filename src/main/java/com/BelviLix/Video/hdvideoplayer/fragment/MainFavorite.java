/*
 * Shows favorite videos filtered by a spinner: entry 0 covers all favorites, and the other entries
 * are playlist names read from the playlist URI. loadPlaylists fills the spinner and restores the
 * saved entry. Each selection queries the favorites URI, installs a new FavoriteCursorAdapter,
 * saves the index and records the chosen name in playlistName, which the rename, delete and
 * reorder dialogs act on. Those dialogs write through FileOperations and send
 * ACTION_UPDATE_MAIN_FAVORITE, which the receiver registered in onCreate turns into another
 * loadPlaylists call a second later. Tapping a row passes the adapter's cursor to playVideo, which
 * starts the in-app player with the whole list or opens the single stream.
 */
package com.BelviLix.Video.hdvideoplayer.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.BelviLix.Video.hdvideoplayer.BaseActivity;
import com.BelviLix.Video.hdvideoplayer.R;
import com.BelviLix.Video.hdvideoplayer.db.MyProvider;
import com.BelviLix.Video.hdvideoplayer.player_video.VideoPlayerActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.CategoryAdapter;
import unnamed.FavoriteCursorAdapter;
import unnamed.FileOperations;
import unnamed.ReorderCursorAdapter;
import unnamed.Track;

public class MainFavorite extends AppCompatActivity {

    /**
     * Hash of the literal "FavoriteAll"; String.hashCode is defined by the language, so the value
     * is the same on every run and device.
     */
    protected static int favoriteAllHash = "FavoriteAll".hashCode();

    private AbsListView listView;
    private FavoriteCursorAdapter videoAdapter;
    private ArrayAdapter<String> playlistAdapter;
    private Spinner playlistSpinner;
    private ImageView reorderButton, renameButton, deleteButton;
    /**
     * Name of the spinner's selected playlist, read by the rename, delete and reorder actions.
     * Entry 0 sets it to the marker "---vision---" instead of a real name, and it stays null until
     * the first selection callback.
     */
    private String playlistName;
    /**
     * Matches the action string that the rename, delete and reorder actions broadcast once their
     * change is written.
     */
    private IntentFilter updateIntentFilter = new IntentFilter("ACTION_UPDATE_MAIN_FAVORITE");
    /**
     * Each broadcast schedules its own loadPlaylists run 1000 ms later on handler, so two
     * broadcasts close together rebuild the spinner twice.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadPlaylists();
                }
            }, 1000);
        }
    };

    /**
     * Created while the activity object is constructed, so it binds to that thread's looper and
     * the delayed rebuilds run on the UI thread, where touching the spinner is allowed.
     */
    private Handler handler = new Handler();

    @Override
    public void onDestroy() {
        // The receiver is registered in onCreate, so it has to be unregistered here or the
        // activity leaks it; a pending rebuild and the shown cursor go with it.
        unregisterReceiver(updateReceiver);
        handler.removeCallbacksAndMessages(null);
        if (videoAdapter != null) videoAdapter.changeCursor(null);
        super.onDestroy();
    }

    /**
     * The order matters here. requestWindowFeature must run before setContentView, views can only
     * be found after the layout is set, and the receiver is registered before the first
     * loadPlaylists so updates sent after that point reach this screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_main_favorite);

        // The banner in the layout is sent a default AdRequest with no extra settings.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The themed layout id is looked up, but the default layout above stays in use
        getLayoutId();

        listView = findViewById(R.id.touchlist);
        registerReceiver(updateReceiver, updateIntentFilter);

        reorderButton = findViewById(R.id.reorderPlaylistButton);
        renameButton = findViewById(R.id.renamePlaylistButton);
        deleteButton = findViewById(R.id.deletePlaylistButton);
        playlistSpinner = findViewById(R.id.playlistSpinner);

        // One listener serves all three header buttons and dispatches on the clicked view's id;
        // any other id falls through and does nothing.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.renamePlaylistButton:
                        showRenameDialog();
                        break;
                    case R.id.deletePlaylistButton:
                        showDeleteDialog();
                        break;
                    case R.id.reorderPlaylistButton:
                        showReorderDialog();
                        break;
                }
            }
        };

        reorderButton.setOnClickListener(listener);
        renameButton.setOnClickListener(listener);
        deleteButton.setOnClickListener(listener);

        // The row item is cast to Cursor, so this relies on the adapter returning its cursor for
        // the row. playVideo receives that cursor and the tapped index, and true makes it record
        // the video in the last-viewed history.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                Cursor cur = (Cursor) adapterView.getItemAtPosition(position);
                playVideo(MainFavorite.this, cur, position, true);
            }
        });

        // First spinner fill; later fills come only from the update receiver.
        loadPlaylists();
    }

    /**
     * Returns a fixed resource id for BaseActivity.themeIndex 1, 2 or 3 and activity_main_favorite
     * for any other value; for example, themeIndex 0 or 7 yields the default layout.
     */
    private int getLayoutId() {
        int layoutId = R.layout.activity_main_favorite;
        switch (BaseActivity.themeIndex) {
            case 1:
                layoutId = 2131492924;
                break;
            case 2:
                layoutId = 2131492925;
                break;
            case 3:
                layoutId = 2131492926;
                break;
        }
        return layoutId;
    }

    /**
     * Rebuilds the spinner from the playlist table on every call, replacing its adapter and
     * selection listener, then restores the saved entry. Entry 0 is always the all-favorites
     * label, and each playlist_name follows in provider order because no sort order is passed. So
     * spinner index n > 0 maps to the n-th stored playlist, and a duplicated name is listed as
     * many times as it occurs.
     */
    private void loadPlaylists() {
        final List<String> list = new ArrayList<String>();
        final String[] projection = {"playlist_name"};
        list.add(getString(R.string.all_favorites));
        Cursor cursor = getContentResolver().query(MyProvider.playlistUri, projection,
                null, null, null);
        // An empty table or a null cursor leaves only entry 0.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(cursor.getColumnIndex("playlist_name")));
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();

        // The collected names become a fresh String array for CategoryAdapter, with the FAVORITE
        // type passed through to that adapter.
        playlistAdapter = new CategoryAdapter(MainFavorite.this, list.toArray(new String[]{}),
                CategoryAdapter.PlaylistAdapterType.FAVORITE);

        playlistAdapter.setDropDownViewResource(R.layout.track_row_main_cat_item);
        playlistSpinner.setAdapter(playlistAdapter);
        // Setting a new listener replaces the one from the previous rebuild, so only one selection
        // listener is active at a time.
        playlistSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Each selection re-queries favorites and swaps in a new adapter. For example, picking
            // index 2 labelled "Trips" runs the favorites query with playlist_name = ? bound to
            // "Trips", sorts by position_playlist, titles the adapter "Trips" and shows rename and
            // delete. Index 0 applies no filter, sorts by position_video, uses an empty title and
            // hides those two buttons.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                String title = "";
                String by = null;
                String sortOrder = null;
                String[] cols;
                int[] to;
                // The label shown at that index doubles as the playlist key for the query and for
                // playlistName.
                String playlist = (String) parent.getItemAtPosition(position);

                if (position != 0) {
                    sortOrder = "position_playlist";
                    by = "playlist_name = ?";
                    title = playlist;
                    // playlistName follows the selection so the header actions target the playlist
                    // in view. The parents of the rename and delete buttons are shown next, while
                    // reorder stays visible for every entry.
                    playlistName = playlist;
                    ((View) renameButton.getParent()).setVisibility(View.VISIBLE);
                    ((View) deleteButton.getParent()).setVisibility(View.VISIBLE);
                } else if (position == 0) {
                    title = "";
                    sortOrder = "position_video";
                    // Entry 0 is not a playlist, so playlistName gets a marker value and rename
                    // and delete are hidden by hiding their buttons' parent views.
                    playlistName = "---vision---";
                    ((View) renameButton.getParent()).setVisibility(View.GONE);
                    ((View) deleteButton.getParent()).setVisibility(View.GONE);
                }
                // A null projection returns every column, which playVideo needs (track_id, stream,
                // artwork and others) beyond the two shown in the row. The single argument is
                // bound only when by holds its ? placeholder.
                Cursor favorites = getContentResolver().query(MyProvider.favoriteUri, null,
                        by, (by != null ? new String[]{playlist} : null), sortOrder);

                // track_name and publishedAt fill the row's title and date views, paired by array
                // order.
                cols = new String[]{"track_name", "publishedAt"};
                to = new int[]{R.id.title, R.id.publishedAt};
                // The earlier adapter's cursor is closed before it is replaced.
                if (videoAdapter != null) videoAdapter.changeCursor(null);
                videoAdapter = new FavoriteCursorAdapter(MainFavorite.this,
                        R.layout.track_row_item, favorites, cols, to, title);
                listView.setAdapter(videoAdapter);
                videoAdapter.notifyDataSetChanged();

                // The chosen index is saved so the next loadPlaylists, including the one after a
                // broadcast, reselects it.
                AppUtils.putInt(MainFavorite.this, "SPINNER_POSITION_FAVORITE", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });

        // The saved index is used only if it still exists. For example, two playlists give a count
        // of 3 (indexes 0 to 2), so a saved 3 left from before a deletion falls back to 0. Nothing
        // else fills the list, so this selection is what loads the rows.
        int savedPosition = AppUtils.getInt(this, "SPINNER_POSITION_FAVORITE", 0);
        if (savedPosition < playlistAdapter.getCount()) {
            playlistSpinner.setSelection(savedPosition);
        } else {
            playlistSpinner.setSelection(0);
        }
    }

    /**
     * Plays the tapped row in one of two ways, chosen by BaseActivity.fullscreenEnabled. When it
     * is set, the method walks the cursor from its first row, builds one favorite Track per row in
     * cursor order, and starts VideoPlayerActivity with the whole list and the tapped index.
     * Otherwise it reads only the row the cursor is on and opens that stream through
     * AppUtils.openVideo. In both branches isFavorite decides whether the track is added to the
     * last-viewed history.
     */
    protected void playVideo(Context context, Cursor cursor, int position, boolean isFavorite) {
        if (BaseActivity.fullscreenEnabled) {
            ArrayList<Track> tracks = new ArrayList<Track>();
            // A null or empty cursor skips the loop, and the player is then started with an empty
            // list.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String timestamp = cursor.getString(cursor
                            .getColumnIndex("publishedAt"));
                    String id = cursor.getString(cursor.getColumnIndex("track_id"));
                    String name = cursor.getString(cursor.getColumnIndex("track_name"));
                    String stream = cursor.getString(cursor.getColumnIndex("stream"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    String artwork = cursor.getString(cursor.getColumnIndex("artwork"));
                    String duration = cursor.getString(cursor.getColumnIndex("track_duration"));
                    String cid = cursor.getString(cursor
                            .getColumnIndex("channel_id"));
                    String channel = cursor.getString(cursor
                            .getColumnIndex("channel_title"));

                    Track t = new Track();
                    t.setType("media");
                    t.setId(id);
                    // Every row here comes from the favorites table, so each track is flagged
                    // favorite.
                    t.setFavorite(true);
                    t.setDuration(duration);
                    t.setStream(stream);
                    t.setType(type);
                    t.setArtwork(artwork);
                    t.setTitle(name);
                    t.setChannelId(cid);
                    t.setChannelTitle(channel);
                    t.setPublishedAt(timestamp);
                    tracks.add(t);
                } while (cursor.moveToNext());
            }
            // Tracks are added in cursor order, so the tapped row's index is also its index in
            // EXTRA_VIDEOS.
            Intent intent = new Intent(context, VideoPlayerActivity.class).putParcelableArrayListExtra("EXTRA_VIDEOS", tracks).putExtra("EXTRA_POSITION", position);
            startActivity(intent);
            // The player is started before the history write. An index outside the list
            // (tracks.get throws) or a failing addToLastViewed is therefore only logged, and
            // playback still begins.
            try {
                Track track = tracks.get(position);
                if (isFavorite) {
                    AppUtils.addToLastViewed(context, track);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Only the current row is read here, which is the row the adapter positioned for the
            // tap.
            String timestamp = cursor.getString(cursor
                    .getColumnIndex("publishedAt"));
            String id = cursor.getString(cursor.getColumnIndex("track_id"));
            String name = cursor.getString(cursor.getColumnIndex("track_name"));
            String stream = cursor.getString(cursor.getColumnIndex("stream"));
            String type = cursor.getString(cursor.getColumnIndex("type"));
            String artwork = cursor.getString(cursor.getColumnIndex("artwork"));
            String duration = cursor.getString(cursor.getColumnIndex("track_duration"));
            String cid = cursor.getString(cursor
                    .getColumnIndex("channel_id"));
            String channel = cursor.getString(cursor
                    .getColumnIndex("channel_title"));

            Track t = new Track();
            t.setType("media");
            t.setId(id);
            t.setFavorite(true);
            t.setDuration(duration);
            t.setStream(stream);
            t.setType(type);
            t.setArtwork(artwork);
            t.setTitle(name);
            t.setChannelId(cid);
            t.setChannelTitle(channel);
            t.setPublishedAt(timestamp);
            // The history write is attempted before the stream is opened, and any exception from
            // it is logged so the video still opens.
            try {
                if (isFavorite) {
                    AppUtils.addToLastViewed(context, t);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppUtils.openVideo(MainFavorite.this, stream);
        }
    }

    /**
     * Asks for a new name for the selected playlist, prefilled with the current one and with the
     * caret at its end. The OK handler checks for an unchanged name before an empty one, and only
     * a name that passes both checks is renamed.
     */
    private void showRenameDialog() {
        View v = LayoutInflater.from(MainFavorite.this).inflate(
                R.layout.dialog_rename, null);
        final EditText input = v.findViewById(R.id.input);
        input.setText(playlistName);
        input.setSelection(playlistName.length());

        AlertDialog.Builder builder = new AlertDialog.Builder(MainFavorite.this);
        builder.setTitle(R.string.rename_playlist);

        final Activity activity = MainFavorite.this;
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Trimming happens first. With current name "Trips", the input "Trips " counts as
                // unchanged, and "   " becomes "" and is rejected as empty.
                final String newName = input.getText().toString().trim();
                if (newName.equals(playlistName)) {
                    Toast.makeText(activity, R.string.name_unchanged,
                            Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(newName)) {
                    Toast.makeText(activity, R.string.empty_playlist_name,
                            Toast.LENGTH_LONG).show();
                } else {
                    // The rename runs off the UI thread, and the broadcast afterwards makes the
                    // receiver reload the spinner a second later. playlistName is read when the
                    // thread runs, not when OK is pressed.
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            FileOperations.renamePlaylist(activity,
                                    playlistName, newName);
                            activity.sendBroadcast(new Intent(
                                    "ACTION_UPDATE_MAIN_FAVORITE"));
                        }
                    }).start();
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setView(v);
        dialog.show();
        // getButton returns the buttons only once the dialog is shown, so the text colours are set
        // after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#ffffff"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Confirms deletion of the selected playlist and does nothing when playlistName is null or
     * empty. The checkbox chooses between deleting the playlist with its videos and deleting only
     * the playlist; each runs on a background thread.
     */
    private void showDeleteDialog() {
        if (!TextUtils.isEmpty(playlistName)) {
            View v = LayoutInflater.from(MainFavorite.this).inflate(
                    R.layout.dialog_delete_playlist, null);
            final CheckBox checkbox = v.findViewById(R.id.deleteVideos);

            AlertDialog.Builder builder = new AlertDialog.Builder(MainFavorite.this);
            builder.setTitle(getString(R.string.delete_playlist) + " " + playlistName + " ?");
            final Activity activity = MainFavorite.this;
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Log.e("checkbox.isChecked()", checkbox.isChecked() + "");
                    if (checkbox.isChecked()) {
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                // Only a true result resets the saved spinner index to 0 and
                                // broadcasts, so the reload lands on all favorites rather than on
                                // an index that may no longer exist. A false result leaves the
                                // screen unchanged.
                                if (FileOperations.deletePlaylistAndVideos(
                                        activity.getApplicationContext(),
                                        playlistName)) {
                                    AppUtils.putInt(activity,
                                            "SPINNER_POSITION_FAVORITE", 0);
                                    activity.sendBroadcast(new Intent(
                                            "ACTION_UPDATE_MAIN_FAVORITE"));
                                }
                            }
                        }).start();
                    } else {
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                // Same follow-up as the branch above: the index is reset and the
                                // broadcast sent only when the delete reports success.
                                if (FileOperations.deletePlaylist(
                                        activity.getApplicationContext(),
                                        playlistName)) {
                                    AppUtils.putInt(activity,
                                            "SPINNER_POSITION_FAVORITE", 0);
                                    activity.sendBroadcast(new Intent(
                                            "ACTION_UPDATE_MAIN_FAVORITE"));
                                }
                            }
                        }).start();
                    }

                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.setView(v);
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#ffffff"));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Opens a drag-to-reorder list over the cursor already shown in the main list, so the rows
     * offered belong to the selected spinner entry. It does nothing when no adapter or cursor
     * exists yet, and Cancel leaves the stored order as it was.
     */
    private void showReorderDialog() {
        if (videoAdapter != null) {
            final Cursor cursor = videoAdapter.getCursor();
            if (cursor != null) {
                View v = LayoutInflater.from(MainFavorite.this).inflate(
                        R.layout.dialog_reorder, null);
                String[] cols = new String[]{"track_name"};
                int[] to = new int[]{R.id.title};
                // ReorderCursorAdapter is built on the same Cursor object as videoAdapter and
                // shows only track_name in reorder_row's title view.
                final ReorderCursorAdapter adapter = new ReorderCursorAdapter(MainFavorite.this, R.layout.reorder_row, cursor, cols, to, 0);
                // This DragSortListView comes from the dialog layout; the local variable hides the
                // listView field.
                DragSortListView listView = v.findViewById(R.id.touchlist);
                listView.setAdapter(adapter);

                AlertDialog.Builder builder = new AlertDialog.Builder(MainFavorite.this);
                final Activity activity = MainFavorite.this;
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The new order is saved under the current playlistName, and the update
                        // broadcast refreshes the main list.
                        LinkedList<String> list = adapter.getNewOrder();
                        FileOperations
                                .savePlaylistOrder(activity, list, playlistName);
                        activity.sendBroadcast(new Intent("ACTION_UPDATE_MAIN_FAVORITE"));
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.setView(v);
                dialog.show();
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#ffffff"));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }
}
