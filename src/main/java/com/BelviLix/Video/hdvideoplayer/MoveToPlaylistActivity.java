/*
 * Shows a title-less playlist picker, adds one track to the playlist the user taps, then finishes.
 * Playlists come from MyProvider.playlistUri through CursorLoader 12345 into PlaylistAdapter,
 * which shows playlist_name. A tap or the move-to-this button calls addToPlaylist, which runs
 * FileOperations.addToPlaylist on a worker thread and returns to the main thread through the
 * shared Handler. The make-playlist button opens MakePlaylistActivity with request code 3340. A
 * returned title is created in the background, and the loader is then restarted to show the new
 * playlist.
 */
package com.BelviLix.Video.hdvideoplayer;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import com.BelviLix.Video.hdvideoplayer.db.MyProvider;

import unnamed.FileOperations;
import unnamed.Track;

public class MoveToPlaylistActivity extends Activity implements LoaderManager.LoaderCallbacks, View.OnClickListener {
	/**
	 * Read from EXTRA_TRACK. If the extra is missing, onCreate finishes the activity before any
	 * view, listener or loader is set up.
	 */
	private Track track;
	protected PlaylistAdapter adapter;
	private ListView listView;
	private ImageView newPlaylistButton;
	/**
	 * Bound to the main looper because it is built during construction on the main thread. The
	 * worker threads post their results through it.
	 */
	private Handler handler = new Handler();

	/**
	 * The callbacks use the raw type, so the Object is cast to the Cursor that the CursorLoader
	 * yields.
	 */
	@Override public void onLoadFinished(Loader loader, Object data) {
		setCursor(loader, (Cursor)data);		
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		track = getIntent().getParcelableExtra("EXTRA_TRACK");
		if (track==null) {
			finish();
			return;
		}

		setContentView(R.layout.activity_move_to_playlist);

		listView = findViewById(R.id.listView);
		newPlaylistButton = findViewById(R.id.buttonMakePlaylist);

		newPlaylistButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MoveToPlaylistActivity.this, MakePlaylistActivity.class);
				startActivityForResult(intent, 3340);
			}
		});
		// Both dialog buttons share this activity's onClick, which tells them apart by view id.
		Button dialogButtonYes = findViewById(R.id.dialogButtonMoveToThis);
		Button dialogButtonNo = findViewById(R.id.dialogButtonNo);
		dialogButtonYes.setOnClickListener(this);
		dialogButtonNo.setOnClickListener(this);



		setupList();
	}
	private void setupList() {

		String[] fromFieldNames = new String[]{"playlist_name"};
		int[] toViews = new int[]{R.id.title};


		// Created with a null cursor, so rows appear only once the loader delivers one to
		// setCursor.
		adapter = new PlaylistAdapter(this, R.layout.li_category_item, null, fromFieldNames, toViews, 0);

		listView.setAdapter(adapter);


		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				final Cursor cur = (Cursor) parent.getItemAtPosition(position);
				if (cur != null) {
					String title = cur.getString(cur.getColumnIndex("playlist_name"));
					addToPlaylist(title);
				}
			}
		});
		// Id 12345 is reused by restartLoader after a playlist is created, so both calls must keep
		// the same id.
		getLoaderManager().initLoader(12345, null, this);

	}
	/**
	 * Queries every row and column of the playlist table in the provider's default order.
	 */
	@Override public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		Uri contentUri = MyProvider.playlistUri;
		return new CursorLoader(this, contentUri, null, null, null, null);
	}

	/**
	 * A null cursor leaves the current rows in place. swapCursor leaves closing the old cursor to
	 * the loader.
	 */
	public void setCursor(Loader<Cursor> loader, Cursor cursor) {
		if (adapter!=null && cursor != null) {
			adapter.swapCursor(cursor);
		}

	}
	/**
	 * Clears the adapter's hold on the cursor before the loader releases it.
	 */
	@Override public void onLoaderReset(Loader loader) {
		if (adapter!=null) adapter.swapCursor(null);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(resultCode, requestCode, data);
		// a new playlist was made; create it and reload the list
		if (resultCode == RESULT_OK && requestCode == 3340) { 
			final String albumTitle = data.getStringExtra("EXTRA_ALBUM_TITLE");
			// Creates the playlist off the main thread. On success it restarts loader 12345 so the
			// list re-queries and shows the new entry; otherwise it shows a long toast.
			new Thread(new Runnable() {
				@Override
				public void run() {

					final boolean added;
					added = FileOperations.createPlaylist(getApplicationContext(), albumTitle);
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (added)
								getLoaderManager().restartLoader(12345, null, MoveToPlaylistActivity.this);
							else  Toast.makeText(MoveToPlaylistActivity.this, R.string.music_file_deletion_error,Toast.LENGTH_LONG).show();
						}
					});
				}
			}).start();
		}
	}

	public class PlaylistAdapter extends SimpleCursorAdapter
	{
		public PlaylistAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
			super(context, layout, c, from, to, flags);
		};
		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			super.bindView(view, context, cursor);
		}
	}
	@Override
	public void onClick(View v) {
		// Cancel finishes with no result set, which is reported as RESULT_CANCELED. The move
		// button goes through the same background add as a list tap.
		switch (v.getId()) {
		case R.id.dialogButtonNo:
			finish();
			break;
		case R.id.dialogButtonMoveToThis:
			addToPlaylist("");
			break;
		default:
			break;
		}
	}
	/**
	 * A false result is shown as the track already being in the playlist and leaves the result
	 * unset, so the caller sees RESULT_CANCELED. Only a true result sets RESULT_OK. The activity
	 * finishes in both cases once the posted runnable runs.
	 */
	private void addToPlaylist(final String playlistName){
		new Thread(new Runnable() {
			@Override
			public void run() {
				final boolean added;
				added = FileOperations.addToPlaylist(getApplicationContext(), track, playlistName);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (added) {
							Toast.makeText(MoveToPlaylistActivity.this, track.getTitle()+ " " + getResources().getString(R.string.added_to_playlist), Toast.LENGTH_SHORT).show();
							setResult(Activity.RESULT_OK);
						}
						else  {
							Toast.makeText(MoveToPlaylistActivity.this, track.getTitle() + " "  + getResources().getString(R.string.already_in_playlist), Toast.LENGTH_SHORT).show();
						}
						finish();
					}
				});
			}
		}).start();
	}
}
