/*
 * Stand-in for Android's media store (authority "media"), which Robolectric lacks: indexes the
 * video files under the external storage folder, by file ending, into an SQLite table with the
 * columns the app reads, and answers queries, updates and deletes on it. The start and the tests
 * register it.
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

public class VideoStoreProvider extends ContentProvider {
    private static final String[] ENDINGS = {".mp4", ".m4v", ".mkv", ".webm", ".3gp", ".avi", ".mov",
            ".wmv", ".flv", ".mpg", ".mpeg", ".ts"};
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // duration, width and height stay at their default 0 here because the stub reads no
        // metadata from the files, whereas the platform media store fills them from the media.
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
                + " bucket_id INTEGER, bucket_display_name TEXT, duration INTEGER DEFAULT 0,"
                + " date_added INTEGER, _size INTEGER, width INTEGER DEFAULT 0, height INTEGER DEFAULT 0)");
        index(Environment.getExternalStorageDirectory());
        return true;
    }

    private void index(File folder) {
        File[] files = folder.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                index(file);
            } else if (isVideo(file.getName())) {
                String name = file.getName();
                ContentValues values = new ContentValues();
                values.put("_data", file.getAbsolutePath());
                values.put("title", name.substring(0, name.lastIndexOf('.')));
                values.put("bucket_id", folder.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
                values.put("bucket_display_name", folder.getName());
                values.put("date_added", file.lastModified() / 1000);
                values.put("_size", file.length());
                db.insert("video", null, values);
            }
        }
    }

    private static boolean isVideo(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String ending : ENDINGS) {
            if (lower.endsWith(ending)) return true;
        }
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // The URI is ignored, so every URI reads the same video table, unlike the platform media
        // store, which answers by URI.
        Cursor cursor = db.query("video", projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = db.update("video", values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete("video", selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Insert always throws in this stub, while the platform media store accepts inserts.
        throw new UnsupportedOperationException("the app adds no media");
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/video";
    }
}
