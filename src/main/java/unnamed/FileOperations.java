package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.BelviLix.Video.hdvideoplayer.app.MyApp;
import com.BelviLix.Video.hdvideoplayer.db.MyProvider;

import java.io.File;
import java.util.List;

/**
 * Playlist, favourite and file changes, each made through MyProvider's URIs (or the media
 * store's) with the values as parameters. Changes to favourites tell MainFavorite to reload.
 */
public class FileOperations {

    /** The name MainFavorite gives its "all favourites" entry. */
    static final String ALL_FAVORITES = "---vision---";

    /** False when the provider refuses the name, such as one that already exists. */
    public static boolean createPlaylist(Context context, String name) {
        ContentValues values = new ContentValues();
        values.put("playlist_name", name);
        // insert returns null when the provider refuses the row.
        return context.getContentResolver().insert(MyProvider.playlistUri, values) != null;
    }

    /** Adds a favourites row for the track in that playlist; false when it is already there. */
    public static boolean addToPlaylist(Context context, Track track, String playlistName) {
        ContentResolver resolver = context.getContentResolver();
        // Duplicates are checked per track and playlist, so one track can have rows in several
        // playlists.
        if (count(resolver, "track_id = ? AND playlist_name = ?",
                new String[]{track.getId(), playlistName}) > 0) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("playlist_name", playlistName);
        values.put("type", track.getType());
        values.put("channel_id", track.getChannelId());
        values.put("channel_title", track.getChannelTitle());
        values.put("track_id", track.getId());
        values.put("track_name", track.getName());
        values.put("track_duration", track.getDuration());
        values.put("stream", track.getStream());
        values.put("artwork", track.getArtwork());
        values.put("publishedAt", track.getPublishedAt());
        // changed runs even when the insert failed, so MyApp's map follows what the provider
        // actually holds.
        boolean added = resolver.insert(MyProvider.favoriteUri, values) != null;
        changed(context, track);
        return added;
    }

    /** The track's favourites rows go to that playlist. */
    public static boolean moveToPlaylist(Context context, Track track, String playlistName) {
        ContentValues values = new ContentValues();
        values.put("playlist_name", playlistName);
        // Every row of the track is moved, whatever playlist it was in. True when at least one row
        // changed.
        return context.getContentResolver().update(MyProvider.favoriteUri, values,
                "track_id = ?", new String[]{track.getId()}) > 0;
    }

    /** Removes the track from that playlist, or from every one when no playlist is named. */
    public static void removeFromPlaylist(Context context, Track track, String playlistName) {
        // isEmpty covers both null and "". The empty name therefore removes the track everywhere,
        // not only its unnamed rows.
        if (TextUtils.isEmpty(playlistName)) {
            context.getContentResolver().delete(MyProvider.favoriteUri, "track_id = ?",
                    new String[]{track.getId()});
        } else {
            context.getContentResolver().delete(MyProvider.favoriteUri,
                    "track_id = ? AND playlist_name = ?", new String[]{track.getId(), playlistName});
        }
        // MyApp drops the track only when none of its rows are left.
        changed(context, track);
    }

    /** Renames the playlist and moves its rows to the new name. */
    public static void renamePlaylist(Context context, String oldName, String newName) {
        ContentValues values = new ContentValues();
        values.put("playlist_name", newName);
        String[] args = {oldName};
        // The playlist entry is renamed before the rows. No broadcast is sent, because the set of
        // favourite tracks does not change.
        context.getContentResolver().update(MyProvider.playlistUri, values, "playlist_name = ?", args);
        context.getContentResolver().update(MyProvider.favoriteUri, values, "playlist_name = ?", args);
    }

    /** Deletes the playlist; its rows stay under all favourites. */
    public static boolean deletePlaylist(Context context, String name) {
        ContentValues values = new ContentValues();
        // The rows move to the unnamed playlist before the playlist is deleted, so the tracks stay
        // in favourites.
        values.put("playlist_name", "");
        context.getContentResolver().update(MyProvider.favoriteUri, values, "playlist_name = ?",
                new String[]{name});
        return context.getContentResolver().delete(MyProvider.playlistUri, "playlist_name = ?",
                new String[]{name}) > 0;
    }

    /** Deletes the playlist and its rows. */
    public static boolean deletePlaylistAndVideos(Context context, String name) {
        // The rows go first. The whole map is then rebuilt, since many tracks may have left at
        // once.
        context.getContentResolver().delete(MyProvider.favoriteUri, "playlist_name = ?",
                new String[]{name});
        boolean deleted = context.getContentResolver().delete(MyProvider.playlistUri,
                "playlist_name = ?", new String[]{name}) > 0;
        loadFavorites(context);
        return deleted;
    }

    /**
     * Stores the track ids' new order: position_playlist within a playlist, or position_video for
     * all favourites.
     */
    public static void savePlaylistOrder(Context context, List<String> trackIds, String playlistName) {
        // The ALL_FAVORITES entry writes position_video on every row of each track, whatever its
        // playlist.
        boolean all = ALL_FAVORITES.equals(playlistName);
        for (int i = 0; i < trackIds.size(); i++) {
            ContentValues values = new ContentValues();
            // Positions are list indexes from 0: ids [b, a] give b 0 and a 1.
            values.put(all ? "position_video" : "position_playlist", i);
            if (all) {
                context.getContentResolver().update(MyProvider.favoriteUri, values, "track_id = ?",
                        new String[]{trackIds.get(i)});
            } else {
                context.getContentResolver().update(MyProvider.favoriteUri, values,
                        "track_id = ? AND playlist_name = ?", new String[]{trackIds.get(i), playlistName});
            }
        }
    }

    /**
     * Gives the track a new name: its favourites rows (in that playlist when one is named) and its
     * media store title.
     */
    public static void renameTrack(Context context, Track track, String playlistName, String newName) {
        ContentValues values = new ContentValues();
        values.put("track_name", newName);
        if (TextUtils.isEmpty(playlistName)) {
            context.getContentResolver().update(MyProvider.favoriteUri, values, "track_id = ?",
                    new String[]{track.getId()});
        } else {
            context.getContentResolver().update(MyProvider.favoriteUri, values,
                    "track_id = ? AND playlist_name = ?", new String[]{track.getId(), playlistName});
        }
        ContentValues media = new ContentValues();
        media.put(MediaStore.Video.Media.TITLE, newName);
        // Matches the media store row whose _ID equals the track id. When no row has that id,
        // nothing there changes.
        context.getContentResolver().update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, media,
                MediaStore.Video.Media._ID + " = ?", new String[]{track.getId()});
        changed(context, track);
    }

    /** Deletes the file and its media store entry; true when the file is gone. */
    public static boolean deleteFile(Context context, String folder, String path) {
        File file = new File(path);
        // The result is ignored; the check after the media store delete decides.
        file.delete();
        // The media store entry is removed even if the file stayed.
        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.DATA + " = ?", new String[]{path});
        // Also true when there was no file at that path.
        return !file.exists();
    }

    /** A Track from a favourites row. */
    public static Track fromCursor(Cursor cursor) {
        Track t = new Track();
        // The cursor must have every favourites column. A missing one gives index -1, and
        // getString fails.
        t.setId(cursor.getString(cursor.getColumnIndex("track_id")));
        t.setTitle(cursor.getString(cursor.getColumnIndex("track_name")));
        t.setDuration(cursor.getString(cursor.getColumnIndex("track_duration")));
        t.setStream(cursor.getString(cursor.getColumnIndex("stream")));
        t.setType(cursor.getString(cursor.getColumnIndex("type")));
        t.setArtwork(cursor.getString(cursor.getColumnIndex("artwork")));
        t.setChannelId(cursor.getString(cursor.getColumnIndex("channel_id")));
        t.setChannelTitle(cursor.getString(cursor.getColumnIndex("channel_title")));
        t.setPublishedAt(cursor.getString(cursor.getColumnIndex("publishedAt")));
        // Every Track built here is marked as a favourite.
        t.setFavorite(true);
        return t;
    }

    static int count(ContentResolver resolver, String selection, String[] args) {
        // A null cursor counts as no rows.
        Cursor cursor = resolver.query(MyProvider.favoriteUri, new String[]{"_id"}, selection, args, null);
        if (cursor == null) return 0;
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /** Keeps MyApp's map in step with the track's favourites, and tells MainFavorite to reload. */
    static void changed(Context context, Track track) {
        // Checked after the change, so a row left in any playlist keeps the track in the map.
        if (count(context.getContentResolver(), "track_id = ?", new String[]{track.getId()}) > 0) {
            MyApp.getInstance().addTrack(track);
        } else {
            MyApp.getInstance().removeTrack(track);
        }
        // Sent after every change, even one that changed nothing.
        context.sendBroadcast(new Intent("ACTION_UPDATE_MAIN_FAVORITE"));
    }

    /** Fills MyApp's map with the tracks in favourites. */
    public static void loadFavorites(Context context) {
        MyApp app = MyApp.getInstance();
        // Cleared first, so tracks no longer in favourites drop out; a null cursor leaves the map
        // empty.
        app.clearTracks();
        Cursor cursor = context.getContentResolver().query(MyProvider.favoriteUri, null, null, null, null);
        if (cursor == null) return;
        while (cursor.moveToNext()) {
            app.addTrack(fromCursor(cursor));
        }
        cursor.close();
    }
}
