/*
 * Activity base class, despite its name, that loads a Cursor through a loader and shows it in a
 * SimpleCursorAdapter. Subclasses create the adapter and supply the loader. Each finished load
 * swaps the cursor into the adapter and keeps it in the cursor field.
 */
package com.BelviLix.Video.hdvideoplayer.fragment;

import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.SimpleCursorAdapter;

public abstract class DBFragment extends AppCompatActivity implements LoaderManager.LoaderCallbacks {

    protected final String tag = getClass().getSimpleName();

    protected Class<?> fragmentClass = getClass();

    /**
     * Derived from the concrete class's simple name, so each subclass gets its own fixed loader
     * id.
     */
    protected int loaderId = fragmentClass.getSimpleName().hashCode();

    protected Cursor cursor;

    protected SimpleCursorAdapter adapter;

    protected boolean autoLoad = true;

    protected abstract Loader<Cursor> createLoader(int loaderId, Bundle args);

    @Override
    public void onLoadFinished(Loader loader, Object data) {

        // Data arrives as Object through the raw callback type and is cast to Cursor, so
        // createLoader must return a cursor loader.
        setCursor(loader, (Cursor) data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return createLoader(id, args);
    }

    public void setCursor(Loader<Cursor> loader, Cursor cursor) {
        // Only non-null cursors reach the adapter and the field, so a null result keeps the
        // previous cursor.
        if(adapter != null && cursor != null) {
            adapter.swapCursor(cursor);
            this.cursor = cursor;
        }

    }

    @Override
    public void onLoaderReset(Loader loader) {
        if(adapter != null) {
            // Detaches the cursor from the adapter; the cursor field still refers to it.
            adapter.swapCursor(null);
        }
    }
}
