/*
 * Reports the set of bucket display names of the media store's external videos, so each folder
 * appears once however many videos it holds.
 */
package unnamed;

import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.HashSet;

/** Loads the folder names of the media store's videos. */
public class CategoriesLoader extends Loader<HashSet<String>> {

    private CategoriesLoader(Context context) {
        super(context);
    }

    public static Loader<HashSet<String>> newLoader(Context context) {
        return new CategoriesLoader(context);
    }

    @Override
    protected void onStartLoading() {
        // Every start reloads, since no earlier result is kept to hand back.
        forceLoad();
    }

    @Override
    protected void onForceLoad() {
        HashSet<String> folders = new HashSet<String>();
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.BUCKET_DISPLAY_NAME}, null, null, null);
        // A null cursor still delivers an empty set.
        if (cursor != null) {
            while (cursor.moveToNext()) folders.add(cursor.getString(0));
            cursor.close();
        }
        deliverResult(folders);
    }
}
