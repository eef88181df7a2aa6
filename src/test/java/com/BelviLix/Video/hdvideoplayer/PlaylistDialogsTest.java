/*
 * Covers the three playlist dialogs: naming a new playlist, adding a track to a playlist and
 * moving a track to another playlist. The add and move dialogs receive the track as a Parcelable
 * under "EXTRA_TRACK". The add dialog starts the naming dialog for a result and lists the name it
 * gets back. The move dialog finishes with RESULT_OK after updating the stored favourite.
 */
package com.BelviLix.Video.hdvideoplayer;

import android.app.Activity;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.EditText;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import unnamed.FileOperations;
import unnamed.Track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlaylistDialogsTest extends AppTest {

    @Test
    public void newPlaylistDialogReturnsTheNameAndRefusesAnEmptyOne() {
        MakePlaylistActivity dialog = start(MakePlaylistActivity.class);
        // Saving with no text shows a toast and leaves the dialog open, so a second save after
        // typing a name succeeds.
        click(dialog, R.id.save_button);
        assertEquals(dialog.getString(R.string.enter_name), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.editText)).setText("Trips");
        click(dialog, R.id.save_button);
        // The name goes back to the caller under "EXTRA_ALBUM_TITLE".
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertEquals("Trips", shadowOf(dialog).getResultIntent().getStringExtra("EXTRA_ALBUM_TITLE"));
    }

    private <T extends Activity> T open(Class<T> type, Track track) {
        // The cast picks the Parcelable overload of putExtra for the track.
        return start(type, new Intent(app, type).putExtra("EXTRA_TRACK", (android.os.Parcelable) track));
    }

    @Test
    public void addToANewPlaylistThenAlreadyInIt() {
        Track alpha = track("Alpha");
        MoveToPlaylistActivity add = open(MoveToPlaylistActivity.class, alpha);
        click(add, R.id.buttonMakePlaylist);
        Intent make = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(MakePlaylistActivity.class.getName(), make.getComponent().getClassName());
        // Returning the typed name as the activity result makes the add dialog list the new
        // playlist "Trips".
        shadowOf(add).receiveResult(make, Activity.RESULT_OK, new Intent().putExtra("EXTRA_ALBUM_TITLE", "Trips"));
        AbsListView list = (AbsListView) add.findViewById(R.id.listView);
        assertEquals(Collections.singletonList("Trips"), waitForRows(list, 1));

        // The first tap adds Alpha; the same tap from a fresh dialog gets the already-in-playlist
        // toast, so a track is not added twice.
        tapRow(list, 0);
        waitFor(add::isFinishing);
        assertEquals("Alpha " + add.getString(R.string.added_to_playlist), ShadowToast.getTextOfLatestToast());
        add = open(MoveToPlaylistActivity.class, alpha);
        list = (AbsListView) add.findViewById(R.id.listView);
        waitForRows(list, 1);
        tapRow(list, 0);
        waitFor(add::isFinishing);
        assertEquals("Alpha " + add.getString(R.string.already_in_playlist), ShadowToast.getTextOfLatestToast());

        add = open(MoveToPlaylistActivity.class, track("Beta"));
        // The move-to-this button files Beta with an empty playlist name, that is, as a favourite
        // outside any playlist.
        click(add, R.id.dialogButtonMoveToThis);
        waitFor(() -> favourites("track_name = ? AND playlist_name = ''", "Beta") == 1);
    }

    @Test
    public void moveToAnotherPlaylist() {
        Track alpha = track("Alpha");
        FileOperations.createPlaylist(app, "Trips");
        FileOperations.createPlaylist(app, "Later");
        FileOperations.addToPlaylist(app, alpha, "Trips");
        MoveToOtherPlaylistActivity move = open(MoveToOtherPlaylistActivity.class, alpha);
        AbsListView list = (AbsListView) move.findViewById(R.id.listView);
        // The test waits for both playlists and checks that the second row is "Later" before
        // tapping it.
        assertEquals("Later", waitForRows(list, 2).get(1));
        tapRow(list, 1);
        waitFor(move::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(move).getResultCode());
        // Alpha's favourite now belongs to "Later", and only one such row exists.
        assertEquals(1, favourites("playlist_name = ?", "Later"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(move.getString(R.string.moved_to_playlist)));
    }
}
