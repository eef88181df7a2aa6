/*
 * Screen that lists the media of one category. It reads a Track from the "EXTRA_TRACK" extra,
 * shows the track's title, and places a MediaByCategory fragment built from the track's folder
 * into its own container; the close button finishes it.
 */
package com.BelviLix.Video.hdvideoplayer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.BelviLix.Video.hdvideoplayer.fragment.MediaByCategory;

import unnamed.Track;

public class CategoryActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private ImageView closeButton;
    private Track track;
    private Intent intent;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        intent = getIntent();
        // EXTRA_TRACK must be present: a missing extra leaves track null, and the getTitle call
        // below then throws.
        track = intent.getParcelableExtra("EXTRA_TRACK");

        titleView = findViewById(R.id.title);
        closeButton = findViewById(R.id.close);

        closeButton.setOnClickListener(this);

        titleView.setText(track.getTitle());
        replaceFragment(MediaByCategory.newInstance(track.getFolder()));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
        }
    }

    /**
     * Targets R.id.fragment_container instead of the base class's R.id.container; a null fragment
     * is ignored.
     */
    @Override
    protected void replaceFragment(Fragment fragment) {
        if (fragment != null) {
            final FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragment_container, fragment);
            ft.commit();
        }
    }
}
