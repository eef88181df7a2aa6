/*
 * Screen listing the favorite entries of one playlist. onCreate reads the playlist id and name
 * from the intent extras. initList then binds each row's track_name into a FavoriteCursorAdapter
 * and starts the loader. That loader's createLoader queries the provider's favorite table for rows
 * with that playlist_name. Finished loads reach the adapter through DBFragment, and tapping a row
 * turns it into a Track and opens it if it is playable.
 */
package com.BelviLix.Video.hdvideoplayer.fragment;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.BelviLix.Video.hdvideoplayer.R;
import com.BelviLix.Video.hdvideoplayer.db.MyProvider;

import unnamed.AppUtils;
import unnamed.FavoriteCursorAdapter;
import unnamed.FileOperations;
import unnamed.Track;

public class Favorite extends DBFragment {

    private String playlistName;

    protected AbsListView listView;

    private String playlistId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because window features cannot be requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_favorite_light);

        Bundle args = getIntent().getExtras();

        // Without extras, playlistId and playlistName stay null.
        if(args != null) {
            playlistId = args.getString("EXTRA_PLAYLIST_ID");
            playlistName = args.getString("EXTRA_PLAYLIST_NAME");
        }

        listView = findViewById(R.id.touchlist);

        initList();
    }

    protected void initList() {
        String[] uiBindFrom = { "track_name" };
        int[] uiBindTo = { R.id.title };

        // The adapter starts with no cursor; rows appear once the loader delivers one through
        // DBFragment.setCursor.
        adapter = new FavoriteCursorAdapter(this, R.layout.track_row_item, null, uiBindFrom, uiBindTo, playlistName);

        listView.setAdapter(adapter);

        // restartLoader with this screen's id from DBFragment starts a fresh load and replaces a
        // loader kept from a previous creation.
        getLoaderManager().restartLoader(loaderId, null, this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For a cursor adapter the item is the shared cursor moved to that row, so it is
                // converted to a Track at once.
                Cursor c = (Cursor) parent.getItemAtPosition(position);

                Track track = FileOperations.fromCursor(c);

                if(track.isPlayable()) {
                    AppUtils.openTrack(Favorite.this, track, true);
                }
            }
        });
    }

    @Override
    protected Loader<Cursor> createLoader(int id, Bundle args) {

        // The name is bound as a query argument rather than concatenated, so a name containing
        // quotes still matches as stored.
        String[] selectArgs = {playlistName};

        return new CursorLoader(this, MyProvider.favoriteUri, null, "playlist_name = ?", selectArgs, null);
    }
}
