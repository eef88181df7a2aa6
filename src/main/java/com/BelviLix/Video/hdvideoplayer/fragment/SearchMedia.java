/*
 * Result list for a text query. It builds the same title list as VideoMedia but runs it under its
 * own loader id, and its createLoader filters titles by the query passed in through newInstance.
 */
package com.BelviLix.Video.hdvideoplayer.fragment;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.BelviLix.Video.hdvideoplayer.R;

import unnamed.LastViewCursorAdapter;

public class SearchMedia extends VideoMedia {
    /**
     * A fixed id taken from the class name's hash. Restarting it on each setupList throws away the
     * earlier search's loader, so the new query runs instead of the old cursor being reused.
     */
    protected static int searchLoaderId = "SearchMedia".hashCode();
    private String query;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mainView = inflater.inflate(getLayoutResId(), container, false);
        listView = mainView.findViewById(R.id.touchlist);
        setupList();

        return mainView;
    }

    public static SearchMedia newInstance(String query) {
        Bundle args = new Bundle();
        args.putString("EXTRA_QUERY", query);

        SearchMedia videos = new SearchMedia();
        videos.setArguments(args);
        return videos;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // query is read here, after super.onCreate but before onCreateView calls setupList, which
        // is where the loader that needs it is started.
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, query stays null and the list shows all videos.
        if (args != null) {
            query = args.getString("EXTRA_QUERY");
        }
    }

    @Override
    protected void setupList() {
        String[] from = new String[]{MediaStore.Video.VideoColumns.TITLE};
        int[] to = new int[]{R.id.title};
        adapter = new LastViewCursorAdapter(getActivity(), R.layout.track_row_item, null, from, to);
        listView.setAdapter(adapter);

        getActivity().getLoaderManager().restartLoader(searchLoaderId,
                null, this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Cursor cursor = (Cursor) adapterView.getItemAtPosition(position);
                MainLastView.playVideo(getActivity(), cursor, position, true);
            }
        });
    }

    @Override
    protected Loader<Cursor> createLoader(int id, Bundle args) {
        String selection = null;
        String[] selectionArgs = null;
        // TextUtils.isEmpty covers both null and "", so either one loads every video. The query
        // "trip", for example, gives TITLE like ? with ["%trip%"], matching titles that contain
        // "trip" anywhere.
        if (!TextUtils.isEmpty(query)) {
            selection = MediaStore.Video.VideoColumns.TITLE + " like ?";
            selectionArgs = new String[]{"%" + query + "%"};
        }
        Log.i("getCursorLoader", "" + query);
        Log.i("getCursorLoader", "" + selection );
        return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                selection, selectionArgs, null);
    }

}
