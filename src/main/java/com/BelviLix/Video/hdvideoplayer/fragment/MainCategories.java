/*
 * Activity that loads a set of category names in the background and offers them in a spinner,
 * showing the chosen category's media in the container. onCreate loads a banner ad, then starts
 * the categories loader. The loader's callback stores the set and builds the spinner. Picking an
 * entry replaces the container with a MediaByCategory fragment for that name and saves the
 * position through AppUtils.putInt. The next spinner build reads that position back to restore the
 * choice.
 */
package com.BelviLix.Video.hdvideoplayer.fragment;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.BelviLix.Video.hdvideoplayer.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.AppUtils;
import unnamed.CategoriesLoader;
import unnamed.CategoryAdapter;

public class MainCategories extends AppCompatActivity{

    private Spinner categorySpinner;

    private ArrayAdapter<String> spinnerAdapter;

    private HashSet<String> categories = new HashSet<String>();

    /**
     * Fixed id built from a constant string, so initLoader finds the same loader again when the
     * activity is recreated.
     */
    private static final int loaderId = "MainCategories".hashCode();

    /**
     * Raw callbacks, so finished data arrives as Object and is cast to the HashSet that the
     * categories loader produces.
     */
    private LoaderManager.LoaderCallbacks<HashSet<String>> categoriesLoaderCallbacks = new LoaderManager.LoaderCallbacks() {

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            setCategories(loader, (HashSet) data);
        }

        @Override
        public void onLoaderReset(Loader loader) {}

        public void setCategories(Loader<HashSet<String>> loader, HashSet<String> c) {
            // A null result is ignored, leaving the previous set and spinner as they were.
            if(c != null) {
                categories = c;

                populateSpinner(c);
            }
        }

        @Override
        public android.content.Loader<HashSet<String>> onCreateLoader(int id, Bundle args) {
            // The id and args are not used; the loader is built with the application context
            // rather than this activity.
            return CategoriesLoader.newLoader(getApplicationContext());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.fragment_categories_light);

        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);

        categorySpinner = findViewById(R.id.category_spinner);

        // initLoader reuses a loader kept under this id, and forceLoad then starts a fresh load
        // anyway, so categories are read again on every onCreate.
        Loader<HashSet<String>> c = getLoaderManager().initLoader(loaderId, savedInstanceState, categoriesLoaderCallbacks);
        c.forceLoad();
    }

    private void populateSpinner(HashSet<String> categories) {
        List<String> spinnerArray = new ArrayList<String>();
        // Position 0 is a label, not a category, and stored positions count it. A HashSet gives
        // its names in no fixed order, so the same category may land at a different position after
        // a reload.
        spinnerArray.add(getString(R.string.categories));

        for (String category : categories) {
            spinnerArray.add(category);
        }

        spinnerAdapter = new CategoryAdapter(this, spinnerArray.toArray(new String[0]), CategoryAdapter.PlaylistAdapterType.FOLDERS);

        spinnerAdapter.setDropDownViewResource(R.layout.track_row_main_cat_item);
        categorySpinner.setAdapter(spinnerAdapter);
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> aV, View v, int position, long id) {
                // Every selection, position 0 included, passes the item's text to
                // MediaByCategory.newInstance.
                BaseFragment.replaceFragment(MediaByCategory.newInstance((String) aV.getItemAtPosition(position)), MainCategories.this);
                AppUtils.putInt(MainCategories.this, "SPINNER_POSITION_CATEGORIES", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // A stored position beyond the list falls back to 0. For example, 5 with only three
        // categories plus the label gives a count of 4, so selection 0 is used.
        int position = AppUtils.getInt(this, "SPINNER_POSITION_CATEGORIES", 0);
        if (position < spinnerAdapter.getCount()) {
            categorySpinner.setSelection(position);
        } else {
            categorySpinner.setSelection(0);
        }
    }
}
