/*
 * Exposes a paged LiveData of MediaItems built from MediaDataSource.Factory, with pages fetched on
 * the IO executor. A content observer registered on the factory URI invalidates the current data
 * source on any change, and the paged list is rebuilt from the factory. The observer is
 * unregistered in onCleared.
 */
package app.media.query;

import android.content.ContentResolver;
import android.database.ContentObserver;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.media.options.QueryOptions;

public class MediaViewModel extends ViewModel {
    public LiveData<PagedList<MediaItem>> items;
    public ContentResolver resolver;
    /**
     * With a null Handler, onChange runs on the thread that delivers the change notification.
     */
    public ContentObserver observer = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            invalidate();
        }
    };

    public MediaViewModel(ContentResolver resolver, QueryOptions options, Long userId, Callback callback) {
        this.resolver = resolver;
        MediaDataSource.Factory factory = new MediaDataSource.Factory(resolver, options, userId);
        // At most three pages are kept in memory, and without placeholders the list holds only
        // loaded items.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(QueryOptions.pageSize)
                .setInitialLoadSizeHint(15)
                .setMaxSize(QueryOptions.pageSize * 3)
                .setPrefetchDistance(QueryOptions.prefetchDistance)
                .setEnablePlaceholders(false)
                .build();
        this.items = new LivePagedListBuilder(factory, config).setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor()).build();
        //Reload the list whenever the queried content changes
        resolver.registerContentObserver(factory.uri, true, observer);
    }

    @Override
    public void onCleared() {
        resolver.unregisterContentObserver(observer);
    }

    /**
     * getValue is null until the first list is delivered, and then nothing is invalidated.
     */
    public void invalidate() {
        if (items.getValue() != null)
            items.getValue().getDataSource().invalidate();
    }

    public static class MediaViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public ContentResolver resolver;
        public QueryOptions options;
        public Long userId;

        public MediaViewModelFactory(ContentResolver resolver, QueryOptions options, Long userId) {
            this.resolver = resolver;
            this.options = options;
            this.userId = userId;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Used through ViewModelProvider; the callback argument is always null here.
            return (T) new MediaViewModel(resolver, options, userId, null);
        }
    }

}
