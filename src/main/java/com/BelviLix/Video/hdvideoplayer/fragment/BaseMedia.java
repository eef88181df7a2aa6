/*
 * Abstract fragment that feeds a loader's cursor into a SimpleCursorAdapter. Subclasses supply the
 * loader through createLoader, and finished loads and resets swap the adapter's cursor.
 */
package com.BelviLix.Video.hdvideoplayer.fragment;

import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.SimpleCursorAdapter;

public abstract class BaseMedia extends BaseFragment implements LoaderManager.LoaderCallbacks {

    protected final String simpleName = getClass().getSimpleName();

    protected Class<?> fragmentClass = getClass();

    protected SimpleCursorAdapter adapter;

    protected AbsListView listView;

    /**
     * Static, so every subclass shares the same loader id unless it assigns its own.
     */
    protected static int loaderId = 3242234;

    protected boolean autoLoad = true;

    protected abstract Loader<Cursor> createLoader(int id, Bundle args);

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The raw callback type hands data over as Object and it is cast to Cursor, so
        // createLoader must return a cursor loader.
        setCursor(loader, (Cursor) data);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return createLoader(id, args);
    }

    public void setCursor(Loader<Cursor> loader, Cursor cursor) {
        // A null cursor or a missing adapter leaves the current cursor in place.
        if(adapter != null && cursor != null) {
            adapter.swapCursor(cursor);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
        if(adapter != null) {
            // Detaches the cursor so the adapter stops reading it once the loader releases it.
            adapter.swapCursor(null);
        }
    }


}
