/*
 * Checks that a Track keeps its fields across a Parcel round trip, and that AppUtils writes
 * durations given in seconds and sizes given in bytes as short display strings.
 */
package unnamed;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TrackTest {

    @Test
    public void trackCrossesAParcel() {
        Track track = new Track();
        track.setId("7");
        track.setTitle("Alpha");
        track.setStream("/videos/Alpha.mp4");
        track.setFolder("Movies");
        track.setPublishedAt("1 Jan 2026");
        Parcel parcel = Parcel.obtain();
        track.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound to 0 before the copy is read.
        parcel.setDataPosition(0);
        Track copy = Track.CREATOR.createFromParcel(parcel);
        assertEquals("7", copy.getId());
        // The setters and getters use different names for the same fields: title is read back as
        // name, stream as path and folder as category.
        assertEquals("Alpha", copy.getName());
        assertEquals("/videos/Alpha.mp4", copy.getPath());
        assertEquals("Movies", copy.getCategory());
        assertEquals("1 Jan 2026", copy.getPublishedAt());
        assertTrue(copy.isPlayable());
    }

    @Test
    public void durationsAndSizesAreWrittenForPeople() {
        assertEquals("0:09", AppUtils.formatDuration(9));
        // The hour part appears only from 3600 s: 125 is 2 min 5 s, and 3725 is 1 h 2 min 5 s.
        assertEquals("2:05", AppUtils.formatDuration(125));
        assertEquals("1:02:05", AppUtils.formatDuration(3725));
        assertEquals("1023 B", AppUtils.formatSize(1023));
        // Sizes under 1024 are shown in whole bytes; 1536 / 1024 gives 1.5 KB, with one decimal.
        assertEquals("1.5 KB", AppUtils.formatSize(1536));
        assertEquals("2.0 MB", AppUtils.formatSize(2 * 1024 * 1024));
    }
}
