package a.r;

import a.t.a.f.f_2;

/** Stand-in for Room's EntityInsertionAdapter. */
public abstract class c_2<T> extends n {
    public c_2(i_2 database) {
        super(database);
    }

    /** Binds the entity's values to the statement. */
    public abstract void a(f_2 statement, T entity);

    /** Inserts one entity. */
    public final void a(T entity) {
        f_2 stmt = a();
        try {
            a(stmt, entity);
            stmt.b.executeInsert();
        } finally {
            a(stmt);
        }
    }

    /** Inserts every entity. */
    public final void a(Iterable<? extends T> entities) {
        f_2 stmt = a();
        try {
            for (T entity : entities) {
                a(stmt, entity);
                stmt.b.executeInsert();
            }
        } finally {
            a(stmt);
        }
    }
}
