/*
 * Tests the search screen opened from the videos list: suggestions while typing, a results list
 * filled by the done key or the search button, and voice search. Voice phrases come back as the
 * result of a speech-recognition intent and are offered in a dialog; the phrase picked there runs
 * a search. A result with no phrases gives a toast.
 */
package com.BelviLix.Video.hdvideoplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.BelviLix.Video.hdvideoplayer.fragment.MainSearch;
import com.BelviLix.Video.hdvideoplayer.fragment.MainVideos;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTest {

    private MainSearch openSearch() {
        click(home(), R.id.videosButton);
        click(next(MainVideos.class), R.id.search);
        return next(MainSearch.class);
    }

    private AbsListView results(MainSearch search) {
        return (AbsListView) search.findViewById(R.id.searchResults).findViewById(R.id.touchlist);
    }

    @Test
    public void typingSuggestsTitlesAndDoneListsTheMatches() {
        MainSearch search = openSearch();
        AutoCompleteTextView input = (AutoCompleteTextView) search.findViewById(R.id.searchInput);
        input.setText("et");
        // Of the three titles only Beta contains "et"; the suggestion adapter holds cursor rows
        // with the title in column 1.
        waitFor(() -> input.getAdapter().getCount() == 1);
        assertEquals("Beta", input.getAdapter().getItem(0) == null ? null
                : ((android.database.Cursor) input.getAdapter().getItem(0)).getString(1));

        input.setText("mm");
        // The IME done action runs the search, and for "mm" only Gamma matches.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals(Collections.singletonList("Gamma"), waitForRows(results(search), 1));

        click(search, R.id.searchButton);
        input.setText("");
        // With an empty query, the search button lists all three videos.
        click(search, R.id.searchButton);
        assertEquals(3, waitForRows(results(search), 3).size());
    }

    @Test
    public void voiceResultsArePickedFromADialogAndNothingRecognisedIsToldSo() {
        MainSearch search = openSearch();
        click(search, R.id.voiceButton);
        Intent voice = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());

        // Two phrases come back, and the dialog lists them in this order, so row 1 is "alpha".
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<String>(Arrays.asList("zeta", "alpha")));
        shadowOf(search).receiveResult(voice, Activity.RESULT_OK, heard);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView choices = (ListView) shadowOf(dialog).getView();
        tapRow(choices, 1);
        // Lower-case "alpha" finds the title "Alpha", so this search ignores case.
        assertEquals(Collections.singletonList("Alpha"), waitForRows(results(search), 1));

        // An intent without EXTRA_RESULTS counts as nothing recognised.
        shadowOf(search).receiveResult(voice, Activity.RESULT_OK, new Intent());
        assertEquals(search.getString(R.string.nothing_recognised), ShadowToast.getTextOfLatestToast());
    }
}
