/*
 * Carries one video between screens as a Parcelable. writeToParcel and the Parcel constructor move
 * the ten strings and then the favourite flag as one byte, in the same order, and CREATOR rebuilds
 * tracks from intent extras. Several accessors share a field, so setting the name or folder
 * changes what the title, category and channel title getters return.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * One video: the fields of a favourites row (track_id, track_name, track_duration, stream,
 * artwork, type, channel_id, channel_title, publishedAt) plus resolution and favourite. The name
 * is also the title, the stream is the path, and the channel title is the folder or category.
 */
public class Track implements Parcelable {
    /**
     * Any string field may stay null; isPlayable counts a null or empty stream as not playable.
     */
    private String id, title, duration, stream, artwork, type, channelId, channelTitle, publishedAt,
            resolution;
    private boolean favorite;

    public Track() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later value.
     */
    protected Track(Parcel in) {
        id = in.readString();
        title = in.readString();
        duration = in.readString();
        stream = in.readString();
        artwork = in.readString();
        type = in.readString();
        channelId = in.readString();
        channelTitle = in.readString();
        publishedAt = in.readString();
        resolution = in.readString();
        // Any non-zero byte reads as true, matching the 1 written for a favourite.
        favorite = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(duration);
        dest.writeString(stream);
        dest.writeString(artwork);
        dest.writeString(type);
        dest.writeString(channelId);
        dest.writeString(channelTitle);
        dest.writeString(publishedAt);
        dest.writeString(resolution);
        dest.writeByte((byte) (favorite ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel in) {
            return new Track(in);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };

    /** A track plays when it has a stream. */
    public boolean isPlayable() {
        return !TextUtils.isEmpty(stream);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Name is the title field under another name, and FileOperations stores it as track_name.
     */
    public String getName() {
        return title;
    }

    public void setName(String name) {
        this.title = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    /**
     * The path is the stream field, so a track built with setStream already has its path.
     */
    public String getPath() {
        return stream;
    }

    public String getArtwork() {
        return artwork;
    }

    public void setArtwork(String artwork) {
        this.artwork = artwork;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    /**
     * Folder, category and channel title all read or write the single channelTitle field.
     */
    public String getFolder() {
        return channelTitle;
    }

    public void setFolder(String folder) {
        this.channelTitle = folder;
    }

    public String getCategory() {
        return channelTitle;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
