/*
 * Binds the given cursor columns into search_row views, mapping each from column to the matching
 * to view id.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

import com.BelviLix.Video.hdvideoplayer.R;

/** MainSearch's suggestion rows. */
public class SearchSuggestionAdapter extends SimpleCursorAdapter {
    public SearchSuggestionAdapter(Context context, Cursor c, String[] from, int[] to) {
        super(context, R.layout.search_row, c, from, to, 0);
    }
}
