package c.g.a.b.j;

/** Plain stand-in for Play services' Task: a result that is ready. */
public abstract class h_2<T> {
    public abstract T b();
}
