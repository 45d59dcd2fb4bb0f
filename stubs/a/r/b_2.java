package a.r;

/** Stand-in for Room's EntityDeletionOrUpdateAdapter. */
public abstract class b_2<T> extends n {
    public b_2(i_2 database) {
        super(database);
    }
}
