/*
 * Base list of videos on external storage. onCreateView inflates the layout from getLayoutResId,
 * and setupList binds each row's TITLE to R.id.title. setupList also starts the loader on the
 * activity's loader manager with this fragment as callbacks, and plays a tapped row. Subclasses
 * change what is listed by overriding createLoader, which here asks for every video with all
 * columns in the provider's default order.
 */
package com.BelviLix.Video.hdvideoplayer.fragment;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.BelviLix.Video.hdvideoplayer.R;

import unnamed.LastViewCursorAdapter;

public class VideoMedia extends BaseMedia {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mainView = inflater.inflate(getLayoutResId(), container, false);
        listView = mainView.findViewById(R.id.touchlist);
        setupList();

        return mainView;
    }

    protected void setupList() {
        String[] from = new String[]{MediaStore.Video.VideoColumns.TITLE};
        int[] to = new int[]{R.id.title};
        // The adapter starts with a null cursor, so the list is empty until a cursor is set on it.
        adapter = new LastViewCursorAdapter(getActivity(), R.layout.track_row_item, null, from, to);
        listView.setAdapter(adapter);

        // BaseMedia's fixed id on each setup, so restartLoader replaces the loader of the list shown
        // before in the activity's loader manager.
        getActivity().getLoaderManager().restartLoader(loaderId,
                null, this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // For a cursor adapter the item is the shared cursor moved to this row, and
                // playVideo receives it together with the position.
                Cursor cursor = (Cursor) adapterView.getItemAtPosition(position);
                MainLastView.playVideo(getActivity(), cursor, position, true);
            }
        });
    }

    @Override
    protected Loader<Cursor> createLoader(int id, Bundle args) {
        return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                null, null, null);
    }
}
