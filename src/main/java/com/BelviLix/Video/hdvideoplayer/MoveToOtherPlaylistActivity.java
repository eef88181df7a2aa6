/*
 * Shows a title-less playlist picker and moves one track into the playlist the user taps. A
 * CursorLoader with id 12345 loads rows from MyProvider.playlistUri into PlaylistAdapter, which
 * shows the playlist_name column. A tap passes that name to addToPlaylist, which runs
 * FileOperations.moveToPlaylist on a worker thread and posts the outcome back through the shared
 * main-thread Handler, where the result is set and the activity finishes. The make-playlist button
 * opens MakePlaylistActivity with request code 3340. A title it returns is created off the main
 * thread, and on success the loader is restarted so the new playlist shows up.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import com.BelviLix.Video.hdvideoplayer.db.MyProvider;

import unnamed.FileOperations;
import unnamed.Track;

/**
 * Lists the playlists from MyProvider.playlistUri and moves the track passed as EXTRA_TRACK into
 * the one tapped, returning RESULT_OK on success and RESULT_CANCELED otherwise.
 */
public class MoveToOtherPlaylistActivity extends Activity implements LoaderManager.LoaderCallbacks, View.OnClickListener {
	/**
	 * The parcelable track being moved. Its title is read for the toast, and the whole object is
	 * passed to FileOperations.moveToPlaylist.
	 */
	private Track track;
	protected PlaylistAdapter adapter;
	private ListView listView;
	private ImageView newPlaylistButton;
	private String trackPath;
	/**
	 * Built during construction on the main thread, so it posts to the main looper. Worker threads
	 * use it to get back onto the UI thread before showing toasts, setting the result or
	 * finishing.
	 */
	private Handler handler = new Handler();
	private LinearLayout  container;

	/**
	 * The callbacks use the raw type, so the data arrives as Object and is cast to the Cursor that
	 * onCreateLoader's CursorLoader produces.
	 */
	@Override public void onLoadFinished(Loader loader, Object data) {
		setCursor(loader, (Cursor)data);		
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before any content is set, so this comes ahead of
		// setContentView.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		track = getIntent().getParcelableExtra("EXTRA_TRACK");

		// Finishing and returning here skips all view setup, so no listener or loader ever runs
		// without a track.
		if (track==null) {
			finish();
			return;
		}

		trackPath=track.getPath();

		setContentView(R.layout.activity_move_to_new_playlist);
		listView = findViewById(R.id.listView);
		container = findViewById(R.id.container);
		
		Button dialogButton = findViewById(R.id.dialogButtonNo);
		dialogButton.setOnClickListener(this);
		
		newPlaylistButton = findViewById(R.id.buttonMakePlaylist);

		newPlaylistButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent();
				intent.setClass(MoveToOtherPlaylistActivity.this, MakePlaylistActivity.class);
				// Request code 3340 is the value onActivityResult checks to pick out this screen's
				// result.
				startActivityForResult(intent, 3340);
			}
		});
		setupList();
	}


	/**
	 * The adapter starts with no cursor and is filled only when the loader delivers one, so the
	 * list is empty until the first query finishes. Loader id 12345 is shared with restartLoader
	 * in onActivityResult.
	 */
	private void setupList() {

		String[] fromFieldNames = new String[]{"playlist_name"};
		int[] toViews = new int[]{R.id.title};


		adapter = new PlaylistAdapter(this, R.layout.li_category_item, null, fromFieldNames, toViews, 0);

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				// getItemAtPosition yields the shared cursor moved to the tapped row.
				Cursor cur = (Cursor) parent.getItemAtPosition(position);
				if (cur != null) {
					// The column is looked up by name on each tap, so this depends on the provider
					// returning a playlist_name column. getColumnIndex gives -1 when that column
					// is missing.
					final String playlistName = cur.getString(cur.getColumnIndex("playlist_name"));
					addToPlaylist(playlistName);
				}
			}
		});
		getLoaderManager().initLoader(12345, null, this);



	}


	/**
	 * The move runs on a new thread so the file work stays off the main thread. Only the boolean
	 * result crosses back through handler.post. True sets RESULT_OK and shows a toast naming the
	 * track and playlist; false sets RESULT_CANCELED. The activity finishes in both cases.
	 */
	private void addToPlaylist(final String playlistName){
		new Thread(new Runnable() {
			@Override
			public void run() {
				final boolean added;
				added = FileOperations.moveToPlaylist(getApplicationContext(), track, playlistName);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (added) {
							Toast.makeText(MoveToOtherPlaylistActivity.this, track.getTitle()+ " " + getResources().getString(R.string.moved_to_playlist) + " " + playlistName, Toast.LENGTH_SHORT).show();
							setResult(Activity.RESULT_OK);
						}
						else {
							setResult(Activity.RESULT_CANCELED);
						}
						finish();
					}
				});
			}
		}).start();
	}

	/**
	 * Returns all columns and all rows of the playlist table in the provider's default order. The
	 * id argument is not checked, because 12345 is the only loader this activity starts.
	 */
	@Override public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		Uri contentUri = MyProvider.playlistUri;
		return new CursorLoader(this, contentUri, null, null, null, null);
	}

	/**
	 * A null cursor is ignored rather than swapped in, so the list keeps its previous rows.
	 * swapCursor does not close the old cursor, which leaves that job to the loader that owns it.
	 */
	public void setCursor(Loader<Cursor> loader, Cursor cursor) {
		if (adapter!=null && cursor != null) {
			adapter.swapCursor(cursor);
		}

	}
	/**
	 * Drops the adapter's reference before the loader releases its cursor, so the list does not
	 * read from it afterward.
	 */
	@Override public void onLoaderReset(Loader loader) {
		if (adapter!=null) adapter.swapCursor(null);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(resultCode, requestCode, data);
		// a new playlist was made; create it and reload the list
		if (resultCode == RESULT_OK && requestCode == 3340) { 
			final String albumTitle = data.getStringExtra("EXTRA_ALBUM_TITLE");
			// Creation runs on a worker thread. On success, restarting loader 12345 re-queries the
			// provider so the new playlist appears; on failure a long toast is shown.
			new Thread(new Runnable() {
				@Override
				public void run() {

					final boolean added;
					added = FileOperations.createPlaylist(getApplicationContext(), albumTitle);
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (added)
								getLoaderManager().restartLoader(12345, null, MoveToOtherPlaylistActivity.this);
							else  Toast.makeText(MoveToOtherPlaylistActivity.this, R.string.music_file_deletion_error,Toast.LENGTH_LONG).show();
						}
					});
				}
			}).start();
		}
	}

	/**
	 * Binds playlist_name into R.id.title through SimpleCursorAdapter's default binding. bindView
	 * only delegates, so it is the hook for any per-row changes.
	 */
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
		// In onCreate only dialogButtonNo is given this listener. Finishing here without calling
		// setResult leaves the default RESULT_CANCELED.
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
}
