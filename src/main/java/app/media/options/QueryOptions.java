/*
 * Serializable bundle of media-query choices that MediaDataSource reads to build its selection,
 * together with two fixed paging sizes.
 */
package app.media.options;

import java.io.Serializable;

/**
 * What to list from the MediaStore: images, videos, audio, and files ending in one of the
 * suffixes; empty files are skipped when ignoreEmptyFiles is set.
 */
public class QueryOptions implements Serializable {
    public static final int pageSize = 30;
    public static final int prefetchDistance = 10;

    public boolean includeImages;
    public boolean includeVideos;
    public boolean includeAudio;
    public boolean includeFiles;
    public boolean ignoreEmptyFiles;
    /**
     * It starts empty, so enabling includeFiles alone adds no file clauses. Suffixes are given
     * without the dot: "pdf" becomes the pattern "%.pdf".
     */
    public String[] suffixes = new String[0];
}
