package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.BelviLix.Video.hdvideoplayer.BaseActivity;
import com.BelviLix.Video.hdvideoplayer.MainActivitymain;
import com.BelviLix.Video.hdvideoplayer.db.MyProvider;
import com.BelviLix.Video.hdvideoplayer.player_video.VideoPlayerActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** Preferences, formatting and the ways of opening a video. */
public class AppUtils {

    public static void putInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    public static int readIntPreference(Context context, String key, int defaultValue) {
        return getInt(context, key, defaultValue);
    }

    /** Seconds as m:ss, or h:mm:ss from an hour on: 125 gives "2:05". */
    public static String formatDuration(long seconds) {
        // From an hour on, minutes wrap at 60: 3725 gives "1:02:05".
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        // Under an hour the minutes are not padded, so this form runs up to "59:59".
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** Bytes in the largest unit that keeps the number at least 1: 1536 gives "1.5 KB". */
    public static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = 0;
        // Stops at TB, so very large sizes stay in TB with a number above 1024.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Sizes under 1024 print as the plain count, with no decimal: 512 gives "512 B".
        return unit == 0 ? bytes + " B" : String.format(Locale.US, "%.1f %s", size, units[unit]);
    }

    /** A media store date_added, in seconds, as a date. */
    public static String formatDate(long seconds) {
        // Seconds times 1000 gives milliseconds. The long multiply keeps the result in range, and
        // the month name follows the device locale.
        return new SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /** An info dialog label, in bold. */
    public static String getLabel(Context context, int resId) {
        return "<b>" + context.getString(resId) + "</b>";
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that startActivity could resolve the intent
        // to.
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /** Hands the file to another app as a video. */
    public static void openVideo(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(path)), "video/*");
        // A context that is not an Activity, such as a service or the application, needs NEW_TASK
        // to start an activity.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Plays the track in the app's player when that setting is on, else in another app. */
    public static void openTrack(Context context, Track track, boolean addToLastViewed) {
        // The in-app player gets a one-item list at position 0, so switchToNextVideo has no next
        // video to play.
        if (BaseActivity.fullscreenEnabled) {
            ArrayList<Track> tracks = new ArrayList<Track>();
            tracks.add(track);
            context.startActivity(new Intent(context, VideoPlayerActivity.class)
                    .putParcelableArrayListExtra("EXTRA_VIDEOS", tracks).putExtra("EXTRA_POSITION", 0));
        } else {
            openVideo(context, track.getPath());
        }
        // Recorded whichever player opened the track, and only after it was started.
        if (addToLastViewed) addToLastViewed(context, track);
    }

    public static void addToLastViewed(Context context, Track track) {
        ContentValues values = new ContentValues();
        values.put("track_id", track.getId());
        context.getContentResolver().insert(MyProvider.lastViewUri, values);
    }

    /** Adds the track to favourites, or takes it out of every playlist when it is there. */
    public static void toggleFavorite(Context context, Track track, boolean fromLastView) {
        // Any favourites row counts, in any playlist, so a track in a named playlist is treated as
        // a favourite.
        if (FileOperations.count(context.getContentResolver(), "track_id = ?",
                new String[]{track.getId()}) > 0) {
            // A null name removes the track from every playlist.
            FileOperations.removeFromPlaylist(context, track, null);
        } else {
            // The empty name puts the row in no named playlist, where deletePlaylist also leaves
            // rows.
            FileOperations.addToPlaylist(context, track, "");
        }
    }

    /** Restarts the home screen, so that the screens made afterwards see the new settings. */
    public static void applySettings(Context context) {
        // CLEAR_TOP finishes every activity above an existing home screen before it is shown
        // again.
        context.startActivity(new Intent(context, MainActivitymain.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
