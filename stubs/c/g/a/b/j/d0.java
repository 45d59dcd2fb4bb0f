package c.g.a.b.j;

import java.util.concurrent.Executor;

/** Plain stand-in for Play services' task implementation, holding its result. */
public class d0<T> extends h_2<T> {
    public final T result;

    public d0(T result) {
        this.result = result;
    }

    @Override
    public T b() {
        return result;
    }

    /** onSuccessTask: runs the continuation on the executor with the result. */
    public <R> void a(Executor executor, f_2<T, R> continuation) {
        // Unlike Play services' onSuccessTask, no task is returned, and a continuation's exception
        // is rethrown on the executor thread.
        executor.execute(() -> {
            try {
                continuation.a(result);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
