package c.g.a.b.j;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Plain stand-in for Play services' TaskExecutors: a runs on the main thread. */
public class j_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
