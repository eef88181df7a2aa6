/*
 * Checks that each preference on the settings screen sets its static flag in BaseActivity, and
 * that screens opened later follow those flags. Rows are found by title in the preference list
 * shown in android.R.id.content and then clicked. Afterwards the share and rate rows start other
 * apps, and closing settings returns to home. Finally the videos list shows the chosen layout's
 * background and hands a tap to an outside player.
 */
package com.BelviLix.Video.hdvideoplayer;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.BelviLix.Video.hdvideoplayer.app.SettingsActivity;
import com.BelviLix.Video.hdvideoplayer.fragment.MainVideos;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    /** Taps the row of the settings list whose title is given. */
    private void tap(SettingsActivity settings, String title) {
        ListView list = (ListView) settings.getFragmentManager().findFragmentById(android.R.id.content)
                .getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.preference.Preference p = (android.preference.Preference) list.getAdapter().getItem(i);
            if (title.contentEquals(p.getTitle())) {
                // performItemClick with the row's own view is how a preference list sees a tap;
                // idle() lets any dialog or listener it starts finish first.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                idle();
                return;
            }
        }
        // Failing when no title matches means a setting whose title changed cannot silently skip
        // its check.
        throw new AssertionError("no setting " + title);
    }

    @Test
    public void changedSettingsReachTheScreensOpenedAfterwards() {
        click(home(), R.id.settingsButton);
        Intent intent = nextIntent();
        // The activity is built from the intent home sent, so the test controls its lifecycle down
        // to destroy.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        SettingsActivity settings = controller.get();
        idle();
        tap(settings, "Keep the screen on");
        assertTrue(BaseActivity.keepScreenOn);
        tap(settings, "Go on to the next video");
        assertFalse(BaseActivity.switchToNextVideo);
        tap(settings, "Portrait only");
        assertTrue(BaseActivity.portraitLocked);
        tap(settings, "Built-in player");
        assertFalse(BaseActivity.fullscreenEnabled);
        tap(settings, "Layout");
        // Picking item 3 of the layout list sets themeIndex to 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        idle();
        assertEquals(3, BaseActivity.themeIndex);

        tap(settings, "Share the app");
        assertEquals(Intent.ACTION_CHOOSER, nextIntent().getAction());
        tap(settings, "Rate the app");
        assertEquals(Intent.ACTION_VIEW, nextIntent().getAction());

        controller.pause().stop().destroy();
        // Destroying the settings screen starts home again.
        assertEquals(MainActivitymain.class.getName(), nextIntent().getComponent().getClassName());

        click(home(), R.id.videosButton);
        MainVideos videos = next(MainVideos.class);
        AbsListView list = (AbsListView) videos.findViewById(R.id.touchlist);
        waitForRows(list, 3);
        // Layout 3 gives the list an opaque black background, 0xFF000000.
        assertEquals(0xFF000000, ((android.graphics.drawable.ColorDrawable) list.getBackground()).getColor());
        tapRow(list, 0);
        // After "Built-in player" set fullscreenEnabled to false, the tap goes to an outside
        // viewer.
        assertEquals(Intent.ACTION_VIEW, nextIntent().getAction());
    }
}
