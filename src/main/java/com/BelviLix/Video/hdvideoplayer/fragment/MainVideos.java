/*
 * Main video list screen, with a banner ad, back, search and menu buttons, and a spinner of sort
 * orders whose choice decides which VideosBySort list fills the container. Picking a sort position
 * replaces the list fragment and saves the position with AppUtils. On start, the saved position is
 * read back and applied to the spinner, which brings the same list back. The search button opens
 * MainSearch, and any popup menu item opens SettingsActivity.
 */
package com.BelviLix.Video.hdvideoplayer.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import com.BelviLix.Video.hdvideoplayer.R;
import com.BelviLix.Video.hdvideoplayer.app.SettingsActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import unnamed.AppUtils;
import unnamed.CategoryAdapter;

public class MainVideos extends AppCompatActivity {

    private static final int categoriesLoaderId = "MainCategories".hashCode();
    private ArrayAdapter<String> sortAdapter;
    private Spinner sortSpinner;
    private ImageView backButton, searchButton, menuButton;

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, the only point at which window features can still be
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_videos);

        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        sortSpinner = findViewById(R.id.sortSpinner);
        backButton = findViewById(R.id.back);
        searchButton = findViewById(R.id.search);
        menuButton = findViewById(R.id.menu);
        String[] tags = getResources().getStringArray(R.array.sort_orders);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainVideos.this, MainSearch.class);
                startActivity(intent);

            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps the activity in PopupTheme so the popup menu takes that style instead of
                // the activity's.
                ContextThemeWrapper wrapper = new ContextThemeWrapper(MainVideos.this, R.style.PopupTheme);
                PopupMenu popup = new PopupMenu(wrapper, view);
                popup.getMenuInflater().inflate(R.menu.videos_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        Intent intent = new Intent(MainVideos.this, SettingsActivity.class);
                        startActivity(intent);
                        return true;
                    }
                });

                popup.show();
            }
        });

        // The spinner entries come from the sort_orders array, and the selected position is handed
        // to VideosBySort as its sort index. The array order therefore has to match that class's
        // cases 0 to 7.
        sortAdapter = new CategoryAdapter(this, tags, CategoryAdapter.PlaylistAdapterType.VIDEOS);
        sortAdapter.setDropDownViewResource(R.layout.track_row_main_cat_item);
        sortSpinner.setAdapter(sortAdapter);

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Replaces the current list with one sorted by this position, then saves the
                // position so the next launch starts on the same order.
                VideosBySort fragment = VideosBySort.newInstance(position);
                showSortFragment(fragment);
                AppUtils.putInt(MainVideos.this, "SPINNER_POSITION_SORT", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // ignore
            }
        });

        // A stored position past the end of the list, such as 9 when sort_orders holds 8 entries,
        // falls back to 0. The spinner reports the selection to the listener above, which builds
        // the first fragment.
        int spinnerPosition = AppUtils.getInt(this, "SPINNER_POSITION_SORT", 0);

        if (spinnerPosition < sortAdapter.getCount()) {
            sortSpinner.setSelection(spinnerPosition);
        } else {
            sortSpinner.setSelection(0);
        }


    }

    /**
     * replace keeps only one sorted list in the container; a null fragment is skipped.
     */
    private void showSortFragment(VideosBySort fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.commit();
        }
    }


}
