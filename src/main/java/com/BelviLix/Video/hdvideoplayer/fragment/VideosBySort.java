/*
 * Lists every video on external storage in one of eight orders chosen by an index, which
 * MainVideos takes from its sort spinner. Only the sort clause differs from VideoMedia; no rows
 * are filtered out.
 */
package com.BelviLix.Video.hdvideoplayer.fragment;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

public class VideosBySort extends VideoMedia {

    private int sortOrder;

    public static VideosBySort newInstance(int sortOrder) {
        Bundle args = new Bundle();
        args.putInt("EXTRA_ID", sortOrder);

        VideosBySort f = new VideosBySort();
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // A missing key defaults to 0, titles A to Z; missing arguments altogether fail on this
        // line.
        sortOrder = args.getInt("EXTRA_ID", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Loader<Cursor> createLoader(int id, Bundle args) {
        String sort = null;

        // Cases come in pairs on one column: 0–1 title A–Z then Z–A, 2–3 date added newest then
        // oldest, 4–5 duration shortest then longest, and 6–7 size smallest then largest. Any
        // other index leaves sort null, so the provider's default order is used.
        switch (sortOrder) {
            case 0: {
                sort = MediaStore.Video.VideoColumns.TITLE + " ASC";
                break;
            }
            case 1: {
                sort = MediaStore.Video.VideoColumns.TITLE + " DESC";
                break;
            }
            case 2: {
                sort = MediaStore.Video.VideoColumns.DATE_ADDED + " DESC";
                break;
            }
            case 3: {
                sort = MediaStore.Video.VideoColumns.DATE_ADDED + " ASC";
                break;
            }
            case 4: {
                sort = MediaStore.Video.VideoColumns.DURATION + " ASC";
                break;
            }
            case 5: {
                sort = MediaStore.Video.VideoColumns.DURATION + " DESC";
                break;
            }
            case 6: {
                sort = MediaStore.Video.VideoColumns.SIZE + " ASC";
                break;
            }
            case 7: {
                sort = MediaStore.Video.VideoColumns.SIZE + " DESC";
                break;
            }
        }

        return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                null, null, sort);
    }
}
