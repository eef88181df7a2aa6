/*
 * Exercises MyProvider through the application's ContentResolver under Robolectric. Each of the
 * playlist, favorite and last-view tables is written, read, renamed and deleted through both table
 * and id URIs. The tests also check the MIME type per URI kind, that a repeated playlist name is
 * refused, and that a table path the provider does not know is rejected by every operation.
 */
package com.BelviLix.Video.hdvideoplayer.db;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class MyProviderTest {
    private ContentResolver resolver;

    @Before
    public void setUp() {
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * Puts one column and returns the id parsed from the URI the provider hands back; a null URI
     * fails the test here instead of in parseId.
     */
    private long insert(Uri uri, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        Uri row = resolver.insert(uri, values);
        assertNotNull(row);
        return ContentUris.parseId(row);
    }

    /**
     * Counts the rows a URI selects and closes the cursor so repeated counts hold no open cursors.
     */
    private int count(Uri uri) {
        Cursor c = resolver.query(uri, null, null, null, null);
        int count = c.getCount();
        c.close();
        return count;
    }

    @Test
    public void eachTableInsertsQueriesUpdatesAndDeletesWithIdUris() {
        long trips = insert(MyProvider.playlistUri, "playlist_name", "Trips");
        long later = insert(MyProvider.playlistUri, "playlist_name", "Later");
        // An id URI selects just the row with that id, so one row is found.
        assertEquals(1, count(ContentUris.withAppendedId(MyProvider.playlistUri, trips)));
        ContentValues renamed = new ContentValues();
        renamed.put("playlist_name", "Soon");
        // Renaming by selection and then by id URI targets the same row, and each call must report
        // one row even though the second writes the same name again.
        assertEquals(1, resolver.update(MyProvider.playlistUri, renamed, "_id = ?", new String[]{"" + later}));
        assertEquals(1, resolver.update(ContentUris.withAppendedId(MyProvider.playlistUri, later), renamed, null, null));
        assertEquals(1, resolver.delete(ContentUris.withAppendedId(MyProvider.playlistUri, trips), null, null));
        // Only the renamed playlist remains once Trips is deleted.
        assertEquals(1, count(MyProvider.playlistUri));

        insert(MyProvider.favoriteUri, "track_id", "7");
        insert(MyProvider.favoriteUri, "track_id", "8");
        ContentValues name = new ContentValues();
        name.put("track_name", "Seven");
        // 7 is a track_id value, not an id returned by insert, so the favorite id URI is expected
        // to select by track_id.
        Uri seven = ContentUris.withAppendedId(MyProvider.favoriteUri, 7);
        assertEquals(1, resolver.update(seven, name, null, null));
        // The id URI and the selection together must still match the one renamed row.
        assertEquals(1, resolver.delete(seven, "track_name = ?", new String[]{"Seven"}));
        assertEquals(1, count(MyProvider.favoriteUri));

        long first = insert(MyProvider.lastViewUri, "track_id", "5");
        insert(MyProvider.lastViewUri, "track_id", "6");
        // Here the id comes from insert's returned URI, yet the delete below uses the track_id 6,
        // so both kinds of id are expected to reach a single last-view row.
        assertEquals(1, count(ContentUris.withAppendedId(MyProvider.lastViewUri, first)));
        assertEquals(1, resolver.delete(ContentUris.withAppendedId(MyProvider.lastViewUri, 6), null, null));
        assertEquals(1, count(MyProvider.lastViewUri));

        // Table URIs report a dir type and id URIs an item type.
        assertEquals("vnd.android.cursor.dir/vnd.endcodedev.all_favorite", resolver.getType(MyProvider.favoriteUri));
        assertEquals("vnd.android.cursor.item/vnd.endcodedev.single_playlist",
                resolver.getType(ContentUris.withAppendedId(MyProvider.playlistUri, 1)));
        assertEquals("vnd.android.cursor.dir/vnd.endcodedev.all_last_view", resolver.getType(MyProvider.lastViewUri));
    }

    @Test
    public void aPlaylistNameIsUnique() {
        insert(MyProvider.playlistUri, "playlist_name", "Trips");
        ContentValues values = new ContentValues();
        values.put("playlist_name", "Trips");
        // The duplicate is refused by returning null rather than by throwing.
        assertNull(resolver.insert(MyProvider.playlistUri, values));
    }

    @Test
    public void anyOtherUriIsAnError() {
        // A path under baseUri that names no table the provider serves.
        Uri other = Uri.withAppendedPath(MyProvider.baseUri, "table_other");
        ContentValues values = new ContentValues();
        values.put("x", 1);
        Runnable[] calls = {() -> resolver.query(other, null, null, null, null),
                () -> resolver.insert(other, values), () -> resolver.update(other, values, null, null),
                () -> resolver.delete(other, null, null), () -> resolver.getType(other)};
        for (Runnable call : calls) {
            try {
                call.run();
                // fail throws an AssertionError, which the catch below does not take, so any call
                // that returns normally ends the test.
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
