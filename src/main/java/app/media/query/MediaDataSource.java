/*
 * Feeds a paged list of media items from the MediaStore. Factory works out the content URI once
 * from the options, and each create() builds a fresh data source over it. Each load rebuilds the
 * selection from the options, runs a new query sorted by date added, newest first, and reads rows
 * from the requested position through MediaQueries. No cursor is kept between loads, so every page
 * costs one query.
 */
package app.media.query;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PositionalDataSource;

import app.media.options.QueryOptions;

import java.util.ArrayList;
import java.util.List;

/** Pages the MediaStore rows that the options ask for, newest first. */
public class MediaDataSource extends PositionalDataSource<MediaItem> {
    public final ContentResolver resolver;
    public final QueryOptions options;
    public final Uri uri;

    public MediaDataSource(ContentResolver resolver, QueryOptions options, Uri uri) {
        this.resolver = resolver;
        this.options = options;
        this.uri = uri;
    }

    /** Images, videos and audio by media type, files by suffix; the parts are joined with OR. */
    public String selection(List<String> args) {
        StringBuilder where = new StringBuilder();
        // types and wanted are parallel arrays: index i pairs a MediaStore media type with its
        // include flag.
        int[] types = {MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO};
        boolean[] wanted = {options.includeImages, options.includeVideos, options.includeAudio};
        for (int i = 0; i < types.length; i++) {
            if (wanted[i]) {
                where.append(where.length() > 0 ? " OR " : "").append(MediaStore.Files.FileColumns.MEDIA_TYPE).append("=?");
                // Every clause adds exactly one argument in the same order, so the placeholders
                // and args always line up.
                args.add(String.valueOf(types[i]));
            }
        }
        if (options.includeFiles) {
            for (String suffix : options.suffixes) {
                where.append(where.length() > 0 ? " OR " : "").append(MediaStore.Files.FileColumns.DATA).append(" LIKE ?");
                args.add("%." + suffix);
            }
        }
        return where.toString();
    }

    /** Reads count items from the position. */
    public List<MediaItem> load(int position, int count) {
        // selection fills args as a side effect, so args must exist and be filled before the query
        // reads it.
        List<String> args = new ArrayList<>();
        String where = selection(args);
        List<MediaItem> items = new ArrayList<>();
        Cursor cursor = resolver.query(uri, MediaQueries.projection.toArray(new String[0]), where,
                args.toArray(new String[0]), MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        // A null cursor yields an empty page instead of an exception.
        if (cursor == null) return items;
        try {
            // A position past the last row makes moveToPosition fail, and the page comes back
            // empty.
            if (cursor.moveToPosition(position)) {
                // Rows for which readItem returns null are skipped and not counted, so a page ends
                // after count kept items or at the last row. With count 30 and three skipped rows,
                // 33 rows are read.
                do {
                    MediaItem item = MediaQueries.readItem(cursor, options, null);
                    if (item != null) items.add(item);
                } while (items.size() < count && cursor.moveToNext());
            }
        } finally {
            // The cursor is closed in finally, so it is released even if readItem throws.
            cursor.close();
        }
        return items;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<MediaItem> callback) {
        // The initial load always starts at position 0, whatever position was requested, and it
        // reports no total count.
        callback.onResult(load(0, params.requestedLoadSize), 0);
    }

    @Override
    public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<MediaItem> callback) {
        // Range positions map straight onto cursor rows, counted from the newest row.
        callback.onResult(load(params.startPosition, params.loadSize));
    }

    /** Makes a new data source over the options' content URI each time the list is invalidated. */
    public static class Factory extends DataSource.Factory<Integer, MediaItem> {
        public final ContentResolver resolver;
        public final QueryOptions options;
        public final Long userId;
        public final Uri uri;

        public Factory(ContentResolver resolver, QueryOptions options, Long userId) {
            this.resolver = resolver;
            this.options = options;
            this.userId = userId;
            // The URI is fixed here and shared by every data source this factory makes. The
            // options object is also shared and is read at each load, so later changes to its
            // flags alter the selection but not the URI.
            this.uri = MediaQueries.contentUri(options);
        }

        @NonNull
        @Override
        public DataSource<Integer, MediaItem> create() {
            // A new instance is returned each time because a paging data source cannot be reused
            // once it is invalidated.
            return new MediaDataSource(resolver, options, uri);
        }
    }
}
