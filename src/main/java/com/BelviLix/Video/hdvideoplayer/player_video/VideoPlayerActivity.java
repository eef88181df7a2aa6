/*
 * Shows one video at a time from a list of Track objects passed in the starting intent. onCreate
 * reads the list, wires the completion and menu listeners, then calls play with the start index.
 * play records that index in the position field, which both listeners read, so the menu refers to
 * the video now showing and completion advances from it.
 */
package com.BelviLix.Video.hdvideoplayer.player_video;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.BelviLix.Video.hdvideoplayer.BaseActivity;
import com.BelviLix.Video.hdvideoplayer.MenuActivitymain;
import com.BelviLix.Video.hdvideoplayer.R;

import java.util.ArrayList;

import unnamed.Track;

/**
 * Plays the list EXTRA_VIDEOS from EXTRA_POSITION, going on to the next video when the
 * switch_to_next_video setting (BaseActivity.switchToNextVideo) is on.
 */
public class VideoPlayerActivity extends BaseActivity {
    private ArrayList<Track> tracks;
    private int position;
    private VideoView videoView;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        videoView = findViewById(R.id.videoView);
        titleView = findViewById(R.id.title);
        tracks = getIntent().getParcelableArrayListExtra("EXTRA_VIDEOS");
        // Completion advances only when the shared switchToNextVideo flag is on and a later entry
        // exists; with three tracks at position 2, the check 3 < 3 fails and playback stops after
        // the last one.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (switchToNextVideo && position + 1 < tracks.size()) play(position + 1);
            }
        });
        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The track menu opens for whichever track play set last, flagged as coming from
                // the player.
                startActivity(new Intent(VideoPlayerActivity.this, MenuActivitymain.class)
                        .putExtra("EXTRA_TRACK", tracks.get(position))
                        .putExtra("EXTRA_IS_FROM_PLAYER", true));
            }
        });
        // A missing EXTRA_POSITION starts the list at index 0.
        play(getIntent().getIntExtra("EXTRA_POSITION", 0));
    }

    private void play(int position) {
        this.position = position;
        Track track = tracks.get(position);
        titleView.setText(track.getTitle());
        videoView.setVideoPath(track.getStream());
        videoView.start();
    }
}
