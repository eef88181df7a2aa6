/*
 * Drives the videos screen reached through the home screen's videos button. It checks the row
 * order for each of the eight sort choices and that the chosen order is still selected when the
 * screen is reopened. It also checks that search and the menu's first item start the search and
 * settings screens, and that back finishes the screen.
 */
package com.BelviLix.Video.hdvideoplayer;

import android.widget.AbsListView;
import android.widget.PopupMenu;
import android.widget.Spinner;

import com.BelviLix.Video.hdvideoplayer.app.SettingsActivity;
import com.BelviLix.Video.hdvideoplayer.fragment.MainSearch;
import com.BelviLix.Video.hdvideoplayer.fragment.MainVideos;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideosTest extends AppTest {

    private MainVideos openVideos() {
        click(home(), R.id.videosButton);
        return next(MainVideos.class);
    }

    @Test
    public void videosAreListedInEachSortOrderAndTheChoiceIsRemembered() {
        MainVideos videos = openVideos();
        Spinner sort = (Spinner) videos.findViewById(R.id.sortSpinner);
        // Each row is the title order expected at that spinner position, 0 to 7. Positions 4 and 7
        // expect the same order, as do positions 5 and 6.
        String[][] expected = {{"Alpha", "Beta", "Gamma"}, {"Gamma", "Beta", "Alpha"},
                {"Beta", "Alpha", "Gamma"}, {"Gamma", "Alpha", "Beta"},
                {"Alpha", "Gamma", "Beta"}, {"Beta", "Gamma", "Alpha"},
                {"Beta", "Gamma", "Alpha"}, {"Alpha", "Gamma", "Beta"}};
        // Ties the table's eight rows to the spinner's entries, so a new sort choice must be added
        // to both.
        assertEquals(8, sort.getCount());
        for (int i = 0; i < expected.length; i++) {
            sort.setSelection(i);
            List<String> order = Arrays.asList(expected[i]);
            // The rows are compared through waitFor rather than read right after setSelection,
            // since the list is not checked until the condition holds.
            waitFor(() -> rows(list(videos)).equals(order));
        }
        // After all eight sort changes the screen is expected to report exactly one loader.
        assertEquals(1, loaders(videos));
        sort.setSelection(5);
        // Idling after the last selection lets it take effect before the screen is opened again,
        // where position 5 must reappear.
        idle();
        Spinner reopened = (Spinner) openVideos().findViewById(R.id.sortSpinner);
        assertEquals(5, reopened.getSelectedItemPosition());
    }

    private AbsListView list(MainVideos videos) {
        return (AbsListView) videos.findViewById(R.id.touchlist);
    }

    @Test
    public void backSearchAndMenuControls() {
        MainVideos videos = openVideos();
        click(videos, R.id.search);
        assertEquals(MainSearch.class.getName(), nextIntent().getComponent().getClassName());

        click(videos, R.id.menu);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with item 0, which must start SettingsActivity.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        assertEquals(SettingsActivity.class.getName(), nextIntent().getComponent().getClassName());

        click(videos, R.id.back);
        assertTrue(videos.isFinishing());
    }
}
