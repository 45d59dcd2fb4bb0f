package c.b.g;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for Fast Android Networking's request queue: the threads the uploads run on. */
public class b_2 {
    public static ExecutorService executor;

    public static synchronized void a() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(2);
        }
    }
}
