package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.BelviLix.Video.hdvideoplayer.R;

/** The entries of a spinner: folders, sort orders or playlists. */
public class CategoryAdapter extends ArrayAdapter<String> {
    public enum PlaylistAdapterType {
        FOLDERS, VIDEOS, FAVORITE
    }

    public CategoryAdapter(Context context, String[] items, PlaylistAdapterType type) {
        // Each string is shown in the R.id.title view of the row layout.
        super(context, R.layout.track_row_main_cat_item, R.id.title, items);
    }
}
