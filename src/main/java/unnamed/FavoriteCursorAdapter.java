/*
 * Binds favourites rows through SimpleCursorAdapter's column-to-view mapping. It adds a menu
 * action to each row that opens MenuActivitymain with the row's Track, a favourite flag and this
 * adapter's playlist name.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;

import com.BelviLix.Video.hdvideoplayer.MenuActivitymain;
import com.BelviLix.Video.hdvideoplayer.R;

/** Favourites rows of one playlist; a row's menu control opens the track menu for its track. */
public class FavoriteCursorAdapter extends SimpleCursorAdapter {
    private final String playlistName;

    public FavoriteCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to,
                                 String playlistName) {
        super(context, layout, c, from, to, 0);
        this.playlistName = playlistName;
    }

    @Override
    public void bindView(View view, final Context context, Cursor cursor) {
        super.bindView(view, context, cursor);
        // The Track is read while the cursor sits on this row and is captured by the listener, so
        // a click uses this row's values rather than wherever the cursor has moved by then.
        final Track track = FileOperations.fromCursor(cursor);
        view.findViewById(R.id.rowMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MenuActivitymain.class)
                        .putExtra("EXTRA_TRACK", track)
                        .putExtra("EXTRA_IS_FAVORITE", true)
                        .putExtra("EXTRA_PLAYLIST_NAME", playlistName));
            }
        });
    }
}
