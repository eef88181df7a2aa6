/*
 * Exercises the favourites screen, where Alpha and Gamma sit in playlist "Trips" and Beta has an
 * empty playlist name. A spinner chooses between all favourites and one playlist. The rename and
 * delete buttons show only while a playlist is chosen. The tests drive the rename, delete and
 * reorder dialogs through Robolectric shadows, then reopen the screen to read back what was
 * stored. Separate tests cover a single playlist's own screen and tapping rows to start the player
 * with the listed videos.
 */
package com.BelviLix.Video.hdvideoplayer;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.BelviLix.Video.hdvideoplayer.db.MyProvider;
import com.BelviLix.Video.hdvideoplayer.fragment.Favorite;
import com.BelviLix.Video.hdvideoplayer.fragment.MainFavorite;
import com.BelviLix.Video.hdvideoplayer.player_video.VideoPlayerActivity;
import com.mobeta.android.dslv.DragSortListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.FileOperations;
import unnamed.ReorderCursorAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourites: Alpha and Gamma in playlist "Trips", Beta in none. */
public class FavoritesTest extends AppTest {

    /**
     * Runs before each test, so every test starts from the same three favourites; "Trips" is
     * created before any track is added to it.
     */
    @Before
    public void fillFavourites() {
        FileOperations.createPlaylist(app, "Trips");
        FileOperations.addToPlaylist(app, track("Alpha"), "Trips");
        // An empty playlist name files Beta as a favourite outside any playlist.
        FileOperations.addToPlaylist(app, track("Beta"), "");
        FileOperations.addToPlaylist(app, track("Gamma"), "Trips");
    }

    private MainFavorite openFavourites() {
        click(home(), R.id.favoriteButton);
        return next(MainFavorite.class);
    }

    private AbsListView list(MainFavorite favourites) {
        return (AbsListView) favourites.findViewById(R.id.touchlist);
    }

    private Spinner playlists(MainFavorite favourites) {
        return (Spinner) favourites.findViewById(R.id.playlistSpinner);
    }

    /** Whether a button shows; its word shows with it or not at all. */
    private boolean shown(MainFavorite favourites, int id) {
        View button = favourites.findViewById(id);
        // Child 1 of the button's parent is taken as its label; asserting equal visibility catches
        // a button shown without its word, or the reverse.
        assertEquals(button.isShown(), ((ViewGroup) button.getParent()).getChildAt(1).isShown());
        return button.isShown();
    }

    @Test
    public void allFavouritesOrOnePlaylistAndTapPlays() {
        MainFavorite favourites = openFavourites();
        // Two entries: the all-favourites entry at position 0 and "Trips" at position 1.
        assertEquals(2, playlists(favourites).getCount());
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), rows(list(favourites)));
        assertFalse(shown(favourites, R.id.renamePlaylistButton) || shown(favourites, R.id.deletePlaylistButton));

        // The selection callback is posted, so idle() lets the list reload before its rows are
        // read.
        playlists(favourites).setSelection(1);
        idle();
        assertEquals(Arrays.asList("Alpha", "Gamma"), rows(list(favourites)));
        assertTrue(shown(favourites, R.id.renamePlaylistButton) && shown(favourites, R.id.deletePlaylistButton));

        // Row 1 of the filtered list is Gamma, so the player gets position 1 and the two-item
        // playlist rather than all three favourites.
        tapRow(list(favourites), 1);
        Intent play = nextIntent();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("EXTRA_POSITION", -1));
        assertEquals(2, play.getParcelableArrayListExtra("EXTRA_VIDEOS").size());
    }

    private void rename(MainFavorite favourites, String name) {
        click(favourites, R.id.renamePlaylistButton);
        // The latest dialog is the rename prompt opened by the click just above.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView().findViewById(R.id.input)).setText(name);
        press(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void renameRefusesEmptyAndUnchangedNames() {
        MainFavorite favourites = openFavourites();
        playlists(favourites).setSelection(1);
        idle();
        // Input of only spaces gets the empty-name toast, and the current name "Trips" gets the
        // unchanged toast; neither renames anything.
        rename(favourites, "  ");
        assertEquals(favourites.getString(R.string.empty_playlist_name), ShadowToast.getTextOfLatestToast());
        rename(favourites, "Trips");
        assertEquals(favourites.getString(R.string.name_unchanged), ShadowToast.getTextOfLatestToast());

        rename(favourites, "Holidays");
        // The new name replaces the spinner entry at position 1, and the playlist keeps its two
        // videos.
        waitFor(() -> "Holidays".equals(playlists(favourites).getItemAtPosition(1)));
        assertEquals(Arrays.asList("Alpha", "Gamma"), rows(list(favourites)));
    }

    /**
     * Deletes whatever playlist sits at spinner position 1, which is "Trips" here; the checkbox
     * decides whether its favourites go as well.
     */
    private void delete(MainFavorite favourites, boolean withVideos) {
        playlists(favourites).setSelection(1);
        idle();
        click(favourites, R.id.deletePlaylistButton);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) shadowOf(dialog).getView().findViewById(R.id.deleteVideos)).setChecked(withVideos);
        press(AlertDialog.BUTTON_POSITIVE);
        // Waits until only the all-favourites entry is left in the spinner.
        waitFor(() -> playlists(favourites).getCount() == 1);
    }

    @Test
    public void deletingAPlaylistRemovesItsVideosOnlyWhenAsked() {
        MainFavorite favourites = openFavourites();
        // With the videos removed too, only Beta, which was in no playlist, remains.
        delete(favourites, true);
        assertEquals(Collections.singletonList("Beta"), rows(list(favourites)));

        // Recreates "Trips" holding only Alpha, this time to delete it without its videos.
        FileOperations.createPlaylist(app, "Trips");
        FileOperations.addToPlaylist(app, track("Alpha"), "Trips");
        favourites = openFavourites();
        delete(favourites, false);
        // Alpha survives the delete, and because it was added again after Beta it is listed
        // second.
        assertEquals(Arrays.asList("Beta", "Alpha"), rows(list(favourites)));
    }

    @Test
    public void reorderByADropIsSaved() {
        MainFavorite favourites = openFavourites();
        click(favourites, R.id.reorderPlaylistButton);
        DragSortListView drag = (DragSortListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog())
                .getView().findViewById(R.id.touchlist);
        ((ReorderCursorAdapter) drag.getInputAdapter()).drop(0, 2);
        assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), rows(drag));
        press(AlertDialog.BUTTON_POSITIVE);

        // A freshly opened screen shows the new order, so the positive button must have stored it.
        assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), rows(list(openFavourites())));
    }

    @Test
    public void onePlaylistsScreenListsItsEntriesAndTapPlays() {
        // recreate() rebuilds the activity once after setup, so the single-loader check below also
        // covers a configuration change.
        Favorite playlist = Robolectric.buildActivity(Favorite.class, new Intent(app, Favorite.class)
                .putExtra("EXTRA_PLAYLIST_NAME", "Trips")).setup().recreate().get();
        AbsListView list = (AbsListView) playlist.findViewById(R.id.touchlist);
        List<String> titles = new ArrayList<>(waitForRows(list, 2));
        assertEquals(1, loaders(playlist));
        // Titles are sorted before comparing because this screen's row order is not asserted.
        Collections.sort(titles);
        assertEquals(Arrays.asList("Alpha", "Gamma"), titles);

        tapRow(list, 0);
        Intent play = nextIntent();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // Playing from a playlist also records a last-viewed entry, which the provider query must
        // find.
        Cursor last = app.getContentResolver().query(MyProvider.lastViewUri, null, null, null, null);
        assertTrue(last.moveToFirst());
        last.close();
    }
}
