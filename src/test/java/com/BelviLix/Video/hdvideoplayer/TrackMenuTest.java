/*
 * Drives the per-track menu, opened from a row's menu icon either in the videos list or in
 * playlist "Trips" of favourites. Opened from the videos list, the menu turns favourite on and off
 * and passes the track to the add-to-playlist dialog. Opened from a playlist, it moves, renames
 * and removes the entry. It also shows file info, shares through a chooser once some app can take
 * the video, and deletes the file from the device. Results are read back through the favourites
 * count, the app's in-memory track set, MediaStore and sent broadcasts.
 */
package com.BelviLix.Video.hdvideoplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;

import com.BelviLix.Video.hdvideoplayer.app.MyApp;
import com.BelviLix.Video.hdvideoplayer.fragment.MainFavorite;
import com.BelviLix.Video.hdvideoplayer.fragment.MainVideos;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.FileOperations;
import unnamed.Track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrackMenuTest extends AppTest {

    /** The track menu of Alpha, opened from the first row of the videos list. */
    private MenuActivitymain menuOfAlpha() {
        click(home(), R.id.videosButton);
        AbsListView list = (AbsListView) next(MainVideos.class).findViewById(R.id.touchlist);
        waitForRows(list, 3);
        // Clicking the row's menu icon rather than the row opens the menu for Alpha, the first
        // row.
        list.getAdapter().getView(0, null, list).findViewById(R.id.rowMenu).performClick();
        return next(MenuActivitymain.class);
    }

    /** The track menu of the first row of playlist "Trips" in favourites, made with Alpha in it. */
    private MenuActivitymain menuInTrips() {
        // Alpha is added only when createPlaylist returns true, so this helper can run several
        // times in one test.
        if (FileOperations.createPlaylist(app, "Trips")) {
            FileOperations.addToPlaylist(app, track("Alpha"), "Trips");
        }
        click(home(), R.id.favoriteButton);
        MainFavorite favourites = next(MainFavorite.class);
        ((android.widget.Spinner) favourites.findViewById(R.id.playlistSpinner)).setSelection(1);
        idle();
        AbsListView list = (AbsListView) favourites.findViewById(R.id.touchlist);
        list.getAdapter().getView(0, null, list).findViewById(R.id.rowMenu).performClick();
        // The intent the row's menu sent is started here by hand; it carries the playlist name,
        // which the check above requires.
        Intent intent = nextIntent();
        assertEquals("Trips", intent.getStringExtra("EXTRA_PLAYLIST_NAME"));
        return start(MenuActivitymain.class, intent);
    }

    @Test
    public void favouriteOnAndOffAndAddToPlaylist() {
        MenuActivitymain menu = menuOfAlpha();
        Track alpha = menu.getIntent().getParcelableExtra("EXTRA_TRACK");
        assertEquals("Alpha", alpha.getTitle());
        // Move-to-playlist stays hidden while Alpha is not a favourite; after the add it shows.
        assertEquals(View.GONE, menu.findViewById(R.id.moveToPlaylistButton).getVisibility());
        click(menu, R.id.addToFavoriteButton);
        assertEquals(1, favourites("track_name = ?", "Alpha"));
        assertTrue(MyApp.getInstance().containsTrack(alpha));

        menu = menuOfAlpha();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.moveToPlaylistButton).getVisibility());
        // The same button, pressed again, removes the favourite from storage and from the
        // in-memory set.
        click(menu, R.id.addToFavoriteButton);
        assertEquals(0, favourites(null));
        assertFalse(MyApp.getInstance().containsTrack(alpha));

        menu = menuOfAlpha();
        click(menu, R.id.addToPlaylistButton);
        Intent add = nextIntent();
        assertEquals(MoveToPlaylistActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("Alpha", ((Track) add.getParcelableExtra("EXTRA_TRACK")).getTitle());
        // Starting the add dialog also finishes the menu.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void moveRenameAndRemoveFromPlaylist() {
        MenuActivitymain menu = menuInTrips();
        click(menu, R.id.moveToPlaylistButton);
        Intent move = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(MoveToOtherPlaylistActivity.class.getName(), move.getComponent().getClassName());
        // A null result intent is enough: RESULT_OK alone leads the menu to broadcast
        // ACTION_UPDATE_MAIN_FAVORITE and finish.
        shadowOf(menu).receiveResult(move, Activity.RESULT_OK, null);
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "ACTION_UPDATE_MAIN_FAVORITE".equals(i.getAction())));
        assertTrue(menu.isFinishing());

        menu = menuInTrips();
        click(menu, R.id.renameButton);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().findViewById(R.id.input)).setText(" ");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(menu.getString(R.string.enter_name), ShadowToast.getTextOfLatestToast());
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().findViewById(R.id.input)).setText("Sunrise");
        press(AlertDialog.BUTTON_POSITIVE);
        // The rename changes both the favourite's track name in "Trips" and the MediaStore title.
        waitFor(() -> favourites("track_name = ? AND playlist_name = ?", "Sunrise", "Trips") == 1);
        waitFor(() -> {
            Cursor media = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null, "title = ?", new String[]{"Sunrise"}, null);
            int count = media.getCount();
            media.close();
            return count == 1;
        });

        menu = menuInTrips();
        click(menu, R.id.descriptionLabel);
        // Removal asks first, and the prompt ends with the track's current name, "Sunrise".
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("Sunrise ?"));
        press(AlertDialog.BUTTON_POSITIVE);
        // Confirming leaves no favourite rows at all.
        waitFor(() -> favourites(null) == 0);
    }

    @Test
    public void fileInfoShareAndRemoveFromPhone() throws Exception {
        MenuActivitymain menu = menuOfAlpha();
        click(menu, R.id.info);
        String info = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The info text must carry the file's 300-byte size and its absolute path; the message is
        // passed to assertTrue to show on failure.
        assertTrue(info, info.contains("Size: 300 B") && info.contains("Path: " + alpha.getAbsolutePath()));

        click(menu, R.id.shareButton);
        assertEquals(menu.getString(R.string.no_share_app), ShadowToast.getTextOfLatestToast());
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("video/*");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName sharer = new ComponentName("other.app", "other.app.Share");
        // Registering an activity with a matching filter gives the package manager a share target,
        // so the next share opens a chooser.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(sharer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(sharer, send);
        menu = menuOfAlpha();
        click(menu, R.id.shareButton);
        Intent chooser = nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        menu = menuOfAlpha();
        // This button deletes the file itself: after confirming, Alpha's file no longer exists and
        // MediaStore holds two videos.
        click(menu, R.id.removeFromPlaylistButton);
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(alpha.exists());
        assertTrue(menu.isFinishing());
        Cursor media = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                null, null, null);
        assertEquals(2, media.getCount());
        media.close();
    }
}
