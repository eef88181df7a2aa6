/*
 * Exposes one SQLite database of three tables (playlists, favorites and recently viewed entries)
 * through a content provider. Each call maps its URI through the shared matcher to a table name.
 * It then works on the whole table or, for a URI ending in a numeric id, narrows the rows to that
 * id. DatabaseHelper is created once in onCreate and opens the database on the first read or
 * write. Insert, update and delete notify the caller's URI, and query registers its cursor on the
 * URI it was given, so loaders watching a table reload after changes made here.
 */
package com.BelviLix.Video.hdvideoplayer.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

public class MyProvider extends ContentProvider {

    /**
     * Must match the authority this provider is registered under, since every URI below and every
     * matcher entry is built from it.
     */
    private static final String AUTHORITY = "com.vision.state.authorities_my_provider";

    public static final Uri baseUri= Uri.parse("content://" + AUTHORITY + "/");

    /**
     * Table URIs for clients; the last segment of each is the table name that the matcher maps
     * back to a DatabaseHelper table.
     */
    public static final Uri playlistUri = Uri.parse("content://" + AUTHORITY + "/table_playlist");
    public static final Uri favoriteUri = Uri.parse("content://" + AUTHORITY + "/table_favorite");
    public static final Uri lastViewUri = Uri.parse("content://" + AUTHORITY + "/table_last_view");

    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static{
        // Odd codes select a whole table and even codes a single row. The # wildcard matches
        // digits only, so the id segment later concatenated into where clauses is numeric. Any
        // other path gets NO_MATCH and falls to each method's default branch.
        uriMatcher.addURI(AUTHORITY, "table_favorite", 1);
        uriMatcher.addURI(AUTHORITY, "table_favorite/#", 2);
        uriMatcher.addURI(AUTHORITY, "table_playlist", 3);
        uriMatcher.addURI(AUTHORITY, "table_playlist/#", 4);
        uriMatcher.addURI(AUTHORITY, "table_last_view", 5);
        uriMatcher.addURI(AUTHORITY, "table_last_view/#", 6);
    }

    /**
     * Set in onCreate; every CRUD method takes its database from it, so none can run before
     * onCreate.
     */
    private DatabaseHelper dbHelper;

    @Override
    public boolean onCreate() {
        Log.d("AppProvider", "on create DB");
        dbHelper = new DatabaseHelper(getContext());
        // Returning true reports a successful start; the database file itself is not opened until
        // the first query or write.
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Rejects null values before any database is opened.
        if (values == null) {
            throw new NullPointerException();
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        String table;

        // Item and table URIs of a table both insert into that table; the id segment of an item
        // URI is ignored here.
        switch (uriMatcher.match(uri)){
            case 1:
                table = DatabaseHelper.favorite;
                break;
            case 2:
                table = DatabaseHelper.favorite;
                break;
            case 3:
                table = DatabaseHelper.playlist;
                break;
            case 4:
                table = DatabaseHelper.playlist;
                break;
            case 5:
                table = DatabaseHelper.last_view;
                break;

            case 6:
                table = DatabaseHelper.last_view;
                break;
            default:
                throw new IllegalArgumentException("Invalid Uri: "+uri);
        }

        // SQLiteDatabase.insert returns the new rowid, or -1 on failure. A second playlist with an
        // existing playlist_name fails this way, because that column is UNIQUE.
        long id = db.insert(table, null, values);

        // On success the caller's URI is notified rather than the returned one, so cursors queried
        // on that table URI reload. A failed insert returns null and notifies nothing.
        if (id > 0) {
            Uri _uri= ContentUris.withAppendedId(baseUri, id);
            getContext().getContentResolver().notifyChange(uri, null);
            Log.i("AppProvider", "INSERTED");
            return _uri;
        }

        Log.i("AppProvider", "NOT INSERTED");

        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        String table;

        // Item URIs add _id = <segment> through appendWhere, which SQLiteQueryBuilder ANDs with
        // the caller's selection. For example, table_playlist/7 with selection playlist_name = ?
        // reads only rows where _id is 7 and the name matches.
        switch (uriMatcher.match(uri)){
            case 1:
                table = DatabaseHelper.favorite;
                break;
            case 2:
                table = DatabaseHelper.favorite;
                queryBuilder.appendWhere(BaseColumns._ID+" ="+uri.getLastPathSegment());
                break;
            case 3:
                table = DatabaseHelper.playlist;
                break;
            case 4:
                table = DatabaseHelper.playlist;
                queryBuilder.appendWhere(BaseColumns._ID+" ="+uri.getLastPathSegment());
                break;
            case 5:
                table = DatabaseHelper.last_view;
                break;

            case 6:
                table = DatabaseHelper.last_view;
                queryBuilder.appendWhere(BaseColumns._ID+" ="+uri.getLastPathSegment());
                break;

            default:
                throw new IllegalArgumentException("Invalid Uri: "+uri);
        }

        Log.i("query", table);

        // Logs the filter only when both parts are present; it has no effect on the query.
        if(selection != null && selectionArgs != null) {
            Log.i("query",selection);
            Log.i("query", Arrays.toString(selectionArgs));
        }

        queryBuilder.setTables(table);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // No GROUP BY or HAVING is used; a null projection returns all columns.
        Cursor cursor = queryBuilder.query(db, projection, selection, selectionArgs, null,null, sortOrder);
        // Ties the cursor to the requested URI, so a notifyChange on it or on a descendant of it
        // tells the cursor's observers to reload.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return  cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,String[] selectionArgs) {
        // Defaults to favorites, so code 1 needs no assignment; every other matched code sets its
        // own table.
        String table = DatabaseHelper.favorite;

        switch (uriMatcher.match(uri)) {
            case 1:
                break;

            // For a favorite item URI, the id segment is matched against track_id, not _id, and
            // ANDed onto any caller selection. For example, table_favorite/12 with an empty
            // selection becomes track_id = 12.
            case 2:
                String stringId = uri.getLastPathSegment();

                if (TextUtils.isEmpty(selection)) {
                    selection = "track_id = " + stringId;
                } else {
                    selection += " AND track_id = " + stringId;
                }

                break;

            case 3:
                table = DatabaseHelper.playlist;
                break;

            // Playlist and last-view item URIs are matched on _id, built the same way.
            case 4:
                table = DatabaseHelper.playlist;
                String playlistId = uri.getLastPathSegment();

                if (TextUtils.isEmpty(selection)) {
                    selection = "_id = " + playlistId;
                } else {
                    selection += " AND _id = " + playlistId;
                }

                break;

            case 5:
                table = DatabaseHelper.last_view;
                break;

            case 6:
                table = DatabaseHelper.last_view;
                String lastViewId = uri.getLastPathSegment();

                if (TextUtils.isEmpty(selection)) {
                    selection = " _id = " + lastViewId;
                } else {
                    selection += " AND _id = " + lastViewId;
                }

                break;

            default:
                throw new IllegalArgumentException("Wrong URI: " + uri);
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Returns the number of rows changed; the URI is notified even when that count is zero.
        int count = db.update(table, values, selection, selectionArgs);

        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Defaults to favorites, so code 1 keeps it; every other matched code sets its own table.
        String table = DatabaseHelper.favorite;

        switch (uriMatcher.match(uri)) {
            case 1:
                break;

            // As in update, a favorite item URI deletes by track_id.
            case 2:
                table = DatabaseHelper.favorite;
                String stringId = uri.getLastPathSegment();

                if (TextUtils.isEmpty(selection)) {
                    selection = "track_id = " + stringId;
                } else {
                    selection += " AND track_id = " + stringId;
                }

                break;

            case 3:
                table = DatabaseHelper.playlist;
                break;

            case 4:
                table = DatabaseHelper.playlist;
                String playlistId = uri.getLastPathSegment();

                if (TextUtils.isEmpty(selection)) {
                    selection = "_id = " + playlistId;
                } else {
                    selection += " AND _id = " + playlistId;
                }

                break;

            case 5:
                table = DatabaseHelper.last_view;
                break;

            // Here a last-view item URI matches track_id, while update matches the same URI on
            // _id; table_last_view/5 deletes the rows whose track_id is 5.
            case 6:
                table = DatabaseHelper.last_view;
                String lastViewId = uri.getLastPathSegment();

                if (TextUtils.isEmpty(selection)) {
                    selection = "track_id = " + lastViewId;
                } else {
                    selection += " AND track_id = " + lastViewId;
                }

                break;

            default:
                throw new IllegalArgumentException("Wrong URI: " + uri);
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // With no selection and no id, SQLiteDatabase.delete removes every row of the table; the
        // number of deleted rows is returned.
        int count = db.delete(table, selection, selectionArgs);

        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    @Override
    public String getType(Uri uri) {
        String type;
        // Table URIs get vnd.android.cursor.dir types and single-row URIs get
        // vnd.android.cursor.item types, following the Android cursor MIME convention.
        switch (uriMatcher.match(uri)){
            case 1:
                type = "vnd.android.cursor.dir/vnd.endcodedev.all_favorite";
                break;
            case 2:
                type = "vnd.android.cursor.item/vnd.endcodedev.single_favorite";
                break;

            case 3:
                type = "vnd.android.cursor.dir/vnd.endcodedev.all_playlist";
                break;
            case 4:
                type = "vnd.android.cursor.item/vnd.endcodedev.single_playlist";
                break;

            case 5:
                type = "vnd.android.cursor.dir/vnd.endcodedev.all_last_view";
                break;
            case 6:
                type = "vnd.android.cursor.item/vnd.endcodedev.single_last_view";
                break;

            default:
                throw new IllegalArgumentException("Unsupported URI: "+uri);
        }
        return type;
    }

   /**
    * Owns the schema of the single database file. SQLiteOpenHelper calls onCreate when the file
    * does not exist yet, and onUpgrade when DATABASE_VERSION is higher than the stored version.
    */
   static class DatabaseHelper extends SQLiteOpenHelper{

       static final String DATABASE_NAME = "db_watch_video";
       /**
        * Raising this makes SQLiteOpenHelper call onUpgrade on databases created at an older
        * version.
        */
       static final int DATABASE_VERSION = 1;

       /**
        * Table names, identical to the last path segment of the matching provider URIs.
        */
       static final String playlist = "table_playlist";
       static final String favorite = "table_favorite";
       static final String last_view = "table_last_view";


        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            // playlist_name is UNIQUE, so a duplicate name is refused by SQLite.
            db.execSQL("CREATE TABLE IF NOT EXISTS "+ playlist +" ( " + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + "playlist_name VARCHAR UNIQUE" + ");");
            // Favorites hold track fields plus the playlist_name they belong to, which the
            // favorites screen filters on. SQLite fills date_added at insert.
            db.execSQL("CREATE TABLE IF NOT EXISTS "+ favorite + " ( " + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, position_video INTEGER DEFAULT 0, position_playlist INTEGER DEFAULT 0, other VARCHAR, playlist_name VARCHAR, type VARCHAR, channel_id VARCHAR, channel_title VARCHAR, track_id VARCHAR, track_name VARCHAR, track_duration VARCHAR, stream VARCHAR, artwork VARCHAR, publishedAt VARCHAR, date_added DATETIME DEFAULT CURRENT_TIMESTAMP" + ");");
            db.execSQL("CREATE TABLE IF NOT EXISTS "+ last_view + " ( " + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, other VARCHAR, track_id VARCHAR, date_added DATETIME DEFAULT CURRENT_TIMESTAMP" + ");");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("AppProvider", "on upgrade table");
            // Rerunning onCreate only adds tables that are missing, because of IF NOT EXISTS;
            // existing tables and their columns stay as they were.
            onCreate(db);
        }
    }
}
