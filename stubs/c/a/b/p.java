package c.a.b;

/** Stand-in for Volley's Response: its two listeners. */
public class p {
    /** Response listener. */
    public interface b_2<T> {
        void a(T response);
    }

    /** Error listener. */
    public interface a_2 {
        void a(t error);
    }
}
