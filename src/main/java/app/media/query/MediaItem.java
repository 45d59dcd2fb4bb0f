/*
 * Plain mutable holder filled field by field: ids, name, path, size, date added, MIME type,
 * bucket, content and album-art URIs, duration, media type and dimensions.
 */
package app.media.query;

import android.net.Uri;

/** One row of the MediaStore, as MediaQueries reads it. */
public class MediaItem {
    public long id;
    public String displayName;
    public String path;
    public long size;
    public long dateAdded;
    public String mimeType;
    public String bucketId;
    public String bucketName;
    public Uri uri;
    public long duration;
    public int mediaType;
    public long height;
    public long width;
    public Uri albumArtUri;
}
