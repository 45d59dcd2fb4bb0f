/*
 * Continuation that, given the subscriber y from a finished task, subscribes it to the topic given
 * here.
 */
package c.g.b.u;

/** Plain stand-in for Firebase's subscribe-to-topic continuation. */
public class i_2 implements c.g.a.b.j.f_2<y, Void> {
    public final String topic;

    public i_2(String topic) {
        this.topic = topic;
    }

    @Override
    public c.g.a.b.j.h_2<Void> a(y subscriber) {
        return subscriber.a(topic);
    }
}
