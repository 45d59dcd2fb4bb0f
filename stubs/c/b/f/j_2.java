package c.b.f;

/** Stand-in for Fast Android Networking's StringRequestListener. */
public interface j_2 {
    void a(String response);

    void a(c.b.d.a_2 error);
}
