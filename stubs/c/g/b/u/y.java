package c.g.b.u;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Plain stand-in for Firebase's topics subscriber: the push host cannot be had here, so it keeps
 * the topics subscribed to.
 */
public class y {
    public final Set<String> topics = new LinkedHashSet<>();

    public c.g.a.b.j.h_2<Void> a(String topic) {
        topics.add(topic);
        return new c.g.a.b.j.d0<>(null);
    }
}
