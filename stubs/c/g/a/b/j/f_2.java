package c.g.a.b.j;

/** Plain stand-in for Play services' SuccessContinuation. */
public interface f_2<T, R> {
    h_2<R> a(T result) throws Exception;
}
