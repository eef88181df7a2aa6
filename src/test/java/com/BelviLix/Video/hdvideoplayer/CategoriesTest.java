/*
 * Drives the categories screen and the category screen reached from a video's track menu, checking
 * which folders are offered and which titles each one lists. The first test opens the categories
 * list from home and switches its folder spinner. The second goes from the videos list through a
 * row's menu and the track menu to the category screen, then closes it. The assertions need three
 * shared tracks: Alpha and Beta in folder "Movies" and Gamma in "Clips".
 */
package com.BelviLix.Video.hdvideoplayer;

import android.widget.AbsListView;
import android.widget.Spinner;

import com.BelviLix.Video.hdvideoplayer.fragment.MainCategories;
import com.BelviLix.Video.hdvideoplayer.fragment.MainVideos;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CategoriesTest extends AppTest {

    @Test
    public void foldersAreOfferedAndTheChosenFolderIsListed() {
        click(home(), R.id.categoriesButton);
        MainCategories categories = next(MainCategories.class);
        Spinner spinner = (Spinner) categories.findViewById(R.id.category_spinner);
        // The spinner fills asynchronously, so the test waits for the count instead of asserting
        // at once; three entries are the heading plus two folders.
        waitFor(() -> spinner.getCount() == 3);
        assertEquals(categories.getString(R.string.categories), spinner.getItemAtPosition(0));
        // The two folders are compared as a set because their order in the spinner is not fixed.
        assertEquals(new HashSet<>(Arrays.asList("Movies", "Clips")),
                new HashSet<>(Arrays.asList(spinner.getItemAtPosition(1), spinner.getItemAtPosition(2))));
        AbsListView list = (AbsListView) categories.findViewById(R.id.touchlist);
        assertEquals(3, waitForRows(list, 3).size());

        // Finds the spinner position of "Clips" wherever it landed; for example, items [heading,
        // Movies, Clips] give 2.
        int clips = "Clips".equals(spinner.getItemAtPosition(1)) ? 1 : 2;
        spinner.setSelection(clips);
        waitFor(() -> rows((AbsListView) categories.findViewById(R.id.touchlist)).equals(Collections.singletonList("Gamma")));
    }

    @Test
    public void trackMenuOpensTheCategoryScreenOfTheVideosFolder() {
        click(home(), R.id.videosButton);
        MainVideos videos = next(MainVideos.class);
        AbsListView list = (AbsListView) videos.findViewById(R.id.touchlist);
        waitForRows(list, 3);
        // Building row 0's view and clicking its menu icon opens the track menu for that row
        // without a tap on the row itself.
        list.getAdapter().getView(0, null, list).findViewById(R.id.rowMenu).performClick();
        MenuActivitymain menu = next(MenuActivitymain.class);
        click(menu, R.id.goToCategoryButton);

        CategoryActivity category = next(CategoryActivity.class);
        assertEquals("Movies", ((android.widget.TextView) category.findViewById(R.id.title)).getText().toString());
        assertEquals(new HashSet<>(Arrays.asList("Alpha", "Beta")),
                new HashSet<>(waitForRows((AbsListView) category.findViewById(R.id.touchlist), 2)));
        click(category, R.id.close);
        assertTrue(category.isFinishing());
    }
}
