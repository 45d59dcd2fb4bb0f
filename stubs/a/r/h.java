package a.r;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for Room's InvalidationTracker. Writes name the tables they touch; when the transaction
 * ends, every observed live query over one of them runs again. Table names compare without case.
 */
public class h {
    /** Tables written on each thread since its last transaction ended. */
    public final ThreadLocal<Set<String>> written = ThreadLocal.withInitial(HashSet::new);
    public final Set<Query<?>> active = new CopyOnWriteArraySet<>();

    /** Records a write to the table. */
    public void a(String table) {
        written.get().add(table.toLowerCase(Locale.ROOT));
    }

    /** Runs the live queries over the tables this thread wrote since its last call. */
    public void a() {
        Set<String> tables = new HashSet<>(written.get());
        written.get().clear();
        for (Query<?> query : active) {
            for (String table : query.tables) {
                if (tables.contains(table)) {
                    query.run();
                    break;
                }
            }
        }
    }

    /** A LiveData that runs the callable off the main thread while observed. */
    public <T> LiveData<T> a(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        // inTransaction is ignored, and the query runs again only after writes that a.r.n
        // statements recorded on the thread that ends the transaction, whereas Room finds writes
        // through SQLite triggers.
        return new Query<>(tableNames, computeFunction);
    }

    public class Query<T> extends LiveData<T> {
        public final Set<String> tables = new HashSet<>();
        public final Callable<T> compute;

        Query(String[] tableNames, Callable<T> compute) {
            for (String table : tableNames) {
                tables.add(table.toLowerCase(Locale.ROOT));
            }
            this.compute = compute;
        }

        void run() {
            ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
                try {
                    postValue(compute.call());
                } catch (Exception e) {
                    throw new RuntimeException("Exception while computing database live data.", e);
                }
            });
        }

        @Override
        protected void onActive() {
            active.add(this);
            run();
        }

        @Override
        protected void onInactive() {
            active.remove(this);
        }
    }
}
