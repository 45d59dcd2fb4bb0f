package c.b.d;

/** Stand-in for Fast Android Networking's ANError. */
public class a_2 extends Exception {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
