/*
 * Checks the home screen's start-up and its replies to the storage permission request. Opening
 * home starts a setup service, which the test runs by hand to show that it puts favourites back
 * into the app's in-memory track set. Home also asks for read access to external storage. Each of
 * the six buttons must be visible, start its screen and log "INTERSTITIAL shown" under the
 * "AdLogger" tag.
 */
package com.BelviLix.Video.hdvideoplayer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.BelviLix.Video.hdvideoplayer.app.MyApp;
import com.BelviLix.Video.hdvideoplayer.app.SettingsActivity;
import com.BelviLix.Video.hdvideoplayer.fragment.MainCategories;
import com.BelviLix.Video.hdvideoplayer.fragment.MainFavorite;
import com.BelviLix.Video.hdvideoplayer.fragment.MainLastView;
import com.BelviLix.Video.hdvideoplayer.fragment.MainVideos;
import com.BelviLix.Video.hdvideoplayer.service.SetupService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.FileOperations;
import unnamed.Track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    @Test
    public void homeStartsTheSetupShowsSixButtonsAndOpensEachScreenWithAnInterstitial() {
        Track alpha = track("Alpha");
        // Alpha is stored as a favourite and then dropped from the in-memory set, so finding it
        // there again after setup shows the service reloaded it.
        FileOperations.addToPlaylist(app, alpha, "");
        MyApp.getInstance().clearTracks();
        MainActivitymain home = home();
        Intent setup = shadowOf(app).getNextStartedService();
        assertEquals(SetupService.class.getName(), setup.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the service is built from the
        // captured intent and given one start command.
        Robolectric.buildService(SetupService.class, setup).create().startCommand(0, 1);
        assertTrue(MyApp.getInstance().containsTrack(alpha));
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        // The two arrays pair by index; both the videos button and the video shortcut button lead
        // to MainVideos.
        int[] buttons = {R.id.lastViewButton, R.id.settingsButton, R.id.videosButton,
                R.id.favoriteButton, R.id.categoriesButton, R.id.videoShortcutButton};
        Class<?>[] screens = {MainLastView.class, SettingsActivity.class, MainVideos.class,
                MainFavorite.class, MainCategories.class, MainVideos.class};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(View.VISIBLE, home.findViewById(buttons[i]).getVisibility());
            // Clearing the log before each click makes each interstitial check count only that
            // click's lines.
            ShadowLog.clear();
            click(home, buttons[i]);
            assertEquals(screens[i].getName(), nextIntent().getComponent().getClassName());
            assertTrue(ShadowLog.getLogsForTag("AdLogger").stream().anyMatch(l -> l.msg.equals("INTERSTITIAL shown")));
        }
    }

    @Test
    public void permissionAnswerIsToldToTheUser() {
        MainActivitymain home = home();
        String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // The request code is 23 in all three calls; only the grant result changes the toast.
        home.onRequestPermissionsResult(23, permission, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission granted now you can read the storage", ShadowToast.getTextOfLatestToast());
        home.onRequestPermissionsResult(23, permission, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Oops you just denied the permission", ShadowToast.getTextOfLatestToast());
        // An empty results array gets the same toast as a denial.
        home.onRequestPermissionsResult(23, permission, new int[0]);
        assertEquals("Oops you just denied the permission", ShadowToast.getTextOfLatestToast());
    }
}
