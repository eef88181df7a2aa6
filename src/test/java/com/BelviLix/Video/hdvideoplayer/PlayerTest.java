/*
 * Tests the built-in video player started from the videos list, where row 0 is Alpha and row 1 is
 * Beta. It checks the path and title shown, moving to the next video when playback completes, the
 * track menu opened from the player, and the last-viewed screen that records what was played. The
 * tests set static flags in BaseActivity, and these flags steer the activities opened afterwards.
 */
package com.BelviLix.Video.hdvideoplayer;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.BelviLix.Video.hdvideoplayer.fragment.MainLastView;
import com.BelviLix.Video.hdvideoplayer.fragment.MainVideos;
import com.BelviLix.Video.hdvideoplayer.player_video.VideoPlayerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class PlayerTest extends AppTest {

    /** Taps the first row of the videos list (title A–Z) and opens the player it starts. */
    private VideoPlayerActivity playFirstVideo() {
        click(home(), R.id.videosButton);
        AbsListView list = (AbsListView) next(MainVideos.class).findViewById(R.id.touchlist);
        waitForRows(list, 3);
        tapRow(list, 0);
        return next(VideoPlayerActivity.class);
    }

    private ShadowVideoView video(VideoPlayerActivity player) {
        return shadowOf((VideoView) player.findViewById(R.id.videoView));
    }

    private String title(VideoPlayerActivity player) {
        return ((TextView) player.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void tappedVideoPlaysAndCompletionGoesOnOnlyWithTheSetting() {
        VideoPlayerActivity player = playFirstVideo();
        // The video view holds the absolute path of the tapped file.
        assertEquals(alpha.getAbsolutePath(), video(player).getVideoPath());
        assertEquals("Alpha", title(player));
        // Calling the completion listener directly simulates the end of playback; with
        // switchToNextVideo at its starting value, the player moves on to Beta.
        video(player).getOnCompletionListener().onCompletion(null);
        assertEquals(beta.getAbsolutePath(), video(player).getVideoPath());
        assertEquals("Beta", title(player));

        // With the flag off, the next completion leaves Beta loaded.
        BaseActivity.switchToNextVideo = false;
        video(player).getOnCompletionListener().onCompletion(null);
        assertEquals(beta.getAbsolutePath(), video(player).getVideoPath());
    }

    @Test
    public void playerMenuOpensTheTrackMenuWithoutFavouriting() {
        VideoPlayerActivity player = playFirstVideo();
        click(player, R.id.menu);
        MenuActivitymain menu = next(MenuActivitymain.class);
        // Opened from the player, the track menu hides the add-to-favourite button.
        assertEquals(View.GONE, menu.findViewById(R.id.addToFavoriteButton).getVisibility());
    }

    @Test
    public void playedVideosAreListedInLastViewedAndPlayFromThere() {
        playFirstVideo();
        click(home(), R.id.lastViewButton);
        MainLastView lastView = next(MainLastView.class);
        AbsListView list = (AbsListView) lastView.findViewById(R.id.touchlist);
        // Only the one video played, Alpha, appears in the last-viewed list.
        assertEquals(Collections.singletonList("Alpha"), waitForRows(list, 1));

        tapRow(list, 0);
        VideoPlayerActivity player = next(VideoPlayerActivity.class);
        assertEquals(alpha.getAbsolutePath(), video(player).getVideoPath());

        BaseActivity.fullscreenEnabled = false;
        tapRow(list, 0);
        Intent outside = nextIntent();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("video/*", outside.getType());
        assertFalse(outside.getData().getPath().isEmpty());
    }
}
