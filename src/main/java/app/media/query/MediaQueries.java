/*
 * Turns MediaStore rows into MediaItem objects: queryItem reads the first row for one item URI,
 * and readItems walks a whole cursor, both through readItem. readItem copies the projected columns
 * and fills gaps: size from the file on disk, display name from the path, media type from the MIME
 * type. It can also drop empty files. contentUri picks the table whose URI readItem uses when the
 * caller passes none.
 */
package app.media.query;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.media.options.QueryOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaQueries {
    /**
     * Columns requested by queryItem; readItem looks columns up by name, so media_type and
     * album_id, absent here, are simply skipped when reading such a cursor.
     */
    public static final List<String> projection = Arrays.asList(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.BUCKET_ID,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.DURATION
    );

    /**
     * Returns null only when the reported size is 0, the path is known, the file length on disk is
     * also 0 or less (File.length gives 0 for a missing file) and ignoreEmptyFiles is set;
     * otherwise the item is returned.
     */
    public static MediaItem readItem(Cursor cursor, QueryOptions options, Uri uri) {
        MediaItem item= new MediaItem();
        item.path=cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
        long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
        //A reported size of 0 falls back to the length of the file on disk
        if (size==0 && item.path!=null) {
            size=new File(cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA))).length();
            // With ignoreEmptyFiles off, an empty file is kept with size 0.
            if (size<=0 && options.ignoreEmptyFiles) return null;
        }

        {
            item.size = size;
            item.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
            item.displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
            item.path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
            item.dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED));
            item.mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
            item.bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID));
            item.bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME));
            // queryItem passes its own URI, which is kept as is; readItems passes null, so for id
            // 42 the URI becomes the contentUri table URI followed by /42.
            item.uri = uri != null ? uri : ContentUris.withAppendedId(contentUri(options), item.id);
            item.duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION));
        }
        //Without a display name, use the last segment of the path
        if (TextUtils.isEmpty(item.displayName)) item.displayName = (item.path != null ? item.path.substring(item.path.lastIndexOf('/') + 1) : "");
        int mediaTypeColumn = cursor.getColumnIndex("media_type");
        if (mediaTypeColumn >= 0) item.mediaType = cursor.getInt(mediaTypeColumn);
        // A type of NONE or above MEDIA_TYPE_VIDEO, such as MEDIA_TYPE_PLAYLIST, is re-derived; a
        // null MIME type leaves the value read from the cursor.
        if (item.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_NONE || item.mediaType > MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
            //Determine type from mime_type
            if (item.mimeType != null) {
                // For example "video/mp4" gives VIDEO, while "application/pdf" gives NONE.
                item.mediaType =
                        item.mimeType.startsWith("image/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE :
                                item.mimeType.startsWith("video/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO :
                                        item.mimeType.startsWith("audio/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO :
                                                MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
            }
        }
        item.height = cursor.getLong(cursor.getColumnIndex("height"));
        item.width = cursor.getLong(cursor.getColumnIndex("width"));
        // album_id only appears in cursors that carry it; any id of 0 or more gets an album art
        // URI with that id appended.
        int cAlbumId = cursor.getColumnIndex("album_id");
        if (cAlbumId >= 0) {
            int albumId = cursor.getInt(cAlbumId);
            if (albumId >= 0)
                item.albumArtUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
        }


        return item;
    }

    public static Uri contentUri(QueryOptions options) {
        // On Q and later, only audio requested gives the Audio table; adding images, videos or
        // files, or any older SDK, gives the Files table.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && options.includeAudio && !options.includeFiles && !options.includeVideos && !options.includeImages ? MediaStore.Audio.Media.getContentUri("external") : MediaStore.Files.getContentUri("external");
    }

    public static MediaItem queryItem(ContentResolver resolver, Uri uri, QueryOptions options) {
        // No selection is given, so the query returns whatever rows the item URI itself resolves
        // to. Only the first row is read, and the cursor is closed on either return.
        try (Cursor cursor = resolver.query(uri, projection.toArray(new String[0]), null, null, null)) {
            // A null or empty cursor yields null; try-with-resources closes the cursor on both
            // paths.
            if (cursor != null && cursor.moveToFirst())
                return MediaQueries.readItem(cursor, options, uri);
        }
        return null;
    }

    public static List<MediaItem> readItems(Cursor cursor, QueryOptions options) {
        // Capacity is the row count, but rows for which readItem returns null are skipped, so the
        // list can be shorter.
        List<MediaItem> list = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                MediaItem item = readItem(cursor, options, null);
                if (item != null) list.add(item);
            } while (cursor.moveToNext());
        }
        return list;
    }
}
