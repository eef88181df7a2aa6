/*
 * Binds media store video rows and gives each a menu action that opens MenuActivitymain for the
 * row's video. bindView turns the cursor row into a Track before any click. EXTRA_FROM_LAST_VIEW
 * is true only when the context given to bindView is a MainLastView.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SimpleCursorAdapter;

import com.BelviLix.Video.hdvideoplayer.MenuActivitymain;
import com.BelviLix.Video.hdvideoplayer.R;
import com.BelviLix.Video.hdvideoplayer.fragment.MainLastView;

/** Media store video rows; a row's menu control opens the track menu for its video. */
public class LastViewCursorAdapter extends SimpleCursorAdapter {

    public LastViewCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to, 0);
    }

    @Override
    public void bindView(View view, final Context context, Cursor cursor) {
        super.bindView(view, context, cursor);
        // Built during binding, because the cursor moves on to other rows once binding ends.
        final Track track = fromMediaCursor(cursor);
        view.findViewById(R.id.rowMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MenuActivitymain.class)
                        .putExtra("EXTRA_TRACK", track)
                        .putExtra("EXTRA_FROM_LAST_VIEW", context instanceof MainLastView));
            }
        });
    }

    /** The video of a media store row, as MainLastView.playVideo builds it. */
    private static Track fromMediaCursor(Cursor cursor) {
        Track t = new Track();
        // Resolution joins width and height with an underscore, such as 1920_1080.
        t.setResolution(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.WIDTH)) + "_"
                + cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT)));
        // The store's duration is in milliseconds; dividing by 1000 gives seconds, so 125400
        // becomes 125 and then "2:05".
        t.setDuration(AppUtils.formatDuration(
                cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)) / 1000));
        // date_added is already in seconds, which is what formatDate expects.
        t.setPublishedAt(AppUtils.formatDate(
                cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED))));
        t.setId(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID)));
        t.setTitle(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE)));
        t.setChannelTitle(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)));
        t.setChannelId(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID)));
        // The DATA column holds the file path, which is stored as the stream.
        t.setStream(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)));
        t.setType("media");
        return t;
    }
}
