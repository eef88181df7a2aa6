/*
 * Lists the videos of one storage folder, or all videos when the category equals the app's
 * categories label; only the query built in createLoader differs from VideoMedia.
 */
package com.BelviLix.Video.hdvideoplayer.fragment;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import com.BelviLix.Video.hdvideoplayer.R;

public class MediaByCategory extends VideoMedia {
    private String categoryId, allLabel;

    public static MediaByCategory newInstance(String category) {
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", category);

        MediaByCategory f = new MediaByCategory();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are required here: a fragment created without newInstance has none and fails
        // on this line.
        Bundle args = getArguments();
        categoryId = args.getString("EXTRA_ID");
        allLabel = getString(R.string.categories);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Loader<Cursor> createLoader(int id, Bundle args) {
        String selection = null;
        String[] selectionArgs = null;

        // The category "Camera", for example, gives BUCKET_DISPLAY_NAME = ? with ["Camera"]. A
        // category equal to the categories label leaves both null and loads every video.
        if (!allLabel.equals(categoryId)) {
            selection = MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " = ?";
            selectionArgs = new String[]{categoryId};
        }
        return new CursorLoader(getActivity(),
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, selection,
                selectionArgs, null);
    }
}
